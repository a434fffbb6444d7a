/*
 * Checks StreamData.fromJson. A token item and a finish item with a null token parse to equal
 * StreamData values. A [DONE] line, truncated JSON and empty input give null instead of throwing.
 */
package org.torrinix.ai.chat.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.torrinix.ai.chat.data.repo.json_data.StreamData

class StreamDataTest {

    @Test
    fun serverItemsParse() {
        assertEquals(
            StreamData("Hel", isTimeout = false, isFinish = false),
            StreamData.fromJson("""{"token":"Hel","timeout":false,"finish":false}""")
        )
        assertEquals(
            StreamData(null, isTimeout = false, isFinish = true),
            StreamData.fromJson("""{"token":null,"timeout":false,"finish":true}""")
        )
    }

    @Test
    fun badJsonGivesNull() {
        assertNull(StreamData.fromJson("[DONE]"))
        assertNull(StreamData.fromJson("""{"token":"Hel"""))
        assertNull(StreamData.fromJson(""))
    }
}
