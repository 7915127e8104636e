/*
 * Contract for an outgoing request: its headers, payload kind, parameter map and full URL.
 */
package app.collect

internal interface Request {
    fun getHeaders(): Map<String, String>

    fun getPayloadType(): PayloadType

    fun toParams(): Map<String, Any>

    fun buildUrl(): String
}
