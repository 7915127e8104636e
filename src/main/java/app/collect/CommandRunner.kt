/*
 * Runs an external command and returns its stdout as Success, or ErrorResult for any thrown error,
 * timeout or non-zero exit.
 */
package app.collect

import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal object CommandRunner {
    fun runCommand(command: List<String>): CommandResult =
        runCatching {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            // Stdout is drained on another thread so a full pipe cannot stall the process during
            // the one-second wait.
            val output = CompletableFuture.supplyAsync { process.inputStream.use { String(it.readBytes(), Charsets.UTF_8) } }
            if (!process.waitFor(1, TimeUnit.SECONDS)) {
                process.destroy()
                throw TimeoutException()
            }
            if (process.exitValue() != 0) {
                throw Exception()
            }
            Success(output.get())
        }.getOrElse { ErrorResult(it) }
}
