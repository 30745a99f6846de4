/*
 * Activity that hosts one fragment chosen at run time. initData reads the fragment class and its
 * argument bundle from the intent and adds the fragment to the container. An optional listener set
 * through setOnBackPressedListener replaces the default back handling.
 */
package com.caldavio.citypackage.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.caldavio.citypackage.R
import com.caldavio.citypackage.constants.BaseNameConstants
import com.caldavio.citypackage.databinding.ActivityCommonBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts one fragment: the class comes from the KEY_CLASS extra, its arguments from KEY_BUNDLE_FRAG.
 */
@AndroidEntryPoint
class CommonActivity : Hilt_CommonActivity<ActivityCommonBinding>() {

    private var onBackPressedListener: (() -> Unit)? = null

    fun setOnBackPressedListener(listener: () -> Unit) {
        onBackPressedListener = listener
    }

    override fun initData() {
        // After a recreation the fragment manager has restored the fragment already.
        if (supportFragmentManager.findFragmentById(R.id.fl_common_container) != null) return
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        val clazz = intent.getSerializableExtra(BaseNameConstants.KEY_CLASS) as? Class<out Fragment>
        // A missing extra, or one that is not a Class, ends the activity instead of leaving the
        // container empty.
        if (clazz == null) {
            finish()
            return
        }
        // Instantiating through the fragment factory by class name follows the same path the
        // manager uses when it restores fragments. A missing bundle becomes an empty one, so the
        // fragment never gets null arguments.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, clazz.name)
        fragment.arguments = intent.getBundleExtra(BaseNameConstants.KEY_BUNDLE_FRAG) ?: Bundle()
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_common_container, fragment)
            .commit()
    }

    override fun onBackPressed() {
        val listener = onBackPressedListener
        if (listener != null) {
            listener()
        } else {
            super.onBackPressed()
        }
    }
}
