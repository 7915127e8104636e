/*
 * Checks the parameter map, URL and headers that AnalyticsRequest builds. Present text yields a
 * count of 0 together with the value, while absent text yields a count of -1 alone. Events that
 * share a name collapse into one entry.
 */
package app.collect

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsRequestTest {
    /**
     * Feeds one text into all three text slots, and a blank category also leaves the dimension map
     * empty.
     */
    private fun request(
        text: String?, clientId: String?, customEvents: List<CustomEvent> = emptyList(),
        parameters: List<Pair<String, String>> = emptyList(), nonInteraction: Boolean = false, category: String = ""
    ): Request = AnalyticsRequest(
        "https://collect.test/hit", "k1", text, text, text, clientId, customEvents,
        if (category.isEmpty()) emptyMap() else mapOf("d1" to 5), "s1", "u1", nonInteraction, parameters, category
    )

    /**
     * Expected client info: the client id and app version nested under Keys.value, with a count of
     * 0.
     */
    private fun clientInfo(clientId: String) =
        mapOf(Keys.value to mapOf(ParamKeys.CLIENT_ID to clientId, ParamKeys.APP_VERSION to "1.0"), CountKeys.value to 0)

    @Test
    fun buildsParamsUrlAndHeaders() {
        val request = request("news", "c1", nonInteraction = true, category = "shop")
        val news = mapOf(CountKeys.value to 0, Keys.value to "news")
        val params = mapOf(
            ParamKeys.API_KEY to "k1", ParamKeys.USER_ID to "u1", ParamKeys.CLIENT_INFO to clientInfo("c1"),
            ParamKeys.REFERRER to news, ParamKeys.MEDIUM to news, ParamKeys.CAMPAIGN to news,
            ParamKeys.NON_INTERACTION to 1, ParamKeys.CATEGORY to "shop", ParamKeys.CUSTOM_DIMENSIONS to mapOf("d1" to 5)
        )
        assertEquals(params, request.toParams())
        // The version 1.0 and s1 are joined with a slash, encoded as %2F, and the API key follows
        // as k.
        assertEquals("https://collect.test/hit?vs=1.0%2Fs1&k=k1", request.buildUrl())
        assertEquals(mapOf("Content-Type" to "application/json"), request.getHeaders())
        // The same header map instance must come back on every call.
        assertSame(request.getHeaders(), request.getHeaders())
        assertSame(JsonPayload, request.getPayloadType())
    }

    @Test
    fun leavesOutWhatIsNullOrEmpty() {
        val none = mapOf(CountKeys.value to -1)
        // Null and empty text give the same result, and the non-interaction, category and
        // dimension entries are left out.
        for (text in listOf(null, "")) {
            val params = mapOf(
                ParamKeys.API_KEY to "k1", ParamKeys.USER_ID to "u1", ParamKeys.CLIENT_INFO to clientInfo(""),
                ParamKeys.REFERRER to none, ParamKeys.MEDIUM to none, ParamKeys.CAMPAIGN to none
            )
            assertEquals(params, request(text, null).toParams())
        }
    }

    @Test
    fun sendsEachEventUnderItsNameTheLastOneWinning() {
        val events = listOf(CustomEvent("tap", EventType.CLICK, "a"), CustomEvent("tap", EventType.VIEW, "b"))
        val event = request(null, null, events).toParams()["tap"] as JSONObject
        // Two events named tap give a count of 2 and keep the last value, b.
        assertEquals(2, event.getInt(CountKeys.value))
        assertEquals("b", event.getString(Keys.value))
    }

    @Test
    fun putsEveryPairInTheUrlInOrder() {
        // Pairs keep their order and their duplicates, and each becomes p=name%2Fvalue with a
        // space encoded as %20.
        val pairs = listOf("a" to "1", "b" to "x y", "a" to "1")
        assertEquals(
            "https://collect.test/hit?vs=1.0%2Fs1&k=k1&p=a%2F1&p=b%2Fx%20y&p=a%2F1",
            request(null, null, parameters = pairs).buildUrl()
        )
    }
}
