/*
 * Drives the chat page under Robolectric, opened either from the video tab's sign-in view or from
 * its own page intent. Rows are checked through the statuses in chat.list: as the assertions show,
 * index 2 holds the red packet, with status 1 for claimable and 2 for claimed. Claiming it stores
 * a time under key_drink_clock_in and closes the dialog. The second test seeds that key on either
 * side of DURATION_DRINK before opening the page.
 */
package com.caldavio.citypackage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldavio.citypackage.DeviceKit.lastToast
import com.caldavio.citypackage.DeviceKit.openPage
import com.caldavio.citypackage.DeviceKit.openVideoTab
import com.caldavio.citypackage.DeviceKit.pageIntent
import com.caldavio.citypackage.ui.dialog.RedpackageDialog
import com.caldavio.citypackage.ui.fragment.ChatFragment
import com.caldavio.citypackage.utils.KvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * The row may not be laid out yet, and findViewHolderForAdapterPosition stays null until it is
     * bound. Waiting first keeps the click from failing on a null holder.
     */
    private fun tapRow(chat: ChatFragment, position: Int) {
        val rv = onMain { chat.requireView().findViewById<RecyclerView>(R.id.rv_list)!! }
        waitUntil { rv.findViewHolderForAdapterPosition(position) != null }
        onMain { rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick() }
    }

    /**
     * singleOrNull gives null both when no RedpackageDialog is attached and when more than one is.
     */
    private fun dialogOf(chat: ChatFragment) =
        onMain { chat.childFragmentManager.fragments.filterIsInstance<RedpackageDialog>().singleOrNull() }

    @Test
    fun redPacketClaimOpensDialogAndMarksRowClaimed() {
        val video = openVideoTab()
        onMain { video.requireView().findViewById<View>(R.id.tv_signin)!!.performClick() }
        val chat = openPage<ChatFragment>(nextStarted()!!)
        assertEquals(listOf(0, 0, 1, 0, 0), onMain { chat.list.map { it.status } })

        tapRow(chat, 2)
        val dialog = dialogOf(chat)!!
        assertTrue(onMain { dialog.dialog!!.isShowing })
        // Taken just before the claim, so the stored clock-in time can be checked as not older
        // than the tap.
        val before = System.currentTimeMillis()
        onMain { dialog.requireView().findViewById<View>(R.id.iv_open)!!.performClick() }
        assertEquals(2, onMain { chat.list[2].status })
        assertTrue(KvUtil.decodeLong("key_drink_clock_in") >= before)
        assertEquals("恭喜你,打卡成功", lastToast())
        assertEquals(null, dialogOf(chat))
    }

    @Test
    fun redPacketClaimableOnlyAnHourAfterLastClaim() {
        val hour = ChatFragment.DURATION_DRINK
        // Last claim one minute short of DURATION_DRINK ago, so row 2 opens as claimed (2) and
        // tapping it shows no dialog.
        KvUtil.encodeLong("key_drink_clock_in", System.currentTimeMillis() - hour + 60_000)
        val claimed = openPage<ChatFragment>(pageIntent(ChatFragment::class.java))
        assertEquals(2, onMain { claimed.list[2].status })
        tapRow(claimed, 2)
        assertEquals(null, dialogOf(claimed))

        // One minute past DURATION_DRINK, so the same row opens as claimable (1) again.
        KvUtil.encodeLong("key_drink_clock_in", System.currentTimeMillis() - hour - 60_000)
        val claimable = openPage<ChatFragment>(pageIntent(ChatFragment::class.java))
        assertEquals(1, onMain { claimable.list[2].status })
    }
}
