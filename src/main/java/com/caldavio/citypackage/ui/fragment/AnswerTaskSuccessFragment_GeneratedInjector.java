/*
 * Declares the entry point, installed in the fragment component, through which Hilt supplies the
 * injected members of an AnswerTaskSuccessFragment instance.
 */
package com.caldavio.citypackage.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AnswerTaskSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AnswerTaskSuccessFragment_GeneratedInjector {
  void injectAnswerTaskSuccessFragment(AnswerTaskSuccessFragment answerTaskSuccessFragment);
}
