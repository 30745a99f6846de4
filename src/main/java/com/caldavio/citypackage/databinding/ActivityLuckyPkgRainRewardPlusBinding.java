/*
 * Binds the activity_lucky_pkg_rain_reward_plus layout, whose entire content is a single TextView
 * root with no children to look up. inflate creates and optionally attaches that view, and bind
 * wraps it.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 红包雨奖励加号
 */
public final class ActivityLuckyPkgRainRewardPlusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The root is the only view held, so getRoot is how callers reach the TextView itself.
   */
  private ActivityLuckyPkgRainRewardPlusBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyPkgRainRewardPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyPkgRainRewardPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lucky_pkg_rain_reward_plus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyPkgRainRewardPlusBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this test turns a null argument into a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    return new ActivityLuckyPkgRainRewardPlusBinding((TextView) rootView);
  }
}
