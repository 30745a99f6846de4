package com.caldavio.citypackage.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

/**
 * The checked state changes only from code, such as setChecked.
 */
class MySwitch : Switch {
    constructor(context: Context?) : super(context)

    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    // Ignores all touches so the switch can't be toggled by the user directly
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, so it goes on to the parent.
        return false
    }
}
