/*
 * Declares the FragmentComponent entry point that Hilt_MobileBindFragment casts its component to,
 * calling injectMobileBindFragment once per fragment instance.
 */
package com.caldavio.citypackage.ui.fragment.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MobileBindFragment.class
)
@GeneratedEntryPoint
public interface MobileBindFragment_GeneratedInjector {
  void injectMobileBindFragment(MobileBindFragment untypedMobileBindFragment);
}
