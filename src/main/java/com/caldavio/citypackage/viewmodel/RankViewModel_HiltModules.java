/*
 * Makes RankViewModel available through Hilt's string-keyed view model map. KeyModule publishes
 * the class name into the activity-retained key set. BindsModule binds the instance into the
 * ViewModel map within the view model component. The literal in provide and the StringKey value
 * are the same fully qualified name and must change together.
 */
package com.caldavio.citypackage.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RankViewModel.class
)
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class RankViewModel_HiltModules {
  // The outer class only groups the nested modules, so its constructor is private.
  private RankViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Added to the HiltViewModelMap.KeySet set; there is one contribution per view model class.
      return "com.caldavio.citypackage.viewmodel.RankViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.caldavio.citypackage.viewmodel.RankViewModel")
    public abstract ViewModel binds(RankViewModel vm);
  }
}
