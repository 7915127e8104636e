/*
 * Runs real processes through CommandRunner and checks output capture and the kinds of error
 * returned.
 */
package app.collect

import java.io.IOException
import java.util.concurrent.TimeoutException

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CommandRunnerTest {
    /**
     * The cast fails the test if a Success comes back.
     */
    private fun error(vararg command: String) = (CommandRunner.runCommand(command.toList()) as ErrorResult).error

    @Test
    fun returnsTheOutput() {
        assertEquals(Success("hi\n"), CommandRunner.runCommand(listOf("echo", "hi")))
        // All 100000 bytes must arrive, so long output is read in full.
        assertEquals(100000, (CommandRunner.runCommand(listOf("head", "-c", "100000", "/dev/zero")) as Success).output.length)
    }

    @Test
    fun failuresEndAsErrorResult() {
        assertTrue(error("sh", "-c", "exit 3") !is TimeoutException)
        // A five-second sleep must hit the runner's time limit.
        assertTrue(error("sleep", "5") is TimeoutException)
        assertTrue(error("/no/such/command") is IOException)
    }
}
