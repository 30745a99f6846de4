package com.caldavio.citypackage.ui.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Keeps a BottomNavigationView and a ViewPager2 in step: menu item i is page i. The listeners
 * are removed when lifecycle reaches ON_DESTROY.
 */
class BnvMediator(
    private val bnv: BottomNavigationView,
    private val viewPager2: ViewPager2,
    private val lifecycle: Lifecycle,
    private val config: (BottomNavigationView, ViewPager2) -> Unit
) {

    /**
     * Applies config, then links both views; onSelected gets the index of every page selected.
     */
    fun attach(onSelected: (Int) -> Unit) {
        // config runs before any listener is attached, so whatever it changes fires no callback
        // here.
        config(bnv, viewPager2)
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Menu item i must exist for every page i; getItem throws for a position past the
                // last item.
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
                onSelected(position)
            }
        }
        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        bnv.setOnItemSelectedListener { item ->
            for (i in 0 until bnv.menu.size()) {
                if (bnv.menu.getItem(i).itemId == item.itemId) {
                    // false jumps straight to the page without the scroll animation.
                    viewPager2.setCurrentItem(i, false)
                    break
                }
            }
            // Returning true keeps the tapped item shown as selected.
            true
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
                    bnv.setOnItemSelectedListener(null)
                    // Removes itself so the lifecycle keeps no reference to the views or callbacks
                    // afterwards.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
