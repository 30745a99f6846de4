/*
 * Binds the activity_common layout, whose root FrameLayout is itself the container exposed as
 * flCommonContainer. Callers either inflate the layout or pass an already inflated root to bind.
 * Both paths end in bind, which builds the holder through the private constructor.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 通用结构
 */
public final class ActivityCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because the layout's root doubles as the container.
   * Children added here land directly under the root.
   */
  @NonNull
  public final FrameLayout flCommonContainer;

  private ActivityCommonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCommonContainer) {
    this.rootView = rootView;
    this.flCommonContainer = flCommonContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without attaching
    // anything. Attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.activity_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched by ID, so rootView must be a FrameLayout or a
    // ClassCastException is thrown here.
    FrameLayout flCommonContainer = (FrameLayout) rootView;

    return new ActivityCommonBinding((FrameLayout) rootView, flCommonContainer);
  }
}
