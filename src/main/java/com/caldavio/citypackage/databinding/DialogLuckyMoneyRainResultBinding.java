/*
 * Holds typed references into the dialog_lucky_money_rain_result layout: its FrameLayout root, the
 * ImageView iv_dissmis and the TextView tv_reward. inflate creates the views, and bind looks up
 * both children. If one is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 红包雨结果
 */
public final class DialogLuckyMoneyRainResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDissmis;

  /**
   * bind requires this id to resolve to a TextView. A view of another class there fails the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final TextView tvReward;

  private DialogLuckyMoneyRainResultBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDissmis, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivDissmis = ivDissmis;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyMoneyRainResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyMoneyRainResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only supplies layout params. It is attached to below, and only
    // when the flag is true.
    View root = inflater.inflate(R.layout.dialog_lucky_money_rain_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyMoneyRainResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_dissmis is looked up first, so its absence is the one reported even if tv_reward is
      // missing too.
      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      return new DialogLuckyMoneyRainResultBinding((FrameLayout) rootView, ivDissmis, tvReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
