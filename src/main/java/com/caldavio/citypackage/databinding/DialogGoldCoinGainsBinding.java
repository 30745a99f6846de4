/*
 * Inflates the dialog_gold_coin_gains layout, or wraps a copy of it that was already inflated, and
 * keeps typed references to its FrameLayout root and eight child views. Both inflate overloads end
 * in bind. bind looks up each required view by id in a fixed order and throws on the first one it
 * cannot find. Every field is final and is set once in the private constructor.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 金币收益弹窗
 */
public final class DialogGoldCoinGainsBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to FrameLayout, so a layout whose top element
   * is any other class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout flContainerAdDialog;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvDoubleGet;

  @NonNull
  public final TextView tvGl;

  @NonNull
  public final TextView tvTitle;

  private DialogGoldCoinGainsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBlur, @NonNull CardView cv,
      @NonNull RelativeLayout flContainerAdDialog, @NonNull ImageView ivDissmis,
      @NonNull ImageView ivTitle, @NonNull TextView tvDoubleGet, @NonNull TextView tvGl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.cv = cv;
    this.flContainerAdDialog = flContainerAdDialog;
    this.ivDissmis = ivDissmis;
    this.ivTitle = ivTitle;
    this.tvDoubleGet = tvDoubleGet;
    this.tvGl = tvGl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoldCoinGainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoldCoinGainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root itself and not the
    // parent. The parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_gold_coin_gains, parent, false);
    // A true flag with a null parent throws NullPointerException here, so callers that attach must
    // pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoldCoinGainsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById. On a break, id therefore holds the first
    // missing view, and later views are never checked. For example, if cl_blur is found but cv is
    // not, the message names cv.
    missingId: {
      id = R.id.cl_blur;
      ConstraintLayout clBlur = rootView.findViewById(id);
      if (clBlur == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_container_ad_dialog;
      RelativeLayout flContainerAdDialog = rootView.findViewById(id);
      if (flContainerAdDialog == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_double_get;
      TextView tvDoubleGet = rootView.findViewById(id);
      if (tvDoubleGet == null) {
        break missingId;
      }

      id = R.id.tv_gl;
      TextView tvGl = rootView.findViewById(id);
      if (tvGl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogGoldCoinGainsBinding((FrameLayout) rootView, clBlur, cv, flContainerAdDialog,
          ivDissmis, ivTitle, tvDoubleGet, tvGl, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
