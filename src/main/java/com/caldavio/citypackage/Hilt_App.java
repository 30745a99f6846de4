/*
 * Abstract application base that owns the singleton Hilt component. The component manager holds a
 * supplier that builds the Dagger singleton component with an application-context module, and
 * generatedComponent hands out whatever the manager returns.
 */
package com.caldavio.citypackage;

import com.caldavio.citypackage.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base for App that holds the application's Hilt component, which every activity and fragment
 * component is created from.
 */
public abstract class Hilt_App extends BaseApplication implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // Hilt_App.this is the enclosing application, so the context the module provides is this
      // instance even though the code runs inside the anonymous supplier.
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
