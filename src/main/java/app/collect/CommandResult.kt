/*
 * Result of running a command: either its output text or the thrown error.
 */
package app.collect

internal sealed class CommandResult

internal data class Success(val output: String) : CommandResult()

internal data class ErrorResult(val error: Throwable) : CommandResult()
