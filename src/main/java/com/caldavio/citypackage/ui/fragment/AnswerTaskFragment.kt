/*
 * Runs a timed quiz screen where the player fills four slots from a grid of candidate strings to
 * match a question's picture. A countdown from 3 to 0, one second per step, gates the screen. When
 * it reaches 0, the stored KEY_TILIZHI count drops by one (never below 0), the content appears and
 * fetchData loads the questions. Three LiveData fields drive the rest: mCurentItemIndex picks the
 * question and refills the grid, mCurWords holds the four slots and moves the spinning ring, and
 * grid taps in onItemClick write into mCurWords. A full matching set opens the next-question
 * dialog, a full wrong set flashes red and clears after two seconds, and going past the last
 * question records results and opens the success page.
 */
package com.caldavio.citypackage.ui.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldavio.citypackage.AppNavigator
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.CyConstant
import com.caldavio.citypackage.constants.PageType
import com.caldavio.citypackage.constants.Question
import com.caldavio.citypackage.databinding.FragmentAnswerTaskBinding
import com.caldavio.citypackage.ui.dialog.AnswerExitDialog
import com.caldavio.citypackage.ui.dialog.AnswerNextDialog
import com.caldavio.citypackage.utils.CommonUtil
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.setDartTheme
import com.caldavio.citypackage.utils.throttleClickF
import com.caldavio.common.utils.logTest
import com.caldavio.common.utils.logeTest
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the grid's item click listener itself, so taps on candidate cells arrive in onItemClick.
 */
