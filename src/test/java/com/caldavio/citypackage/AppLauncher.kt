package com.caldavio.citypackage

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.caldavio.citypackage.constants.BaseProtocolUrlConstants
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.Socket
import java.net.URI

/**
 * Runs the program here (not a test: surefire's default includes skip it; run.sh runs it): the
 * backend's replacement, then the app from the launcher intent. It prints the texts the screen
 * shows and writes target/screen.png. -Dagree=true taps "agree" on the privacy dialog first.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    companion object {
        /** Before the app starts and sends its first requests. */
        @BeforeClass
        @JvmStatic
        fun backend() {
            val url = URI(BaseProtocolUrlConstants.BASE_URL)
            if (runCatching { Socket(url.host, url.port).close() }.isSuccess) {
                println("Using the backend already listening on $url")
            } else {
                TestBackend.backend
            }
        }
    }

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        var activity: Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitUntil { InitManager.globleBean != null }
        if (System.getProperty("agree") == "true") {
            onMain { windows().firstNotNullOf { it.findViewById<View>(R.id.tv_agree_policy) }.performClick() }
            activity = start(nextStarted()!!)
            Thread.sleep(1000)
            instrumentation.waitForIdleSync()
        }
        val png = File("target/screen.png")
        onMain {
            println("Screen of ${activity.javaClass.simpleName}:")
            val windows = listOf(activity.window.decorView) + windows().filter { it.layoutParams.let { p ->
                p is WindowManager.LayoutParams && p.type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION } }
            windows.forEach { printTexts(it) }
            png.outputStream().use { draw(windows).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Wrote ${png.absolutePath}")
    }

    private fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    private fun printTexts(view: View) {
        if (!view.isShown || !view.getGlobalVisibleRect(Rect())) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text.toString().replace("\n", " "))
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    /** The activity's window, then each window over it (dialogs) dimmed and centred, as a device shows them. */
    private fun draw(windows: List<View>): Bitmap {
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        windows.drop(1).forEach {
            canvas.drawColor(Color.argb(0x99, 0, 0, 0))
            canvas.save()
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }
}
