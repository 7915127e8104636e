/*
 * Payload kinds for a Request, with JsonPayload the only one declared.
 */
package app.collect

internal sealed class PayloadType

internal object JsonPayload : PayloadType()