@AndroidEntryPoint
class AnswerTaskFragment : Hilt_AnswerTaskFragment<FragmentAnswerTaskBinding>(),
    OnItemClickListener {

    /**
     * Position in mDatas of the question on screen; it has no value until fetchData sets 0, and
     * any value at or past mDatas.size ends the quiz.
     */
    private var mCurentItemIndex = MutableLiveData<Int>()
    /**
     * The four slot strings, with an empty string meaning unfilled; filled ones are expected at
     * the front, since both the observer and onItemClick treat the count of non-empty entries as
     * the next slot position.
     */
    private var mCurWords = MutableLiveData<List<String>>()
    /**
     * Cleared and refilled by fetchData on each call, so repeated loads don't duplicate questions.
     */
    private val mDatas = mutableListOf<Question>()

    private val answerExitDialog: AnswerExitDialog by lazy {
        AnswerExitDialog()
    }

    /**
     * Created once and reused for every correct answer; its tvNext handler dismisses it before
     * moving on.
     */
    private val answerNextDialog: AnswerNextDialog by lazy {
        AnswerNextDialog()
    }

    /**
     * Each ring animator turns its target three full turns (1080 degrees) every 2000 ms, linear
     * and repeating without end; the target stays null until initData binds it to a ring view.
     */
    val rotateAnim1: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(null, "rotation", 0f, 1080f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    val rotateAnim2: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(null, "rotation", 0f, 1080f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    val rotateAnim3: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(null, "rotation", 0f, 1080f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    val rotateAnim4: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(null, "rotation", 0f, 1080f).apply {
            duration = 2000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Backing list of the grid adapter; the adapter is built over this same list instance, so it
     * is changed in place with clear and addAll and followed by a notify call.
     */
    val mDaanlist by lazy {
        mutableListOf<String>()
    }
    /**
     * Seven grid columns per row.
     */
    val layoutManger by lazy { GridLayoutManager(context, 7) }
    val adapter by lazy {
        object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, mDaanlist) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_text, item)
            }
        }
    }

    /**
     * Starts at 3 and is counted down to 0 by the job launched at the end of initData; back()
     * reads it to tell whether the quiz has begun.
     */
    var daojishiLiveData = MutableLiveData<Int?>(3)

    /**
     * Before the value reaches 0, or while it is null, back leaves the screen at once; once it is
     * 0 the exit dialog is shown instead of finishing.
     */
    private fun back() {
        val value = daojishiLiveData.value
        if (value == null || value != 0) {
            activity?.finish()
        } else {
            answerExitDialog.show(childFragmentManager)
        }
    }

    /**
     * Setting the index to 0 only after mDatas is refilled makes the index observer render the
     * first question from the new list.
     */
    private fun fetchData() {
        lifecycleScope.launch {
            mDatas.apply {
                clear()
                addAll(CyConstant.getDatas())
            }
            mCurentItemIndex.value = 0
        }
    }

    // The spins repeat forever, so they stop with the views they turn; initData starts them again.
    override fun onDestroyView() {
        super.onDestroyView()
        listOf(rotateAnim1, rotateAnim2, rotateAnim3, rotateAnim4).forEach { it.cancel() }
    }

    override fun initData() {
        super.initData()
        binding?.run {
            this@AnswerTaskFragment.setDartTheme(false)
            initCommonTitle(includeHeader, getString(R.string.caichengyu), true)
            includeHeader.run {
                ivCommonBack.setImageResource(R.mipmap.ic_back_left)
                ivCommonBack.throttleClickF { back() }
                tvCommonTitle.setTextColor(Color.WHITE)
            }
            // Only a CommonActivity offers this back-press hook, so system back goes through the
            // same back() as the header arrow.
            activity?.run {
                if (this is CommonActivity) {
                    setOnBackPressedListener {
                        back()
                    }
                }
            }

            rvList.layoutManager = layoutManger
            rvList.adapter = adapter
            adapter.setOnItemClickListener(this@AnswerTaskFragment)

            // The rings start spinning here even while hidden; the mCurWords observer only toggles
            // which one is visible.
            rotateAnim1.setTarget(ivHongquan1)
            rotateAnim1.start()

            rotateAnim2.setTarget(ivHongquan2)
            rotateAnim2.start()

            rotateAnim3.setTarget(ivHongquan3)
            rotateAnim3.start()

            rotateAnim4.setTarget(ivHongquan4)
            rotateAnim4.start()

            // Prefixes a 0, so 3 shows as 03.
            daojishiLiveData.observe(viewLifecycleOwner) {
                it?.run {
                    tvDaojishi.text = "0${this}"
                }
            }

            mCurentItemIndex.observe(viewLifecycleOwner) { index ->
                index?.run {
                    try {
                        // Past the last question: with five questions, index 5 lands here and
                        // stores 5 right and 0 wrong before leaving.
                        if (index >= mDatas.size) {
                            //first set KEY_ANSWER_RIGHT and KEY_ANSWER_WRONG
                            KvUtil.encodeInt("KEY_ANSWER_RIGHT", mDatas.size)
                            KvUtil.encodeInt("KEY_ANSWER_WRONG", 0)

                            AppNavigator.navigation(
                                activity,
                                PageType.AnswerSuccess.redirectUrl,
                            )
                            // Finishing after navigation removes this activity, so back from the
                            // success page does not return here.
                            activity?.finish()
                        } else {
                            // Shows the question's own index field rather than the list position,
                            // and loads its curWords into the slots, which reruns the slot
                            // observer.
                            mDatas[index].apply {
                                tvIndex.text = "${this.index}"
                                ivChengyuPic.setImageResource(src)
                                mCurWords.value = curWords

                                mDaanlist.clear()
                                mDaanlist.addAll(this.daanList)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } catch (e: Exception) {
                        logeTest("error msg = ${e.message}")
                    }
                }
            }

            mCurWords.observe(viewLifecycleOwner) { words ->
                words?.run {
                    // Counts non-empty slots; with slots filled front to back, this count is also
                    // the position of the next empty slot.
                    val filledWords = mutableListOf<String>()
                    forEach {
                        if (!it.isNullOrEmpty()) {
                            filledWords.add(it)
                        }
                    }
                    val indexofCur = filledWords.size
                    // Reads positions 0 to 3 directly, so the list must hold at least four
                    // entries.
                    tvText1.text = this[0]
                    tvText2.text = this[1]
                    tvText3.text = this[2]
                    tvText4.text = this[3]
                    // Shows only the ring over the next slot to fill: with two slots filled only
                    // ivHongquan3 is visible, and with four none is.
                    when (indexofCur) {
                        0 -> {
                            ivHongquan1.visibility = View.VISIBLE
                            ivHongquan2.visibility = View.GONE
                            ivHongquan3.visibility = View.GONE
                            ivHongquan4.visibility = View.GONE
                        }

                        1 -> {
                            ivHongquan1.visibility = View.GONE
                            ivHongquan2.visibility = View.VISIBLE
                            ivHongquan3.visibility = View.GONE
                            ivHongquan4.visibility = View.GONE
                        }

                        2 -> {
                            ivHongquan1.visibility = View.GONE
                            ivHongquan2.visibility = View.GONE
                            ivHongquan3.visibility = View.VISIBLE
                            ivHongquan4.visibility = View.GONE
                        }

                        3 -> {
                            ivHongquan1.visibility = View.GONE
                            ivHongquan2.visibility = View.GONE
                            ivHongquan3.visibility = View.GONE
                            ivHongquan4.visibility = View.VISIBLE
                        }

                        else -> {
                            ivHongquan1.visibility = View.GONE
                            ivHongquan2.visibility = View.GONE
                            ivHongquan3.visibility = View.GONE
                            ivHongquan4.visibility = View.GONE
                        }
                    }
                    // Checks only when all four slots are filled; the test is list equality, so
                    // every string and its order must match element.words.
                    if (indexofCur == 4) {
                        mCurentItemIndex.value?.let { index ->
                            val element = mDatas[index]
                            logTest("mDatas[this].words=${element.words}")
                            logTest("it=${this}")
                            logTest("eq=${element.words == this}")
                            if (element.words == this) {
                                answerNextDialog.show(childFragmentManager) { dialogBinding ->
                                    dialogBinding.tvJieshi.setText(element.jieshi)
                                    dialogBinding.tvChuchu.setText(element.chuchu)
                                    dialogBinding.tvBackhome.throttleClickF {
                                        activity?.finish()
                                    }
                                    dialogBinding.tvNext.throttleClickF {
                                        answerNextDialog.dismissAllowingStateLoss()
                                        // Advancing the index reruns the index observer, which
                                        // renders the next question or ends the quiz.
                                        mCurentItemIndex.value = mCurentItemIndex.value!! + 1
                                    }
                                }
                            } else {
                                //reset words and set color RED
                                val wrongColor = Color.parseColor("#F94040")
                                tvText1.setTextColor(wrongColor)
                                tvText2.setTextColor(wrongColor)
                                tvText3.setTextColor(wrongColor)
                                tvText4.setTextColor(wrongColor)
                                CommonUtil.showAttentionToast("答错了,请重新答题")
                                // The reset runs two seconds later in lifecycleScope; writing four
                                // empty strings reruns this observer, which puts the ring back on
                                // the first slot.
                                lifecycleScope.launch {
                                    delay(2000)
                                    val textColor = Color.parseColor("#ff333333")
                                    tvText1.setTextColor(textColor)
                                    tvText2.setTextColor(textColor)
                                    tvText3.setTextColor(textColor)
                                    tvText4.setTextColor(textColor)
                                    mCurWords.value = listOf("", "", "", "")
                                }
                            }
                        }
                    }
                }
            }

            // Runs only while the fragment is resumed and pauses in the background, so the three
            // one-second steps take at least three seconds on screen.
            lifecycleScope.launchWhenResumed {

                delay(1000)
                daojishiLiveData.value = 2

                delay(1000)
                daojishiLiveData.value = 1

                delay(1000)
                daojishiLiveData.value = 0

                //update kv
                KvUtil.encodeInt("KEY_TILIZHI", (KvUtil.decodeInt("KEY_TILIZHI") - 1).let {
                    // Clamps at 0: a stored 1 and a stored 0 both become 0.
                    if (it <= 0) 0 else it
                })

                // The grid stays hidden until here, so taps can only reach onItemClick after the
                // countdown ends.
                llContainerDaojishi.visibility = View.GONE
                flContainerContent.visibility = View.VISIBLE
                //fetch data
                fetchData()
            }

        }
    }

    /**
     * Writes the tapped candidate into the first empty slot by copying the current list and
     * replacing one position, so observers get a new list; when all slots are filled the tap is
     * ignored. For example, with [A, B, "", ""] and a tap on C, the new value is [A, B, C, ""].
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val daanWord = mDaanlist[position]
        mCurWords.value?.let {
            val filledWords = mutableListOf<String>()
            it.forEach {
                if (!it.isNullOrEmpty()) {
                    filledWords.add(it)
                }
            }
            val indexofCur = filledWords.size
            if (indexofCur < it.size) {
                val subWords = mutableListOf<String>()
                subWords.addAll(it)
                subWords[indexofCur] = daanWord
                mCurWords.value = subWords
            }
        }
    }
}
