/*
 * Extension helpers that connect Android views, fragments and activities to UI libraries. Images
 * load through Glide scoped to a given fragment, clicks pass through RxBinding streams that keep
 * only the first click in each time window, and rounded backgrounds come from RoundShapeBuilder
 * using a radius given in dp. The location flow requests permission only when it is missing, and
 * after a denial it shows a non-cancelable dialog that leads to the app details settings.
 * startFragment packs a fragment class and a bundle into an Intent for CommonActivity, and
 * toBeanList parses a JSON array with Gson through a reified type token.
 */
package com.caldavio.citypackage.utils

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding4.view.clicks
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.caldavio.citypackage.R
import com.caldavio.citypackage.base.CommonActivity
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.ui.view.RoundShapeBuilder
import com.caldavio.common.utils.logTest
import io.reactivex.rxjava3.functions.Consumer
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.concurrent.TimeUnit

/**
 * 下拉刷新传 true，上拉加载传 false
 */
inline fun RefreshLayout.initRefresh(crossinline block: (Boolean, RefreshLayout) -> Unit) {
    // Load-more is switched on every time, and one block serves both gestures, told apart only by
    // the Boolean flag passed with the layout.
    setEnableLoadMore(true)
    setOnRefreshListener(object : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            block(true, refreshLayout)
        }

    })
    setOnLoadMoreListener(object : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            block(false, refreshLayout)
        }

    })
}

/**
 * 基于fragment加载 本地资源
 * @param res
 */

fun ImageView.loadResImgInFragment(
    fragment: Fragment,
    @DrawableRes res: Int,
    @DrawableRes placeholder: Int = R.drawable.shape_pic_placeholder_default
) {
    // Glide.with(fragment) binds the request to that fragment's lifecycle, and centerCrop fills
    // the view by cropping whatever overflows.
    Glide.with(fragment)
        .load(res)
        .centerCrop()
        .placeholder(placeholder)
        .into(this)
}

/**
 * 加载网络图片 Drawable 缩放
 */
fun ImageView.loadUriBitmapInFragment(
    fragment: Fragment,
    url: String,
    @DrawableRes placeholder: Int = R.drawable.shape_pic_placeholder_default
) {
    // The CustomTarget is created without a size, so Glide decodes at the original image size
    // rather than the ImageView's measured size before centerInside is applied.
    Glide.with(fragment)
        .load(url)
        .centerInside()
        .placeholder(placeholder)
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                setImageDrawable(resource)
            }

            // The placeholder shows while loading, and on failure the error (or placeholder)
            // drawable Glide passes in.
            override fun onLoadStarted(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
            }

            // Glide may recycle the image once the request is cleared, so the view lets go of it.
            override fun onLoadCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }
        })
}
/**
 * 基于fragment加载网络图
 */
fun ImageView.loadUriImgInFragment(
    fragment: Fragment,
    url: String,
    @DrawableRes placeholder: Int = R.drawable.shape_pic_placeholder_default
) {
    Glide.with(fragment)
        .load(url)
        .centerCrop()
        .placeholder(placeholder)
        .into(this)
}
/**
 * 申请定位权限，被拒绝时提示去设置页开启
 */
fun FragmentActivity.requestForPermissions() {
    // Only the location permission is ever added, so the list ends up either empty or with one
    // entry.
    val permissionList by lazy {
        ArrayList<String>()
    }
    if (!isLocationPerGranted()) {
        permissionList.add(PermissionConstants.LOCATION)
    }
    // With nothing missing, the function returns early, so neither the request nor the dialog
    // happens.
    if (permissionList.isEmpty()) {
        return
    }
    // The rationale listener always calls again(true), so a permission denied earlier is asked for
    // again without any explanation screen.
    PermissionUtils.
    permission(*permissionList.toTypedArray()).
    rationale(PermissionUtils.OnRationaleListener { activity, shouldRequest ->
        shouldRequest.again(true)
    }).
    callback(object : PermissionUtils.FullCallback {
        override fun onGranted(permissionsGranted: MutableList<String>) {
            logTest(permissionsGranted.toString())
        }

        override fun onDenied(
            permissionsDeniedForever: MutableList<String>,
            permissionsDenied: MutableList<String>
        ) {
            // locationPer gathers the names of permissions still missing, joined with commas. With
            // only the location check, it holds at most one name.
            var locationPer = ""
            if (!isLocationPerGranted()) {
                locationPer += if (locationPer.isEmpty()) getString(R.string.location_permissons) else ",${getString(R.string.location_permissons)}"
            }

            if (locationPer.isNotEmpty()) {
                // The format string's placeholder receives the gathered permission names.
                val shouldAgreePermissionDialog =
                    String.format(getString(R.string.shouldagree_sdrequest), locationPer)
                // With cancelable(false), the dialog can only be left through OK, which opens the
                // app details settings page.
                val dialog =
                    MaterialDialog(this@requestForPermissions)
                        .cancelable(false)
                dialog.title(R.string.apply_permissons)
                dialog.message(text = shouldAgreePermissionDialog)
                dialog.positiveButton(R.string.ok) {
                    it.dismiss()
                    PermissionUtils.launchAppDetailsSettings()
                }
                dialog.show()
            }
        }
    }).request()
}


