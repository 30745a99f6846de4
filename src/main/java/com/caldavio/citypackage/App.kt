/*
 * Sets up the process-wide application state for the app: construction installs default
 * pull-to-refresh header and footer builders, and onCreate records startup time, starts MMKV
 * storage, resolves and saves the distribution channel, runs the remaining setup steps and
 * registers activity lifecycle callbacks. The companion object holds the shared state other code
 * reads: the instance, the channel name, timestamps and a main-thread coroutine scope. The
 * lifecycle callbacks log each transition, refresh the foreground flag on every stop and stamp the
 * time whenever a SplashActivity is created.
 */
package com.caldavio.citypackage

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.meituan.android.walle.WalleChannelReader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator
import com.tencent.mmkv.MMKV
import com.caldavio.citypackage.manager.BatteryManagerWrap
import com.caldavio.citypackage.ui.activity.SplashActivity
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.WxUtil
import com.caldavio.common.utils.logD
import com.caldavio.wifi.manager.WifiManagerWrap
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import me.jessyan.autosize.utils.AutoSizeUtils

@HiltAndroidApp
class App : Hilt_App() {
    /**
     * Set to the current time at the end of onCreate and again each time a SplashActivity is
     * created.
     */
    private var lastHotRebootTimeMill: Long = 0
    /**
     * Starts true and is then recomputed from AppUtils.isAppForeground() after every activity
     * stop.
     */
    private var isRunInForeground: Boolean = true

    companion object {
        /**
         * Assigned early in onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        const val APP_TAG = "app_tag"
        const val TAG = "ActivityLifecycle"

        val DEFAULT_CHANNEL = "foottest"

        /**
         * Replaced in onCreate by the stored, packaged or default channel, in that order of
         * preference.
         */
        var channelName = DEFAULT_CHANNEL

        /**
         * Set to the current time at the end of onCreate.
         */
        var lastOnStopTimeMill =
            0L
        /**
         * Captured at the start of onCreate so the closing log can report how long initialization
         * took.
         */
        var appStartTimeMill =
            0L

        /**
         * SupervisorJob keeps one failing child coroutine from cancelling the scope or its
         * siblings, and children run on the main thread unless they pick another dispatcher.
         */
        val applicationScope =
            CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /**
     * Runs at construction, before onCreate, so every refresh layout inflated afterwards without
     * its own header or footer gets these defaults.
     */
    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(object :
            DefaultRefreshHeaderCreator {
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): RefreshHeader {
                // With translation off, the content stays in place while the header is drawn over
                // it.
                layout.setEnableHeaderTranslationContent(false)
                return MaterialHeader(context).setColorSchemeResources(R.color.colorPrimary)
            }
        })
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(object :
            DefaultRefreshFooterCreator {
            override fun createRefreshFooter(context: Context, layout: RefreshLayout): RefreshFooter {
                //指定为自己的Footer
                return ClassicsFooter(context).setDrawableSizePx(AutoSizeUtils.dp2px(context, 10f))
            }
        })
        isRunInForeground = true
    }

    private fun registerActivityLifecycleCallback() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                logD("onActivityPaused:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityStarted(activity: Activity) {
                logD("onActivityStarted:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityDestroyed(activity: Activity) {
                logD("onActivityDestroyed:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                logD("onActivitySaveInstanceState:${activity.javaClass.simpleName}", TAG)
            }

            override fun onActivityStopped(activity: Activity) {
                logD("onActivityStopped:${activity.javaClass.simpleName}", TAG)
                // A stop that only hands over to another visible activity leaves this true; it
                // changes only if AppUtils no longer reports the app as foreground.
                this@App.isRunInForeground = AppUtils.isAppForeground()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                logD("onActivityCreated:${activity.javaClass.simpleName}", TAG)
                if (activity is SplashActivity) {
                    this@App.lastHotRebootTimeMill = System.currentTimeMillis()
                }
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        appStartTimeMill = System.currentTimeMillis()
        logD(
            "app currentProcessName=${ProcessUtils.getCurrentProcessName()}--packageName=${packageName} oncreate time mill=${System.currentTimeMillis()}", APP_TAG
        )
        instance = this
        // Initialized before the first KvUtil read below.
        MMKV.initialize(this)
        // A stored value wins, so once a channel is saved it is reused on later launches. With
        // nothing stored and no packaged channel, the chain falls to DEFAULT_CHANNEL and
        // "foottest" is saved.
        channelName = KvUtil.decodeString("key_channel_name")
        if (TextUtils.isEmpty(channelName)) {
            // getChannel can return null; it is mapped to "" so the same isEmpty check covers both
            // cases.
            channelName = WalleChannelReader.getChannel(applicationContext) ?: ""
            if (TextUtils.isEmpty(channelName)) {
                channelName = DEFAULT_CHANNEL
            }
            KvUtil.encodeString("key_channel_name", channelName)
        }
        // Falls back to "" when nothing is stored under key_oaid.
        InitManager.oaid = KvUtil.decodeString("key_oaid", "")

        InitManager.initGlobleBean()
        InitManager.initSessionId()
        BatteryManagerWrap.register()
        WifiManagerWrap.register()
        //微信分享初始化
        WxUtil.regToWx(this)
        registerActivityLifecycleCallback()
        //忽略 RxJava 未处理的异常
        RxJavaPlugins.setErrorHandler {
        }
        InitManager.initExceptionHandler()
        // Both timestamps are reset to the moment initialization finishes.
        lastHotRebootTimeMill = System.currentTimeMillis()
        lastOnStopTimeMill = System.currentTimeMillis()
        // Example: a start at 1000 ms and an end at 1250 ms logs initduration=250.
        logD(
            "initduration=${System.currentTimeMillis() - appStartTimeMill}", APP_TAG
        )
    }
}
