/*
 * Shows a web page inside the fragment through AgentWeb, with the title and URL read from the
 * fragment arguments. initData sets up the status bar and clears AgentWeb's disk cache. It then
 * builds the AgentWeb view into llContainerWeb with caching turned off, loads the URL and keeps
 * the instance in mAgentWeb. The header back button and the host CommonActivity's back press both
 * step back through web history first, and they close the activity only when back() reports
 * nothing to go back to. Pause, resume and destroy are forwarded to the AgentWeb lifecycle.
 */
package com.caldavio.citypackage.ui.fragment

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.IAgentWebSettings
import com.caldavio.citypackage.base.BaseFragment
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.databinding.FragmentWebPolicyBinding

class WebPolicyFragment : BaseFragment<FragmentWebPolicyBinding>() {

    val TAG = "WebPolicyFragment"
    private var mAgentWeb: AgentWeb? = null
    private var url:String=""

    override fun initData() {
        super.initData()

        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.statusBarDarkFont(true)
        mImmersionBar.keyboardEnable(true)
        mImmersionBar.init()

        // Clearing the disk cache here, together with LOAD_NO_CACHE below, makes each visit fetch
        // the page fresh instead of showing stale content.
        AgentWebConfig.clearDiskCache(context)
        val title = arguments?.getString("key_string_web_title") ?: ""
        // A missing argument leaves url as an empty string, and that string is still passed to
        // go().
        url = arguments?.getString("key_string_web_url") ?: ""
        getBinding()?.run {
            initCommonTitle(includeHeader, title)

            includeHeader.ivCommonBack.setOnClickListener {
                // If mAgentWeb is still null, null == false evaluates to false, so the tap does
                // nothing rather than closing the screen.
                if (agentWeb()?.back() == false) {
                    activity?.finish()
                }
            }
            val hostActivity = activity
            if (hostActivity != null && hostActivity is CommonActivity) {
                // The listener is registered only when the host is a CommonActivity, so other
                // hosts keep their default back handling.
                hostActivity.setOnBackPressedListener {
                    if (agentWeb()?.back() == false) {
                        activity?.finish()
                    }
                }
            }
            mAgentWeb = AgentWeb.with(this@WebPolicyFragment)
                .setAgentWebParent(
                    llContainerWeb,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                ) //传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                    override fun bindAgentWebSupport(agentWeb: AgentWeb?) {

                    }

                    override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                        val settting: IAgentWebSettings<*> = super.toSetting(webView)
                        // Overrides the default cache mode so every load bypasses the WebView
                        // cache.
                        settting.webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                        return settting
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url)
        }
    }

    override fun onDestroyView() {
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb?.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    fun agentWeb(): AgentWeb? {
        return mAgentWeb
    }

}
