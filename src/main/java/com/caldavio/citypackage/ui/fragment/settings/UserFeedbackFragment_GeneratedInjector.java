/*
 * Declares the FragmentComponent entry point that Hilt_UserFeedbackFragment casts its component
 * to, calling injectUserFeedbackFragment once per fragment instance.
 */
package com.caldavio.citypackage.ui.fragment.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = UserFeedbackFragment.class
)
@GeneratedEntryPoint
public interface UserFeedbackFragment_GeneratedInjector {
  void injectUserFeedbackFragment(UserFeedbackFragment untypedUserFeedbackFragment);
}
