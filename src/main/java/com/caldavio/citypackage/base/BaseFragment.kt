package com.caldavio.citypackage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.viewbinding.ViewBinding
import com.caldavio.citypackage.databinding.IncludeCommonTitleBinding
import com.caldavio.citypackage.ui.dialog.LoadingDialog

/**
 * Base of every fragment: inflates VB in onCreateView, calls initData() once the view exists and
 * drops the binding with the view.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {

    @JvmField
    protected var binding: VB? = null

    /**
     * One loading dialog per fragment, created on the first showLoading().
     */
    private val loadingDialog by lazy { LoadingDialog() }

    fun getBinding(): VB? = binding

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
        // Runs for every new view, so initData runs again when the fragment comes back from the
        // back stack.
        initData()
    }

    open fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view can be destroyed while the fragment lives on; binding stays null until the next
        // onCreateView.
        binding = null
    }

    /**
     * Fills the shared title bar; the back arrow, when shown, finishes the hosting activity.
     */
    fun initCommonTitle(titleBinding: IncludeCommonTitleBinding, title: String, showBack: Boolean = true) {
        titleBinding.tvCommonTitle.text = title
        titleBinding.ivCommonBack.visibility = if (showBack) View.VISIBLE else View.GONE
        // activity is null once the fragment is detached, and the click then does nothing.
        titleBinding.ivCommonBack.setOnClickListener { activity?.finish() }
    }

    fun showLoading() {
        loadingDialog.show(childFragmentManager)
    }

    fun hideLoading() {
        // Checks for a fragment manager rather than isShowing or isAdded: show() hands the dialog
        // to one at once but adds it later, and its window only shows in the dialog's onStart;
        // both can come after a callback that already wants it gone.
        @Suppress("DEPRECATION")
        if (loadingDialog.fragmentManager != null) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Observes liveData for the lifetime of the view.
     */
    fun <T> observe(liveData: LiveData<T>, block: (T?) -> Unit) {
        // Call only while a view exists: viewLifecycleOwner throws otherwise. The observer goes
        // away when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { block(it) }
    }
}
