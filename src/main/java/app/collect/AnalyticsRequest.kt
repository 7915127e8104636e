/*
 * Builds one analytics hit as a Request: toParams assembles the JSON body, buildUrl adds the query
 * string and getHeaders supplies one fixed header. Both toParams and buildUrl read only the
 * constructor values, so each call gives the same result and they can be called in any order.
 * Unset text fields become empty strings or a marker with count -1, not missing keys.
 */
package app.collect

import android.net.Uri

import org.json.JSONObject

internal class   AnalyticsRequest(private val url: String,
                                 private val apiKey: String,
                                 private val referrer: String?,
                                 private val medium: String?,
                                 private val campaign: String?,
                                 private val clientId: String?,
                                 private val customEvents: List<CustomEvent>,
                                 private val customDimensions: Map<String, Any>,
                                 private val sessionId: String,
                                 private val userId: String?,
                                 private val nonInteraction: Boolean,
                                 private val parameters: List<Pair<String, String>>,
                                 private val category: String): Request {
    override fun getHeaders(): Map<String, String> = headers

    override fun getPayloadType(): PayloadType = JsonPayload

    override fun toParams(): Map<String, Any> {
        val params = HashMap<String, Any>()
        // A null clientId becomes "", so the client details map always has both entries.
        val clientDetails = mapOf(ParamKeys.CLIENT_ID to (clientId ?: ""), ParamKeys.APP_VERSION to AppVersions.value)
        val clientInfo = mapOf(Keys.value to clientDetails, CountKeys.value to 0)
        params[ParamKeys.API_KEY] = apiKey
        params[ParamKeys.USER_ID] = userId ?: ""
        params[ParamKeys.CLIENT_INFO] = clientInfo
        // Null and empty are treated the same: referrer null or "" gives only the CountKeys.value
        // entry with -1, while "home" gives 0 plus Keys.value mapped to "home". Medium and
        // campaign below follow the same rule.
        if (referrer == null || referrer.isEmpty()) {
            params[ParamKeys.REFERRER] = mapOf(CountKeys.value to -1)
        } else {
            params[ParamKeys.REFERRER] = mapOf(CountKeys.value to 0, Keys.value to referrer)
        }
        if (medium == null || medium.isEmpty()) {
            params[ParamKeys.MEDIUM] = mapOf(CountKeys.value to -1)
        } else {
            params[ParamKeys.MEDIUM] = mapOf(CountKeys.value to 0, Keys.value to medium)
        }
        if (campaign == null || campaign.isEmpty()) {
            params[ParamKeys.CAMPAIGN] = mapOf(CountKeys.value to -1)
        } else {
            params[ParamKeys.CAMPAIGN] = mapOf(CountKeys.value to 0, Keys.value to campaign)
        }
        // Only true is sent, as 1; false leaves the key out.
        if (nonInteraction) {
            params[ParamKeys.NON_INTERACTION] = 1
        }
        if (category.isNotEmpty()) {
            params[ParamKeys.CATEGORY] = category
        }
        if (customDimensions.isNotEmpty()) {
            params[ParamKeys.CUSTOM_DIMENSIONS] = customDimensions
        }
        // Each event is keyed by its own name in a HashMap, so a later event with the same name
        // replaces an earlier one, and a name equal to a fixed key above replaces that entry.
        customEvents.forEach {
            // Unlike the other nested values, which stay Kotlin maps, each event is wrapped in a
            // JSONObject.
            params[it.name] = JSONObject(mapOf(CountKeys.value to it.type.code, Keys.value to it.value))
        }
        return params
    }

    override fun buildUrl(): String {
        val uriBuilder = Uri.parse(url).buildUpon()
        // With AppVersions.value "1.2" and sessionId "abc" the value is "1.2/abc";
        // appendQueryParameter encodes it.
        uriBuilder.appendQueryParameter(QueryKeys.value, "${AppVersions.value}/${sessionId}")
        uriBuilder.appendQueryParameter(ClientKeys.value, apiKey)
        // The same query key is repeated once per pair, in list order; an empty list adds none.
        parameters.forEach {
            uriBuilder.appendQueryParameter(ParamQueryKeys.value, "${it.first}/${it.second}")
        }
        return uriBuilder.build().toString()
    }


    /**
     * Built once at construction, so getHeaders returns the same map each call.
     */
    private val headers: Map<String, String> =
        mapOf(HeaderKeys.value to HeaderValues.value)
}
