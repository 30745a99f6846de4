/*
 * Entry point installed in the activity component. Hilt_LuckyPkgRainActivity casts that component
 * to this interface and calls its one method to inject a LuckyPkgRainActivity's members.
 */
package com.caldavio.citypackage.ui.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LuckyPkgRainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LuckyPkgRainActivity_GeneratedInjector {
  void injectLuckyPkgRainActivity(LuckyPkgRainActivity luckyPkgRainActivity);
}
