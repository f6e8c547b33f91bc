/*
 * Launches in GlobalScope on Dispatchers.Main.immediate, running inline up to the first suspension
 * when already on the main thread; only the returned Job can cancel it.
 */
package app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun runAsync(block: suspend CoroutineScope.() -> Unit): Job {
    return GlobalScope.launch(Dispatchers.Main.immediate, block = block)
}
