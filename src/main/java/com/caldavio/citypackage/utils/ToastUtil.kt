/*
 * Shows short toasts through one lazily created Toast, so a new message replaces the text of the
 * current toast instead of queuing another.
 */
package com.caldavio.citypackage.utils

import android.content.Context
import android.widget.Toast
import com.caldavio.citypackage.App

fun toast(msg: String, context: Context = App.instance) {
    msg.let {
        sToast.setText(it)
        sToast.show()
    }
}

val sToast: Toast by lazy {
    Toast.makeText(App.instance.applicationContext, "", Toast.LENGTH_SHORT)
}

fun String.toast() {
    toast(this)
}