/**
 * 点击事件
 */
fun View.rewardClick(listener: View.OnClickListener) {
    // Uses a 5000 ms window, so for five seconds after a handled click, further clicks are
    // dropped.
    this.throttleClick(listener, 5000)
}

/**
 * 点击事件
 */
fun View.rewardClickF(onClick: (View) -> Unit) {
    this.throttleClickF(5000, onClick)
}

fun View.roundBg(
    radius: Float = 0f,
    solidColor: Int = Color.WHITE,
    shape: Int = GradientDrawable.RECTANGLE
) {
    val roundShapeBuilder = RoundShapeBuilder()
    // The dp radius is converted to pixels. For example, 8f on a screen with density 2 gives about
    // 16 px.
    roundShapeBuilder.radius = AutoSizeUtils.dp2px(context, radius)
    roundShapeBuilder.solidColor = solidColor
    roundShapeBuilder.shape = shape
    background = roundShapeBuilder.build()
}


fun View.roundThemeColorBg(
    radius: Float = 0f,
    shape: Int = GradientDrawable.RECTANGLE
) {
    val roundShapeBuilder = RoundShapeBuilder()
    roundShapeBuilder.radius = AutoSizeUtils.dp2px(context, radius)
    // Same as roundBg, except the fill colour is read from the theme_color resource.
    roundShapeBuilder.solidColor = ContextCompat.getColor(context, R.color.theme_color)
    roundShapeBuilder.shape = shape
    background = roundShapeBuilder.build()
}

/**
 * Passing true gives a dark status bar font, which suits light backgrounds. The settings take
 * effect on init().
 */
fun Fragment.setDartTheme(isDartTheme: Boolean) {
    ImmersionBar.with(this)
        .statusBarDarkFont(isDartTheme)
        .init()
}

fun View.setPaddingSmart() {
    StatusBarUtil.setPaddingSmart(context, this)

}


/**
 * Returns true only when permission is granted but location services are off, after the dialog is
 * shown, so callers can stop their own flow. Otherwise it returns false with no UI.
 */
fun FragmentActivity.showOpenGpsSettings(): Boolean {
    if (isLocationPerGranted() && !isLocationEnabled()) {
        MaterialDialog(this).show {
            title(R.string.location_serivce_close)
            message(R.string.location_serivce_close_desc)
            positiveButton(R.string.ok) {
                openGpsSettings()
            }
            negativeButton(R.string.cancel)
        }
        return true
    }
    return false
}


/**
 * 对代码的增强 避免创建Intent 重复的工作
 */
inline fun <reified T : Fragment> AppCompatActivity.startFragment(bundle: Bundle? = null){
    // The fragment class goes in as a Serializable extra, and an empty Bundle replaces null so
    // CommonActivity always receives one.
    val intent = Intent(this,CommonActivity::class.java)
    intent.putExtra(BaseNameConstants.KEY_CLASS,T::class.java)
    intent.putExtra(BaseNameConstants.KEY_BUNDLE_FRAG,bundle ?: Bundle())
    this.startActivity(intent)
}

/**
 * 防暴击
 */

@SuppressLint("CheckResult")
fun View.throttleClick(listener: View.OnClickListener, windowDuration: Long = 1000) {
    // clicks() installs the view's click listener, replacing any earlier one. throttleFirst passes
    // the first click and ignores others until the window ends. With a 1000 ms window, clicks at
    // 0, 400 and 1200 ms give callbacks at 0 and 1200.
    clicks()
        .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
        .subscribe(Consumer<Unit> {
            listener.onClick(this)
        })
}


/**
 * 防暴击
 */

@SuppressLint("CheckResult")
fun View.throttleClickF(windowDuration: Long = 1000, onClick: (View) -> Unit) {
    // Works like throttleClick but takes a lambda, and the window comes first so the lambda can
    // trail the call.
    clicks()
        .throttleFirst(windowDuration, TimeUnit.MILLISECONDS)
        .subscribe(Consumer<Unit> {
            onClick(this)
        })
}

inline fun <reified T> String.toBeanList(): List<T> {
    // Because T is reified, the TypeToken captures the real element type. Without it, erasure
    // would leave Gson only a raw List to fill.
    val type = object : TypeToken<List<T>>() {}.type
    return Gson().fromJson(this, type)
}


/**
 * Activity counterpart of the Fragment overload above, with the same dark-font behaviour.
 */
fun AppCompatActivity.setDartTheme(isDartTheme: Boolean) {
    ImmersionBar.with(this)
        .statusBarDarkFont(isDartTheme)
        .init()
}
