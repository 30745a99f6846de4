/*
 * Declares the FragmentComponent entry point that Hilt_WifiListFragment casts its component to,
 * calling injectWifiListFragment once per fragment instance.
 */
package com.caldavio.citypackage.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WifiListFragment.class
)
@GeneratedEntryPoint
public interface WifiListFragment_GeneratedInjector {
  void injectWifiListFragment(WifiListFragment untypedWifiListFragment);
}
