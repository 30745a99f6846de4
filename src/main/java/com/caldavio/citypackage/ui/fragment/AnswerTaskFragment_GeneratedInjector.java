/*
 * Declares the entry point, installed in the fragment component, through which Hilt fills the
 * injected members of an AnswerTaskFragment.
 */
package com.caldavio.citypackage.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswerTaskFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnswerTaskFragment_GeneratedInjector {
  void injectAnswerTaskFragment(AnswerTaskFragment answerTaskFragment);
}
