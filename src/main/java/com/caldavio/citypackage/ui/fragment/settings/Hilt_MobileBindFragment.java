/*
 * Adds one-time Hilt member injection to a BaseFragment subclass that is a MobileBindFragment. On
 * the first attach, the host context is wrapped through FragmentComponentManager, and that first
 * wrap starts injection through the component held by the lazily built component manager. Both
 * getContext() and the layout inflater hand out wrapped contexts, and ViewModels default to Hilt's
 * fragment factory.
 */
package com.caldavio.citypackage.ui.fragment.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MobileBindFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {private ContextWrapper componentContext;

  /**
   * Built at most once by componentManager(); volatile so the unlocked read there sees a fully
   * published manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Monitor used only by componentManager() to serialize the first creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Lazily initialize our {@link ContextWrapper}.
   */
  private void initializeComponentContext() {
    // Null only until the first attach, and later attaches keep the first wrapper, so injection
    // starts from here at most once per instance.
    if (componentContext == null) {
      // This wrapper is what getContext() returns from now on.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectIfNeeded();
    }
  }

  /**
   * Creates a new {@link FragmentComponentManager} for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectIfNeeded() {
    // Members are injected only once per fragment instance.
    if (!injected) {
      // The flag is set before the injector runs, so a reentrant call skips it; the casts require
      // the concrete instance to be a MobileBindFragment.
      injected = true;
      ((MobileBindFragment_GeneratedInjector) this.generatedComponent()).injectMobileBindFragment(UnsafeCasts.<MobileBindFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    // Delegates to componentManager(), so the first call here also creates the manager.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before the first onAttach, since componentContext is only assigned there.
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this);
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so that super.getContext() yields the new host when the wrapper is
    // built.
    super.onAttach(context);
    initializeComponentContext();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context the same way, so views inflated by this fragment get a context
    // tied to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState),
        this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked null check skips the lock once the manager exists; the second check inside
    // stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // If a wrapper already exists, the new activity must be the one it wraps, else the check
    // fails; the same activity keeps the old wrapper and injection.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
  }
}
