/*
 * Interface of lifecycle callbacks that each receive the owner, all with empty bodies, so
 * implementers override only the events they need. onAny also receives the event and accepts a
 * null owner.
 */
package com.caldavio.citypackage.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callbacks with empty defaults; implementers pick the ones they need.
 */
interface BaseLifecycleObserver : LifecycleObserver {
    fun onCreate(owner: LifecycleOwner) {}

    fun onStart(owner: LifecycleOwner) {}

    fun onResume(owner: LifecycleOwner) {}

    fun onPause(owner: LifecycleOwner) {}

    fun onStop(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}

    fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {}
}
