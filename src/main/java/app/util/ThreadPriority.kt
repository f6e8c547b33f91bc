package app.util

import android.os.Process

object ThreadPriority {
    /**
     * Sets the calling thread's priority, clamped to Android's range, so Int.MIN_VALUE asks for the
     * highest priority the system allows.
     */
    fun set(priority: Int) {
        try {
            Process.setThreadPriority(priority.coerceIn(Process.THREAD_PRIORITY_URGENT_AUDIO, Process.THREAD_PRIORITY_LOWEST))
        } catch (_: Exception) {
        }
    }
}
