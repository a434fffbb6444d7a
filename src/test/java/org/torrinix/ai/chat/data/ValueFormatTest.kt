package org.torrinix.ai.chat.data

import org.junit.Assert.assertEquals
import org.junit.Test
import org.torrinix.ai.chat.helpers.ValueFormat

class ValueFormatTest {

    @Test
    fun durationIsHoursMinutesSecondsCentiseconds() {
        assertEquals("01:02:03:46", ValueFormat.formatDuration(3_723_456))
        // No hours field below one hour; hours wrap at 24.
        assertEquals("05:07:09", ValueFormat.formatDuration(307_090))
        assertEquals("01:00:00:00", ValueFormat.formatDuration(25 * 3_600_000L))
        // 999 ms rounds to 100 centiseconds, which is capped at 99.
        assertEquals("00:59:99", ValueFormat.formatDuration(59_999))
    }
}
