/*
 * Runs the main screen: a ViewPager2 of three fragments driven by a bottom navigation bar, plus an
 * in-app upgrade flow. initData wires the pager adapter and BnvMediator, and the callback given to
 * attach receives a page index and calls initUpgrade. onResume also calls initUpgrade. initUpgrade
 * asks MainViewModel for the upgrade config inside a lifecycle coroutine. It then either offers to
 * install an APK that was already downloaded, starts a download behind a progress dialog, or
 * deletes a stale APK. The fields isApkNew, isDownloadAready and updateDialog carry state between
 * these calls so that repeated triggers don't stack dialogs, while EventBus IndexBean events and a
 * double back press handle tab switching and exit.
 */
package com.caldavio.citypackage.ui.activity

import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnDownloadListener
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.azhon.appupdate.utils.Constant
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.caldavio.citypackage.App
import com.caldavio.citypackage.InitManager
import com.caldavio.citypackage.R
import com.caldavio.citypackage.databinding.ActivityMainBinding
import com.caldavio.citypackage.model.bean.IndexBean
import com.caldavio.citypackage.model.bean.UpgradeBean
import com.caldavio.citypackage.ui.fragment.HomeFragment
import com.caldavio.citypackage.ui.fragment.MineFragment
import com.caldavio.citypackage.ui.fragment.VideoFragment
import com.caldavio.citypackage.ui.view.BnvMediator
import com.caldavio.citypackage.utils.KvUtil
import com.caldavio.citypackage.utils.ResUtil
import com.caldavio.citypackage.utils.setDartTheme
import com.caldavio.citypackage.viewmodel.MainViewModel
import com.caldavio.watermelonbattery.ui.adapter.MainAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页，承载底部导航的各个模块
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {

    /**
     * These indices are keys in the fragments map and are also passed to changeTabPage as bottom
     * menu positions, so they must follow the menu's item order.
     */
    companion object {

        // 首页
        const val INDEX_HOME = 0
        // 视频
        const val INDEX_VIDEO = 1
        // 我的
        const val INDEX_MINE = 2
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint; 0 until the first
     * press, so the first press always shows the hint.
     */
    private var firstTime: Long = 0

    // 是否是最新的 Apk
    private var isApkNew: Boolean = false

    // 是否已经下载完成
    private var isDownloadAready: Boolean = false

    /**
     * Scoped to this activity; getUpgradeConfig is called from a coroutine in initUpgrade.
     */
    private val mainViewModel : MainViewModel by viewModels()

    /**
     * The fragments are created once with the activity and handed to MainAdapter, keyed by the tab
     * constants.
     */
    private val fragments = mapOf<Int, Fragment>(
        INDEX_HOME to HomeFragment(),
        INDEX_VIDEO to VideoFragment(),
        INDEX_MINE to MineFragment()
    )

    // 升级对话框
    private var updateDialog: MaterialDialog? = null

    /**
     * Inflated lazily on first use and then reused by every progress dialog; the pb and tv_pb
     * views are looked up from it.
     */
    val updateView: View by lazy {
        View.inflate(this, R.layout.layout_update_dialog, null)
    }

    /**
     * A null tint keeps the icons' own colors. Disabling swipe means pages change only through the
     * bar. An offscreen limit equal to the fragment count (3) keeps every page alive. Tabs whose
     * InitManager flag is set are hidden.
     */
    private fun initBottomTab(bnvMain: BottomNavigationView, vp2Main: ViewPager2) {
        bnvMain.itemIconTintList = null
        vp2Main.isUserInputEnabled = false
        vp2Main.offscreenPageLimit = fragments.size
        with(InitManager) {
            if (isCloseHomeTab) {
                bnvMain.menu.findItem(R.id.navigation_home).isVisible = false
            }

            if (isCloseVideoTab) {
                bnvMain.menu.findItem(R.id.navigation_video).isVisible = false
            }

            if (isCloseMineTab) {
                bnvMain.menu.findItem(R.id.navigation_mine).isVisible = false
            }

        }
    }

    /**
     * 版本更新
     */
    private fun initUpgrade() {
        // The guards return early if the server already reported no update, if a download is
        // running, or if an upgrade dialog is visible. This lets onResume and tab changes call
        // this method repeatedly without restarting downloads or opening duplicate dialogs.
        if (isApkNew) return

        if (DownloadManager.getInstance(App.instance).isDownloading) {
            return
        }

        if (updateDialog?.isShowing == true) {
            return
        }

        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {

            val result = mainViewModel.getUpgradeConfig()

            // On a failed result or null data nothing changes, so the next call asks the server
            // again.
            if (result.isSuccess) {
                val data: UpgradeBean? = result.data
                if (data != null) {

                    // 本地 APK 安装包
                    val localApkFile = File(App.instance.externalCacheDir, getString(R.string.app_name) + ".apk")
                    // A true updateStatus means an update is available; false takes the cleanup
                    // branch at the end.
                    if (data.updateStatus) {

                        // 已经下载了，提示安装
                        if (isDownloadAready && localApkFile.exists()) {
                            // This dialog can't be cancelled, and noAutoDismiss means the button
                            // handler must dismiss it itself before handing the local file to the
                            // installer.
                            updateDialog = MaterialDialog(this@MainActivity).show {
                                cancelable(false)
                                cancelOnTouchOutside(false)
                                noAutoDismiss()
                                title(R.string.install_version)
                                    .message(R.string.install_version_desc)
                                positiveButton(R.string.install) {
                                    it.dismiss()
                                    ApkUtil.installApk(App.instance, Constant.AUTHORITIES, localApkFile)
                                }

                            }

                        } else {
                            // 重置下载完成状态
                            isDownloadAready = false

                            // 需要更新，存在更新包，就删除，重新下载，更新状态
                            if (localApkFile.exists()) {
                                // Deleting any leftover file before downloading keeps an earlier
                                // or partial package from being offered for install.
                                localApkFile.delete()
                            }

                            // Dismissing the old dialog first keeps a single dialog referenced by
                            // updateDialog.
                            if (updateDialog?.isShowing == true) {
                                updateDialog?.dismiss()
                            }

                            // The offer dialog shows the server-supplied updateDesc as its
                            // message.
                            updateDialog = MaterialDialog(this@MainActivity).show {
                                cancelable(false)
                                cancelOnTouchOutside(false)
                                noAutoDismiss()
                                title(R.string.find_new_version)
                                message(text = data.updateDesc)
                                positiveButton(R.string.upgrade) {
                                    it.dismiss()
                                    // The progress dialog is built here but shown only after the
                                    // download has been started below.
                                    val updateProgressDialog = MaterialDialog(this@MainActivity).apply {
                                        cancelable(false)
                                        cancelOnTouchOutside(false)
                                        noAutoDismiss()
                                        title(R.string.upgrading)
                                        customView(view = updateView, scrollable = true)
                                    }

                                    // These views come from the shared updateView, and the
                                    // listener updates them through safe calls.
                                    val pb = updateView.findViewById<ProgressBar>(R.id.pb)
                                    val tvPb = updateView.findViewById<TextView>(R.id.tv_pb)

                                    val configuration = UpdateConfiguration()
                                        .setEnableLog(true)
                                        .setJumpInstallPage(true)
                                        .setShowNotification(true)
                                        .setShowBgdToast(true)
                                        .setOnDownloadListener(object : OnDownloadListener {
                                            override fun start() {
                                            }

                                            // The percentage is derived from the reported sizes.
                                            // For example, max 2048000 and progress 512000 give
                                            // (512000 * 100.0 / 2048000) = 25, shown as "25%".
                                            // When max is 0, the text update is skipped to avoid
                                            // dividing by zero.
                                            override fun downloading(max: Int, progress: Int) {
                                                pb?.run {
                                                    this.max = max
                                                    this.progress = progress
                                                    if (max != 0) {
                                                        val percent = (progress * 100.0 / max).toInt()
                                                        tvPb?.run {
                                                            this.text = "$percent%"
                                                        }
                                                    }
                                                }
                                            }

                                            // Cancel and error behave the same way: the progress
                                            // dialog closes and the error dialog appears, whose
                                            // only button ends the process.
                                            override fun cancel() {
                                                updateProgressDialog.dismiss()
                                                showDownloadErrorDialog()
                                            }

                                            override fun error(e: Exception?) {
                                                updateProgressDialog.dismiss()
                                                showDownloadErrorDialog()
                                            }

                                            // Setting isDownloadAready makes the next initUpgrade
                                            // show the install dialog if localApkFile exists;
                                            // isApkNew stays false, so checks continue.
                                            override fun done(apk: File?) {
                                                isDownloadAready = true
                                                updateProgressDialog.dismiss()
                                            }
                                        })
                                    // The APK name given to the download matches the name used for
                                    // localApkFile.
                                    DownloadManager.getInstance(App.instance)
                                        .setApkName(getString(R.string.app_name) + ".apk")
                                        .setApkUrl(data.downloadUrl)
                                        .setSmallIcon(R.mipmap.icon_app)
                                        .setConfiguration(configuration)
                                        .download()

                                    updateProgressDialog.show()
                                }

                                // Only optional updates get a cancel button; a forced update can
                                // be left only by upgrading.
                                if (!data.forceUpdate) {
                                    negativeButton(R.string.cancel) {
                                        it.dismiss()
                                    }
                                }

                            }

                        }

                    } else {
                        // Once the server reports no update, every later initUpgrade returns at
                        // the first guard, and any leftover APK is removed.
                        isApkNew = true

                        // 不需要更新，检测是否有更新包存在，有自动删除
                        if (localApkFile.exists()) {
                            localApkFile.delete()
                        }
                    }
                }

            }
        }

    }

    /**
     * 显示下载失败提示框
     */
    private fun showDownloadErrorDialog() {
        // The dialog can't be cancelled; confirming kills the app's own process.
        MaterialDialog(this).show {
            cancelable(false)
            cancelOnTouchOutside(false)
            noAutoDismiss()
            title(R.string.apk_download_error)
                .message(R.string.apk_download_error_desc)
            positiveButton(R.string.confirm) {
                Process.killProcess(Process.myPid())
            }

        }
    }

    /**
     * 滑动至某个页面
     */
    fun changeTabPage(index: Int) {
        // index is used as a menu position, so it must be between 0 and the item count minus one.
        // Hidden items still count. Does nothing while binding is null.
        binding?.run {
            // 切换到对应的 Tab 页面
            bnvMain.selectedItemId = bnvMain.menu.getItem(index).itemId
        }

    }

    /**
     * Runs the screen setup: theme, first-open flag, adapter and mediator.
     */
    override fun initData() {

        // 设置白底黑字
        setDartTheme(true)

        // 标记已非首次打开
        KvUtil.encodeBoolean("key_is_first_open_app", false)

        // All setup is skipped if binding is null.
        binding?.run {

            // 注册页面展示适配器
            vp2Main.adapter = MainAdapter(this@MainActivity, fragments)

            // initBottomTab is passed to the mediator as its setup lambda. Each index delivered to
            // the attach callback triggers an upgrade check; the when branches currently do
            // nothing.
            BnvMediator(bnvMain, vp2Main, lifecycle, { bnv, vp -> initBottomTab(bnv, vp) }).attach {
                initUpgrade()
                when (it) {
                    INDEX_HOME -> {
                    }
                    INDEX_MINE -> {
                    }
                    else -> {
                    }
                }

            }
        }

    }

    /**
     * Returning true asks the base class to use EventBus, which the onEvent subscriber depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread for each posted IndexBean; its index follows the same position
     * rule as changeTabPage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(indexBean: IndexBean) {
        changeTabPage(indexBean.index)
    }

    /**
     * Example: a back press at 1000 ms shows the hint and stores the time. A second press at 2500
     * ms gives 1500 < 2000, so the activity finishes. A press at 3500 ms would instead show the
     * hint again. Back is always consumed, and other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val secondTime = System.currentTimeMillis()
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (secondTime - firstTime < 2000) {
                finish()
            } else {
                ToastUtils.showShort(ResUtil.getString(R.string.app_exit_hint))
                firstTime = System.currentTimeMillis()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The upgrade check is repeated whenever the screen returns to the foreground, for example
     * after leaving the install page.
     */
    override fun onResume() {
        super.onResume()
        initUpgrade()
    }

}
