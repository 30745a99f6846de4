package com.caldavio.citypackage.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MobileBindViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Shares the one stateless instance instead of allocating per request.
  public static MobileBindViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // The provided key must not be null; Dagger throws if it ever is.
    return Preconditions.checkNotNullFromProvides(MobileBindViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class gives a lazily created, thread-safe single factory since it has no state.
  public static final class InstanceHolder {
    private static final MobileBindViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileBindViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static MobileBindViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
