/*
 * Formats a millisecond count as a clock string of the form [hh:]mm:ss:cc, where cc is hundredths
 * of a second.
 */
package org.torrinix.ai.chat.helpers

import kotlin.math.roundToInt

object ValueFormat {

    fun formatDuration(milliseconds: Long): String {
        val sb = StringBuilder()
        // Hundredths are rounded: 3723456 ms gives hr 1, min 2, sec 3 and 45.6 rounded to 46, so
        // "01:02:03:46"; a remainder of 995 or more rounds to 100 and is printed as 99.
        val cs = ((milliseconds % 1000).toFloat() / 10).roundToInt()
        val sec = (milliseconds / 1000) % 60
        val min = (milliseconds / (1000 * 60)) % 60
        val hr = (milliseconds / (1000 * 60 * 60)) % 24
        // Hours are omitted when zero, and the modulo 24 drops whole days.
        if (hr > 0) {
            if (hr < 10) {
                sb.append("0${hr}:")
            } else {
                sb.append("${hr}:")
            }
        }
        if (min < 10) {
            sb.append("0${min}:")
        } else {
            sb.append("${min}:")
        }
        if (sec < 10) {
            sb.append("0${sec}:")
        } else {
            sb.append("${sec}:")
        }
        if (cs < 10) {
            sb.append("0${cs}")
        } else if (cs >= 100) {
            sb.append("99")
        } else {
            sb.append("${cs}")
        }
        return sb.toString()
    }

}
