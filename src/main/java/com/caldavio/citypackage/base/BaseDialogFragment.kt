/*
 * Base dialog fragment where showDialog stores the cancel flags, window size and a view callback
 * in fields, then shows the fragment under its simple class name. The lifecycle methods consume
 * those fields later: onCreateView inflates the binding, onViewCreated hands it to the callback,
 * and onStart applies the flags and size to the dialog.
 */
package com.caldavio.citypackage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.caldavio.citypackage.R

/**
 * Base of every dialog: showDialog() keeps the flags, size and block, shows the dialog, and block
 * runs with the inflated binding once the view exists.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    protected var binding: VB? = null

    private var outsideCancel = true
    private var cancelOnBack = true
    private var windowWidth = ViewGroup.LayoutParams.WRAP_CONTENT
    private var windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var onViewReady: ((VB) -> Unit)? = null

    fun showDialog(
        fg: FragmentManager?,
        isOutsideCancel: Boolean = true,
        cancelAble: Boolean = true,
        dialogWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        dialogHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
        block: (VB) -> Unit = {}
    ) {
        // A null manager or an already added fragment returns before any field is written, so a
        // second call cannot replace the settings of a dialog that is showing.
        if (fg == null || isAdded) return
        outsideCancel = isOutsideCancel
        cancelOnBack = cancelAble
        windowWidth = dialogWidth
        windowHeight = dialogHeight
        onViewReady = block
        show(fg, javaClass.simpleName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called here rather
        // than in onStart.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vb: VB = inflateBinding(javaClass, inflater, container)
        binding = vb
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The settings are plain fields, not saved state. A fragment recreated by the system
        // therefore has a null callback here and default flags and size in onStart.
        binding?.let { onViewReady?.invoke(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(outsideCancel)
        isCancelable = cancelOnBack
        dialog?.window?.setLayout(windowWidth, windowHeight)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
