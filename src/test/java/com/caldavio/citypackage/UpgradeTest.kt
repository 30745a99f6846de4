/*
 * Robolectric tests of the in-app upgrade: each test sets upgrade.* System properties for the
 * backend, launches Main through MineUi and drives dialogs found by their text. offered() sets the
 * versions and a unique description, then returns the dialog that carries it. The downloader
 * singleton is cleared before each test and the properties after it, so no test sees another's
 * downloader or settings.
 */
package com.caldavio.citypackage

import android.app.Dialog
import android.content.Intent
import android.widget.ProgressBar
import android.widget.TextView
import com.azhon.appupdate.manager.DownloadManager
import com.caldavio.citypackage.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The backend's replacement reads its upgrade settings from System properties on every request. */
@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private fun s(id: Int) = MineUi.app.getString(id)
    private val app get() = MineUi.app
    private lateinit var main: MainActivity
    /**
     * The file the download writes, and the one a start with no update deletes: app_name plus .apk
     * in the external cache.
     */
    private val apk get() = File(app.externalCacheDir, s(R.string.app_name) + ".apk")

    /** AppUpdate's DownloadManager is a process singleton; each Robolectric test has a new app with new files. */
    @Before
    fun newDownloader() {
        DownloadManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun defaultSettings() {
        listOf("upgrade.latestVersion", "upgrade.minimumVersion", "upgrade.desc", "upgrade.apkFile").forEach { System.clearProperty(it) }
    }

    private fun offered(latest: String = "9.0.0", minimum: String = "1.0.0"): Dialog {
        System.setProperty("upgrade.latestVersion", latest)
        System.setProperty("upgrade.minimumVersion", minimum)
        // nanoTime makes the description unique, so the dialog found belongs to this launch and
        // not to an earlier test.
        System.setProperty("upgrade.desc", "desc ${System.nanoTime()}")
        main = MineUi.launchMain()
        waitUntil { MineUi.dialogWith(s(R.string.find_new_version)) != null }
        return MineUi.dialogWith(System.getProperty("upgrade.desc"))!!
    }

    private fun installIntent() = nextStarted()!!.run {
        assertEquals(Intent.ACTION_VIEW, action)
        // Type and FileProvider authority are compared as one string, so a failure shows both.
        assertEquals("application/vnd.android.package-archive to com.caldavio.citypackage.fileProvider", "$type to ${data!!.authority}")
    }

    @Test
    fun updateDownloadsWithProgressThenOffersInstall() {
        val dialog = offered()
        assertTrue(s(R.string.cancel) in MineUi.texts(dialog))
        MineUi.clickText(dialog, s(R.string.upgrade))
        // downloading is cleared only in the main-thread step that follows the fetch, so both
        // conditions mean the download has fully ended.
        waitUntil { apk.exists() && !DownloadManager.getInstance(app).isDownloading }
        waitUntil { MineUi.dialogWith(s(R.string.upgrading)) == null }
        installIntent()
        val pb = main.updateView.findViewById<ProgressBar>(R.id.pb)!!
        // The bar's max is the file's byte count and its progress is the same number, so the text
        // reads 100%.
        assertEquals(apk.length().toInt(), onMain { pb.max })
        assertEquals(pb.max, onMain { pb.progress })
        assertEquals("100%", onMain { main.updateView.findViewById<TextView>(R.id.tv_pb)!!.text.toString() })

        // With the apk already present, opening the Mine tab offers to install it.
        main.binding!!.run { onMain { bnvMain.selectedItemId = R.id.navigation_mine } }
        waitUntil { MineUi.dialogWith(s(R.string.install_version)) != null }
        MineUi.clickText(MineUi.dialogWith(s(R.string.install_version))!!, s(R.string.install))
        installIntent()
    }

    @Test
    fun noUpdateDeletesLeftoverFile() {
        apk.writeText("old")
        MineUi.launchMain()
        waitUntil { !apk.exists() }
        assertNull(MineUi.dialogWith(s(R.string.find_new_version)))
    }

    @Test
    fun forcedUpdateHasNoCancel() {
        // A minimum equal to the latest version makes the update forced, and the dialog offers no
        // cancel.
        val dialog = offered(minimum = "9.0.0")
        assertFalse(s(R.string.cancel) in MineUi.texts(dialog))
    }

    @Test
    fun failedDownloadShowsError() {
        // A file name the server does not have makes the download fail, and no apk is left behind.
        System.setProperty("upgrade.apkFile", "missing-${System.nanoTime()}.apk")
        MineUi.clickText(offered(), s(R.string.upgrade))
        waitUntil { MineUi.dialogWith(s(R.string.apk_download_error)) != null }
        assertFalse(apk.exists())
    }
}
