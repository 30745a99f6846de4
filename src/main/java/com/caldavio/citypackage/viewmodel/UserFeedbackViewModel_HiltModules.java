/*
 * Registers UserFeedbackViewModel with Hilt's view model lookup. KeyModule adds the class name to
 * the HiltViewModelMap key set in the activity-retained component. BindsModule enters the view
 * model into the string-keyed ViewModel map in the view model component. Both literals key the
 * same class, so they must stay identical and match its fully qualified name.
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
    topLevelClass = UserFeedbackViewModel.class
)
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class UserFeedbackViewModel_HiltModules {
  // This holder of the two nested modules cannot be instantiated because its constructor is
  // private.
  private UserFeedbackViewModel_HiltModules() {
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
      // Each view model module contributes one name like this to the HiltViewModelMap.KeySet set.
      return "com.caldavio.citypackage.viewmodel.UserFeedbackViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.caldavio.citypackage.viewmodel.UserFeedbackViewModel")
    public abstract ViewModel binds(UserFeedbackViewModel vm);
  }
}
