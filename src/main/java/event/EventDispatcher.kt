package event

import android.os.Handler
import android.os.Looper

/**
 * Delivers each posted event, on the main thread, to every receiver registered at that moment.
 */
object EventDispatcher {
    private val receivers = mutableListOf<(Event) -> Unit>()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun register(receiver: (Event) -> Unit) {
        receivers.add(receiver)
    }

    fun unregister(receiver: (Event) -> Unit) {
        receivers.remove(receiver)
    }

    fun post(event: Event) {
        mainHandler.post { receivers.toList().forEach { it(event) } }
    }
}
