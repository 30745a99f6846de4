/*
 * Binds the dialog_tili_get layout to typed fields. inflate builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind looks up eleven child views by id in a fixed
 * order and stops at the first one missing. Otherwise it passes them with the root to the private
 * constructor, so callers read the public fields instead of repeating lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.caldavio.citypackage.R;

public final class DialogTiliGetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final FrameLayout flTili1;

  @NonNull
  public final FrameLayout flTili2;

  @NonNull
  public final FrameLayout flTili3;

  @NonNull
  public final LottieAnimationView ivAnim1;

  @NonNull
  public final LottieAnimationView ivAnim2;

  @NonNull
  public final LottieAnimationView ivAnim3;

  @NonNull
  public final ImageView ivDissmis;

  @NonNull
  public final TextView tvTilizhi1;

  @NonNull
  public final TextView tvTilizhi2;

  @NonNull
  public final TextView tvTilizhi3;

  private DialogTiliGetBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull FrameLayout flTili1, @NonNull FrameLayout flTili2, @NonNull FrameLayout flTili3,
      @NonNull LottieAnimationView ivAnim1, @NonNull LottieAnimationView ivAnim2,
      @NonNull LottieAnimationView ivAnim3, @NonNull ImageView ivDissmis,
      @NonNull TextView tvTilizhi1, @NonNull TextView tvTilizhi2, @NonNull TextView tvTilizhi3) {
    this.rootView = rootView;
    this.cv = cv;
    this.flTili1 = flTili1;
    this.flTili2 = flTili2;
    this.flTili3 = flTili3;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivAnim3 = ivAnim3;
    this.ivDissmis = ivDissmis;
    this.tvTilizhi1 = tvTilizhi1;
    this.tvTilizhi2 = tvTilizhi2;
    this.tvTilizhi3 = tvTilizhi3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTiliGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTiliGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a given parent still supplies the root's layout params. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tili_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTiliGetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.fl_tili1;
      FrameLayout flTili1 = rootView.findViewById(id);
      if (flTili1 == null) {
        break missingId;
      }

      id = R.id.fl_tili2;
      FrameLayout flTili2 = rootView.findViewById(id);
      if (flTili2 == null) {
        break missingId;
      }

      id = R.id.fl_tili3;
      FrameLayout flTili3 = rootView.findViewById(id);
      if (flTili3 == null) {
        break missingId;
      }

      id = R.id.iv_anim1;
      LottieAnimationView ivAnim1 = rootView.findViewById(id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = R.id.iv_anim2;
      LottieAnimationView ivAnim2 = rootView.findViewById(id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = R.id.iv_anim3;
      LottieAnimationView ivAnim3 = rootView.findViewById(id);
      if (ivAnim3 == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.tv_tilizhi1;
      TextView tvTilizhi1 = rootView.findViewById(id);
      if (tvTilizhi1 == null) {
        break missingId;
      }

      id = R.id.tv_tilizhi2;
      TextView tvTilizhi2 = rootView.findViewById(id);
      if (tvTilizhi2 == null) {
        break missingId;
      }

      id = R.id.tv_tilizhi3;
      TextView tvTilizhi3 = rootView.findViewById(id);
      if (tvTilizhi3 == null) {
        break missingId;
      }

      // The cast needs the passed view to be a FrameLayout; any other type throws
      // ClassCastException here, after every lookup has passed.
      return new DialogTiliGetBinding((FrameLayout) rootView, cv, flTili1, flTili2, flTili3,
          ivAnim1, ivAnim2, ivAnim3, ivDissmis, tvTilizhi1, tvTilizhi2, tvTilizhi3);
    }
    // Reached only by a break, so id holds the resource id of the first view not found;
    // getResourceName turns it into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
