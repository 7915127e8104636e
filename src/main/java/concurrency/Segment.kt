package concurrency

import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.CoroutineContext

/**
 * A segment of a doubly linked list. A new segment links itself after [prev]. Once all its slots
 * are cleaned and no pointer is left on it, the segment leaves the list.
 */
internal abstract class Segment<S : Segment<S>>(val id: Long, prev: S?, pointers: Int) {
    @Volatile
    var prev: S? = prev

    @Volatile
    var next: S? = null

    /** The pointers in the high bits, the cleaned slots in the low ones. */
    private val cleanedAndPointers = AtomicInteger(pointers shl POINTERS_SHIFT)

    init {
        @Suppress("UNCHECKED_CAST")
        prev?.next = this as S
    }

    abstract fun numberOfSlots(): Int

    /** Cancels the slot [index]. */
    abstract fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext)

    /** Counts one cleaned slot; the last one, with no pointer left, unlinks this segment. */
    fun onSlotCleaned() {
        if (cleanedAndPointers.incrementAndGet() == numberOfSlots()) {
            val prev = prev
            val next = next
            prev?.next = next
            next?.prev = prev
        }
    }

    private companion object {
        const val POINTERS_SHIFT = 16
    }
}
