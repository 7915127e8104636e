package app.collect

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

internal object CommandRunner {
    fun runCommand(command: List<String>): CommandResult =
        runCatching {
            val process = Runtime.getRuntime().exec(command.toTypedArray())
            // Waits at most one second. A process still running is destroyed and reported as a
            // TimeoutException.
            if (!process.waitFor(1, TimeUnit.SECONDS)) {
                process.destroy()
                throw TimeoutException()
            }
            // A nonzero exit status, like any thrown exception, ends up as an ErrorResult.
            if (process.exitValue() != 0) {
                throw Exception()
            }
            Success(process.inputStream.use { String(it.readBytes(), Charsets.UTF_8) })
        }.getOrElse { ErrorResult(it) }
}
