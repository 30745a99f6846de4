/*
 * Gives typed access to the dialog_redpackage layout: a FrameLayout root, a ConstraintLayout, a
 * RelativeLayout, three ImageViews and a TextView. inflate creates the tree and passes it to bind.
 * bind looks up the six views in a fixed order and throws on the first one absent. Fields are
 * final, so a newly inflated layout needs a new instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogRedpackageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clBlur;

  /**
   * The view with id cl_root must be a RelativeLayout. bind's assignment casts it, so any other
   * tag in the XML fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout clRoot;

  /**
   * The id here is iv_dismiss, not the iv_dissmis used by other dialogs, so they are separate R.id
   * constants.
   */
  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final TextView tvUsername;

  private DialogRedpackageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBlur, @NonNull RelativeLayout clRoot,
      @NonNull ImageView ivDismiss, @NonNull ImageView ivHeader, @NonNull ImageView ivOpen,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clBlur = clBlur;
    this.clRoot = clRoot;
    this.ivDismiss = ivDismiss;
    this.ivHeader = ivHeader;
    this.ivOpen = ivOpen;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the new root, which bind then casts
    // to FrameLayout.
    View root = inflater.inflate(R.layout.dialog_redpackage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedpackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: cl_blur, cl_root, iv_dismiss, iv_header, iv_open, tv_username. If
    // iv_header and tv_username were both missing, the error would name iv_header.
    missingId: {
      id = R.id.cl_blur;
      ConstraintLayout clBlur = rootView.findViewById(id);
      if (clBlur == null) {
        break missingId;
      }

      id = R.id.cl_root;
      RelativeLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_open;
      ImageView ivOpen = rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new DialogRedpackageBinding((FrameLayout) rootView, clBlur, clRoot, ivDismiss, ivHeader,
          ivOpen, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
