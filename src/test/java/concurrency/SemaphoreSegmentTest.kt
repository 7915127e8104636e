/*
 * Checks that a semaphore segment unlinks itself from its neighbours once every cell is cancelled
 * and no pointer holds it.
 */
package concurrency

import kotlin.coroutines.EmptyCoroutineContext

import org.junit.Assert.assertSame
import org.junit.Test

class SemaphoreSegmentTest {
    private fun cancel(segment: SemaphoreSegment, cells: IntRange) =
        cells.forEach { segment.onCancellation(it, null, EmptyCoroutineContext) }

    @Test
    fun cancelledSegmentLeavesTheList() {
        val first = SemaphoreSegment(0, null, 0)
        val middle = SemaphoreSegment(1, first, 0)
        val last = SemaphoreSegment(2, middle, 0)
        cancel(middle, 0 until SEGMENT_SIZE - 1)
        assertSame(CANCELLED, middle.cells[0])
        assertSame(middle, first.next)
        // The sixteenth cancel makes the count equal the slot count, so first and last then link
        // directly.
        cancel(middle, SEGMENT_SIZE - 1 until SEGMENT_SIZE)
        assertSame(last, first.next)
        assertSame(first, last.prev)
    }

    @Test
    fun segmentWithAPointerLeftStays() {
        val first = SemaphoreSegment(0, null, 0)
        // One pointer starts the counter at 1 shl 16 = 65536, and sixteen cleanings reach 65552
        // and never 16, so the segment stays.
        val middle = SemaphoreSegment(1, first, 1)
        SemaphoreSegment(2, middle, 0)
        cancel(middle, 0 until SEGMENT_SIZE)
        assertSame(middle, first.next)
    }
}
