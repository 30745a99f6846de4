package com.caldavio.citypackage

import com.caldavio.citypackage.ui.activity.SplashActivity
import com.caldavio.citypackage.ui.dialog.UsePolicyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartsSplashWithPrivacyDialog() {
        TestBackend.backend
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = start<SplashActivity>(launch)

        val dialog = onMain { splash.supportFragmentManager.fragments.filterIsInstance<UsePolicyDialog>().single() }
        assertTrue(onMain { dialog.dialog!!.isShowing })
    }
}
