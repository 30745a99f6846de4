package com.caldavio.citypackage.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CommonActivity that wires Hilt injection into onCreate before any subclass code runs.
 */
public abstract class Hilt_CommonActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock, so no code synchronizing on the activity itself can hold up manager creation.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Not volatile; in this class inject() is only called from onCreate, which runs on the main
   * thread.
   */
  private boolean injected = false;

  /**
   * This method returns the ActivityComponentManager for this Activity.
   */
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking; volatile makes the published manager visible to other threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new instance of the component manager for this Activity.
   */
  public ActivityComponentManager createComponentManager() {
    // componentManager() calls this at most once per activity, under the lock.
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    // The component is created on first use through the manager.
    return componentManager().generatedComponent();
  }

  /**
   * Inject this Activity, if not already injected.
   *
   * <p>This method is idempotent and can be called multiple times.
   */
  public void inject() {
    // The cast below holds because @InstallIn(ActivityComponent.class) on
    // CommonActivity_GeneratedInjector makes the activity component implement it.
    if (!injected) {
      // Set before injecting so a re-entrant call cannot inject twice.
      injected = true;
      ((CommonActivity_GeneratedInjector) generatedComponent()).injectCommonActivity(UnsafeCasts.<CommonActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested without an explicit factory are created through Hilt.
    return DefaultViewModelFactories.getActivityFactory(this);
  }

  @Override
  @CallSuper
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Must precede super.onCreate so injected fields exist when base setup and restored fragments
    // use them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
