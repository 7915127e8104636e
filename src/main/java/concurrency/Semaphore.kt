package concurrency

/** The number of cells in a segment. */
internal const val SEGMENT_SIZE = 16

/** The marker that a cancelled cell holds. */
internal val CANCELLED = Any()
