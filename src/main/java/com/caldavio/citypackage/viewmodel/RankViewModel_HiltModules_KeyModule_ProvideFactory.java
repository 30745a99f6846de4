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
public final class RankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always hands back the same shared instance.
  public static RankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    // Null from the key provider is rejected by Dagger with an exception.
    return Preconditions.checkNotNullFromProvides(RankViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder idiom: the single stateless instance is created on first use, thread-safely.
  public static final class InstanceHolder {
    private static final RankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static RankViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
