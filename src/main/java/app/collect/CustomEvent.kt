/*
 * A named event with a type and a value, where each type carries an integer code.
 */
package app.collect

internal class CustomEvent(val name: String, val type: EventType, val value: Any)

internal enum class EventType(val code: Int) {
    CLICK(1),
    VIEW(2)
}
