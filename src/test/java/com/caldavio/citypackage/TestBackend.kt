package com.caldavio.citypackage

import android.app.Activity
import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.UncheckedIOException
import java.net.BindException
import java.net.URI
import java.nio.file.Files
import java.nio.file.Path

/**
 * The backend's replacement on this machine at the app's configured address, started on first use.
 * Start it in a @BeforeClass (before the app's first requests; don't touch App there). One runs per
 * JVM: a Robolectric sandbox of other settings (SDK, GraphicsMode...) that starts its own stops the
 * other's first, the state kept in the shared data dir.
 */
object TestBackend {
    private const val RUNNING = "citypackage.testBackend"
    /**
     * System properties are one per JVM, while each sandbox has its own copy of this object, so
     * the first sandbox picks the directory and the others reuse it.
     */
    private val dataDir = Path.of(System.getProperties().computeIfAbsent("$RUNNING.dir") {
        Files.createTempDirectory("backend").toString() } as String)
    private var settings = emptyMap<String, String>()
    private var running: Backend? = null

    val backend: Backend
        /**
         * The stop action is kept as a Runnable because that JDK type is the same in every
         * sandbox's class loader; the other sandbox's backend stops before this one takes the
         * port.
         */
        @Synchronized get() = running ?: run {
            (System.getProperties().remove(RUNNING) as? Runnable)?.run()
            startWhenPortIsFree().also { b ->
                running = b
                System.getProperties()[RUNNING] = Runnable { b.stop(); running = null }
            }
        }

    /** Other test runs on this machine (other clones) use the same port: waits up to 10 min for it. */
    private fun startWhenPortIsFree(): Backend {
        // 600 tries one second apart: about 10 minutes.
        repeat(600) {
            try {
                return Backend.start(URI(BaseProtocolUrlConstants.BASE_URL).port, dataDir)
            } catch (e: UncheckedIOException) {
                // Only a busy port is retried; other start failures are rethrown at once.
                if (e.cause !is BindException) throw e
                Thread.sleep(1000)
            }
        }
        error("port of ${BaseProtocolUrlConstants.BASE_URL} still in use")
    }

    /**
     * Restarts the backend on the same port and data dir (its state kept) with these settings
     * (backend.properties keys) as System properties; restart() with none goes back to the defaults.
     */
    @Synchronized
    fun restart(vararg settings: Pair<String, String>) {
        (System.getProperties().remove(RUNNING) as? Runnable)?.run()
        // The previous restart's keys are cleared, so a setting left out returns to its default.
        this.settings.keys.forEach { System.clearProperty(it) }
        this.settings = settings.toMap()
        this.settings.forEach { (k, v) -> System.setProperty(k, v) }
        backend
    }
}

/** The main looper runs on its own thread (robolectric.properties): tests reach it as a device's instrumentation does. */
val instrumentation get() = InstrumentationRegistry.getInstrumentation()

fun <T> onMain(block: () -> T): T {
    var result: T? = null
    instrumentation.runOnMainSync { result = block() }
    // Also waits for work the block posted, so the caller sees its effects.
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
    // The condition is tested before the timeout, so one that already holds passes at once.
    while (!onMain(condition)) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(50)
    }
}
