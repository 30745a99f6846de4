/*
 * Tests binding a phone number by SMS code against TestBackend. openBind launches MainActivity
 * once per test instance, navigates to the bind page through AppNavigator and returns
 * MobileBindFragment. send types a number, clears recorded toasts and waits for either the success
 * toast or the image-captcha dialog. The backend exposes the last SMS code and captcha answer per
 * phone, so tests can type right or wrong values. A second request for the same number must pass
 * the captcha before a new code is sent.
 */
package com.caldavio.citypackage

import com.caldavio.citypackage.DeviceKit.lastToast
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.ui.activity.MainActivity
import com.caldavio.citypackage.ui.dialog.MsgCodeVerifyDialogFragment
import com.caldavio.citypackage.ui.fragment.settings.MobileBindFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MobileBindTest {
    private fun s(id: Int) = MineUi.app.getString(id)
    /**
     * JUnit makes a new instance for each test, so this is only reused within one test, as when
     * secondRequestAsksForImageCaptcha opens the page twice.
     */
    private var main: MainActivity? = null

    private fun openBind(): MobileBindFragment {
        val m = main ?: MineUi.launchMain().also { main = it }
        onMain { AppNavigator.navigation(m, PageType.BindMoblilephone.redirectUrl) }
        return startPage<MobileBindFragment>().second
    }

    /**
     * "13" plus the low nine digits of nanoTime, zero-padded to eleven digits: a value ending
     * 000012345 gives 13000012345.
     */
    private fun newPhone() = "13" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')

    /** Types the phone, taps send and waits for the backend's answer to show. */
    private fun send(fragment: MobileBindFragment, phone: String) {
        val page = fragment.getBinding()!!
        MineUi.type(page.etPhoneNum, phone)
        // Resetting first keeps lastToast from seeing a toast left over from an earlier step.
        onMain { ShadowToast.reset(); page.tvSendVerifyCode.performClick() }
        // Either outcome ends the wait; callers check which one happened.
        waitUntil { lastToast() == s(R.string.msg_code_send_success) || captchaDialog(fragment) != null }
    }

    private fun captchaDialog(f: MobileBindFragment) =
        f.childFragmentManager.fragments.filterIsInstance<MsgCodeVerifyDialogFragment>().firstOrNull { it.dialog?.isShowing == true }

    @Test
    fun bindPhoneWithSmsCode() {
        val fragment = openBind()
        val page = fragment.getBinding()!!
        val activity = fragment.requireActivity()
        val phone = newPhone()
        send(fragment, phone)
        // After a send, the button's text starts with the re-get label and the button stays
        // disabled.
        waitUntil { page.tvSendVerifyCode.text.startsWith(s(R.string.reget)) }
        assertFalse(onMain { page.tvSendVerifyCode.isEnabled })
        MineUi.type(page.etVerifyCode, TestBackend.backend.lastSmsCode(phone)!!)
        onMain { page.tvConfirm.performClick() }
        waitUntil { activity.isFinishing }
        assertEquals(s(R.string.bindmobile_success), lastToast())
        // The flag is cleared first, so it can only turn true again from the refreshed backend
        // data.
        onMain { InitManager.isBindMobilephoneStatus = false; InitManager.refreshGlobleBean() }
        waitUntil { InitManager.isBindMobilephoneStatus }
    }

    @Test
    fun secondRequestAsksForImageCaptcha() {
        val phone = newPhone()
        val first = openBind()
        send(first, phone)
        // Kept to show that a failed captcha sends no new code.
        val firstCode = TestBackend.backend.lastSmsCode(phone)
        onMain { first.requireActivity().finish() }

        val fragment = openBind()
        send(fragment, phone)
        val dialog = onMain { captchaDialog(fragment)!!.dialog!! }
        assertTrue(onMain { (dialog.findViewById<ImageView>(R.id.iv_image_code)!!.drawable as BitmapDrawable).bitmap != null })
        val confirm = { onMain { dialog.findViewById<View>(R.id.tv_image_code_confirm)!!.performClick() } }
        // Confirming with the captcha field empty gives the invalid toast and leaves the last SMS
        // code unchanged.
        confirm()
        assertEquals(s(R.string.image_code_un_invalid), lastToast())
        assertEquals(firstCode, TestBackend.backend.lastSmsCode(phone))

        MineUi.type(dialog.findViewById<EditText>(R.id.et_image_code)!!, TestBackend.backend.captchaAnswer(phone)!!)
        confirm()
        waitUntil { lastToast() == s(R.string.msg_code_send_success) }
        // With the right captcha answer, a new code replaces the first one.
        assertNotEquals(firstCode, TestBackend.backend.lastSmsCode(phone))
    }

    @Test
    fun invalidPhoneAndWrongCodeAreRefused() {
        val fragment = openBind()
        val page = fragment.getBinding()!!
        // Ten digits starting with 2 keep send disabled, yet the click still gives the
        // invalid-mobile toast and nothing reaches the backend.
        MineUi.type(page.etPhoneNum, "2391234567")
        assertFalse(onMain { page.tvSendVerifyCode.isEnabled })
        onMain { page.tvSendVerifyCode.performClick() }
        assertEquals(s(R.string.mobile_not_invalid), lastToast())
        assertNull(TestBackend.backend.lastSmsCode("2391234567"))

        val phone = newPhone()
        send(fragment, phone)
        // Three digits keep confirm disabled.
        MineUi.type(page.etVerifyCode, "123")
        assertFalse(onMain { page.tvConfirm.isEnabled })
        val code = TestBackend.backend.lastSmsCode(phone)!!
        // A six-digit code other than the real one: add one and wrap, so 041236 becomes 041237 and
        // 999999 becomes 000000.
        MineUi.type(page.etVerifyCode, ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        assertTrue(onMain { page.tvConfirm.isEnabled })
        onMain { page.tvConfirm.performClick() }
        // Waits for any toast other than send-success, that is, the refusal.
        waitUntil { lastToast() != s(R.string.msg_code_send_success) }
        assertFalse(fragment.requireActivity().isFinishing)
        // A refused code is still the latest one, and the page stays open.
        assertEquals(code, TestBackend.backend.lastSmsCode(phone))
    }
}
