package com.caldavio.citypackage.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by the first ViewBinding type argument found up the superclass
 * chain (so it also works through a generic Hilt_X in between), calling the binding's static
 * inflate(LayoutInflater, ViewGroup, boolean).
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB : ViewBinding> inflateBinding(
    clazz: Class<*>,
    inflater: LayoutInflater,
    parent: ViewGroup?
): VB {
    var c: Class<*>? = clazz
    while (c != null) {
        val type = c.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // Only a type argument that is a concrete class counts; a type variable such as VB
                // on a generic intermediate base is skipped and the search moves one superclass
                // up.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    val inflate = arg.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    // The receiver is null because inflate is static; attachToParent is false
                    // because setContentView or the fragment manager attaches the root.
                    return inflate.invoke(null, inflater, parent, false) as VB
                }
            }
        }
        c = c.superclass
    }
    // Reached when no class up to Object binds VB to a concrete ViewBinding class.
    throw IllegalStateException("No ViewBinding type argument found for ${clazz.name}")
}

/**
 * Base of every activity: sets the content from the VB binding, then calls initData().
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    var binding: VB? = null
        protected set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb: VB = inflateBinding(javaClass, layoutInflater, null)
        binding = vb
        setContentView(vb.root)
        // useEventBus() must return the same value here and in onDestroy, or register and
        // unregister go unpaired.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        // Runs after setContentView, so initData can rely on binding being set.
        initData()
    }

    open fun initData() {
    }

    /**
     * Subclasses that declare @Subscribe methods return true to be registered while alive.
     */
    open fun useEventBus(): Boolean = false

    override fun onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
