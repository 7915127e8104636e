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

    override fun numberOfSlots(): Int = SEGMENT_SIZE

    /**
     * The cell is set to CANCELLED first, so onSlotCleaned() already sees this cell as cancelled.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        cells[index] = CANCELLED
        onSlotCleaned()
    }

    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
