package com.caldavio.citypackage

import android.app.Activity
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.net.URI
import java.nio.file.Files

/** The backend's replacement, started once per test run on this machine at the app's configured address. */
object TestBackend {
    val backend: Backend by lazy {
        Backend.start(URI(BaseProtocolUrlConstants.BASE_URL).port, Files.createTempDirectory("backend"))
    }
}

/** The main looper runs on its own thread (robolectric.properties): tests reach it as a device's instrumentation does. */
val instrumentation get() = InstrumentationRegistry.getInstrumentation()

fun <T> onMain(block: () -> T): T {
    var result: T? = null
    instrumentation.runOnMainSync { result = block() }
    instrumentation.waitForIdleSync()
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** Starts an activity as the system would, e.g. one the app asked for with startActivity. */
fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val activity = instrumentation.startActivitySync(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) as T
    instrumentation.waitForIdleSync()
    return activity
}

/** The next activity the app asked to start, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Waits until the condition holds on the main thread (network answers come from the backend's replacement). */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!onMain(condition)) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(50)
    }
}
