/*
 * Registers MobileBindViewModel with Hilt's view model lookup in two parts. KeyModule adds the
 * class name to the key set in the activity-retained component. BindsModule places the view model
 * into the string-keyed ViewModel map in the view model component. Both string literals key the
 * same view model, so they must stay identical to each other and to the class's fully qualified
 * name.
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
    topLevelClass = MobileBindViewModel.class
)
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class MobileBindViewModel_HiltModules {
  // The private constructor keeps this holder from being instantiated; it only groups the two
  // nested modules.
  private MobileBindViewModel_HiltModules() {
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
      // This name is contributed into the set marked HiltViewModelMap.KeySet, so each registered
      // view model adds one entry.
      return "com.caldavio.citypackage.viewmodel.MobileBindViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.caldavio.citypackage.viewmodel.MobileBindViewModel")
    public abstract ViewModel binds(MobileBindViewModel vm);
  }
}
