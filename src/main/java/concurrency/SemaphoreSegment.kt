package concurrency

import java.util.concurrent.atomic.AtomicReferenceArray

import kotlin.coroutines.CoroutineContext

/**
 * A segment with a fixed size [SEGMENT_SIZE].
 */
internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    /**
     * The cells of this segment; a cancelled cell holds [CANCELLED].
     */
    val cells = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override fun n(): Int = SEGMENT_SIZE

    /**
     * The cell is set to CANCELLED before p() runs, so p() already sees this cell as cancelled.
     */
    override fun o(index: Int, cause: Throwable?, context: CoroutineContext) {
        cells[index] = CANCELLED
        p()
    }

    override fun toString(): String = "SemaphoreSegment[id=$c, hashCode=${hashCode()}]"
}
