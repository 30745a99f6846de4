/*
 * Runs the home screen: six image buttons share one throttled click handler, and a stamina value
 * is kept in step with "KEY_TILIZHI" in KvUtil. On first run the stored value is seeded with 20.
 * initData and onResume load it into the LiveData, whose observer writes it to the text view. The
 * red-packet rain and sign-in actions are each gated by comparing a stored date string with
 * TimeUtil.getCurrentTime(), so each runs once per distinct value of that string.
 */
package com.caldavio.citypackage.ui.fragment

import android.content.Intent
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.databinding.FragmentHomeBinding
import com.caldavio.citypackage.ui.activity.LuckyPkgRainActivity
import com.caldavio.citypackage.ui.dialog.GongGaoDialog
import com.caldavio.citypackage.ui.dialog.QianDaoDialog
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.TimeUtil
import com.caldavio.citypackage.utils.setPaddingSmart
import com.caldavio.citypackage.utils.throttleClick

class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {
    companion object {
        const val URL_CHOUDAJIANG =
            "http://h5.promo.example/sjprom?shangjin_no=YOUR_SHANGJIN_NO"
    }

    private val gongGaoDialog:GongGaoDialog by lazy {
        GongGaoDialog()
    }
    private val qianDaoDialog:QianDaoDialog by lazy {
        QianDaoDialog()
    }
    /**
     * onClick reads this with !!, so initData must have set it before any tap.
     */
    private val tilizhiData:MutableLiveData<Int> by lazy {
        MutableLiveData<Int>()
    }
    override fun initData() {
        super.initData()
        binding?.let { b->
            b.clContainer.setPaddingSmart()
            b.ivGonggao.throttleClick(this)
            b.ivPaihangbang.throttleClick(this)
            b.ivYaoqinghaoyou.throttleClick(this)
            b.ivLinghongbao.throttleClick(this)
            b.ivQiandao.throttleClick(this)
            b.ivKaishichuangguang.throttleClick(this)
            // The flag is cleared as 20 is written, so seeding happens once and never overwrites a
            // later stored value.
            if (KvUtil.decodeBoolean("KEY_TILIZHI_IS_FIRST",true)) {
                KvUtil.encodeBoolean("KEY_TILIZHI_IS_FIRST",false)
                KvUtil.encodeInt("KEY_TILIZHI",20)
            }
            tilizhiData.value = KvUtil.decodeInt("KEY_TILIZHI",0)
            // With the fragment as owner, the value set above is delivered once the fragment is
            // active, followed by each later update.
            tilizhiData.observe(this){
                it?.let{
                    b.tvTilizhi.setText(it.toString())
                }
            }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_gonggao -> {
                gongGaoDialog.show(childFragmentManager)
            }
            R.id.iv_paihangbang -> {
                //跳转排行榜页面
                AppNavigator.navigation(activity, PageType.PaiHangBang.redirectUrl)
            }
            R.id.iv_yaoqinghaoyou -> {
                //跳转邀请页面
                AppNavigator.navigation(activity, PageType.InviteFriends.redirectUrl)
            }
            R.id.iv_linghongbao -> {
                val lastDate = KvUtil.decodeString("KEY_HONGBAOYU_DATE")
                val today = TimeUtil.getCurrentTime()
                if (lastDate != today) {
                    // The date is stored before the launch, so the day counts as used even if
                    // activity is null and nothing opens.
                    KvUtil.encodeString("KEY_HONGBAOYU_DATE",today)
                    activity?.let {
                        val intent = Intent(it, LuckyPkgRainActivity::class.java)
                        it.startActivity(intent)
                    }
                } else {
                    CommonUtil.showAttentionToast("今日已领过,请明天再来")
                }

            }
            R.id.iv_qiandao -> {
                val lastDate = KvUtil.decodeString("KEY_QIANDAO_DATE")
                val today = TimeUtil.getCurrentTime()
                if (lastDate != today) {
                    KvUtil.encodeString("KEY_QIANDAO_DATE",today)
                    // Each sign-in adds 20, e.g. 20 becomes 40. Storage is written before the
                    // LiveData, so onResume reloads the same number.
                    val tili = tilizhiData.value!! + 20
                    KvUtil.encodeInt("KEY_TILIZHI",tili)
                    tilizhiData.value =tili
                    qianDaoDialog.show(childFragmentManager)
                }else{
                    CommonUtil.showAttentionToast("今天已签到过,请明天再来签到")
                }
            }
            R.id.iv_kaishichuangguang -> {
                val tili = tilizhiData.value!!
                // Entry needs stamina above zero, and nothing here subtracts from it.
                if (tili > 0) {
                    AppNavigator.navigation(activity, PageType.AnswerTask.redirectUrl)
                }else{
                    CommonUtil.showAttentionToast("体力值不足,请先获取体力值")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads stamina on every resume, picking up any value written to storage while the
        // fragment was in the background.
        tilizhiData.value= KvUtil.decodeInt("KEY_TILIZHI",0)

    }
}
