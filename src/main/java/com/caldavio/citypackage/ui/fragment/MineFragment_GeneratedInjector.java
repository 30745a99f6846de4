/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which that component
 * injects the members of a MineFragment.
 */
package com.caldavio.citypackage.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MineFragment.class
)
@GeneratedEntryPoint
public interface MineFragment_GeneratedInjector {
  void injectMineFragment(
      MineFragment untypedMineFragment);
}
