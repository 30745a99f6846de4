/*
 * Makes TaskViewModel available through Hilt's view model map. KeyModule adds the class name to
 * the key set held by the activity-retained component. BindsModule maps that same name to the
 * TaskViewModel instance in the view model component. The two string literals must stay equal to
 * each other and to the class's fully qualified name.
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
    topLevelClass = TaskViewModel.class
)
@SuppressWarnings({
    "cast",
    "deprecation",
    "nullness:initialization.static.field.uninitialized"
})
public final class TaskViewModel_HiltModules {
  // The private constructor prevents instances; the class exists only to hold the two modules.
  private TaskViewModel_HiltModules() {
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
      // Contributed with @IntoSet under the HiltViewModelMap.KeySet qualifier, alongside the names
      // from the other view model modules.
      return "com.caldavio.citypackage.viewmodel.TaskViewModel";
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.caldavio.citypackage.viewmodel.TaskViewModel")
    public abstract ViewModel binds(TaskViewModel vm);
  }
}
