/*
 * Feeds a ViewPager2 with fragments looked up by page position in a supplied map, and sizes the
 * pager from the map's entry count.
 */
package com.caldavio.watermelonbattery.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainAdapter(
    fragmentActivity: FragmentActivity,
    private val fragments: Map<Int, Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * viewpager2视图的索引需要和fragments的key对应
     */
    override fun createFragment(position: Int): Fragment =
        fragments[position] ?: error("请确保fragments数据源和viewPager2的index匹配设置")


    /**
     * If the keys are 0, 1 and 3, the count is 3, so position 2 has no entry and createFragment
     * throws IllegalStateException.
     */
    override fun getItemCount(): Int = fragments.size
}
