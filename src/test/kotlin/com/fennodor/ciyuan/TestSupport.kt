/*
 * Shared helpers for the tests. ApiServer starts the local API server and collects its log lines,
 * waitUntil advances Robolectric's main looper while polling a condition, and resetSettings puts
 * Settings back to defaults. Tests call ApiServer.start and resetSettings before opening any
 * activity, then read server events through ApiServer.log and lastCode.
 */
package com.fennodor.ciyuan

import android.os.Looper
import apistandin.ApiStandIn
import com.fennodor.ciyuan.database.Settings
import java.nio.file.Paths
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer
import org.robolectric.Shadows.shadowOf

/**
 * The API stand-in from stubs/api-server, on 127.0.0.1. It keeps one port for the whole test run,
 * since ApiFactory reads the base URL setting once.
 */
object ApiServer {
    private var server: ApiStandIn? = null
    private var mod: String? = null
    val log = CopyOnWriteArrayList<String>()

    fun start(mod: String = "on") {
        // Calling start again with the same mod does nothing; a different mod restarts the server
        // on the port the old one had.
        if (server != null && this.mod == mod) return
        val port = server?.port() ?: 0
        server?.stop()
        server = ApiStandIn.start(port, mod, Paths.get("stubs/api-server"), Consumer { log.add(it) })
        this.mod = mod
        // The property gets the real port from the running server.
        System.setProperty("ciyuan.api.baseUrl", "http://127.0.0.1:${server!!.port()}")
    }

    /** The code in the last log line that starts with prefix, e.g. "captcha " or "sms to ". */
    fun lastCode(prefix: String): String = log.last { it.startsWith(prefix) }.split(" ")[3]
}

/**
 * Runs the main looper, moving the clock on by stepMs each round, until condition holds; real
 * time passes too, for work on other threads.
 */
fun waitUntil(timeoutMs: Long = 10_000, stepMs: Long = 100, condition: () -> Boolean) {
    // The timeout is in wall-clock time while the looper clock moves stepMs per round, so the
    // looper can run far ahead: rounds of 100 ms looper time and about 10 ms real time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        // The condition is checked after idling, so waitUntil { true } just runs the looper one
        // step.
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
        // The sleep gives other threads, such as network calls to ApiServer, real time to finish.
        Thread.sleep(10)
    }
}

/** The settings live in one database for the whole run: each test starts from the defaults. */
fun resetSettings() {
    // These are the defaults every test starts from.
    Settings.searchEngine = 0
    Settings.isPrivateBrowsing = false
    Settings.isNoPicture = false
    Settings.fontSize = 4
    Settings.fragmentStyle = 0
    Settings.isDark = false
}
