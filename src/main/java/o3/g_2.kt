package o3

import kotlin.coroutines.CoroutineContext

internal typealias g_2 = CoroutineContext
