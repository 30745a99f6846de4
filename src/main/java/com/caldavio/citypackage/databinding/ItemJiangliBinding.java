/*
 * Inflates or wraps the item_jiangli layout and holds typed references to its LinearLayout root, a
 * Guideline, an ImageView and two TextViews. Both inflate overloads end in bind, the only caller
 * of the private constructor, so an instance exists only when all four views were found.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class ItemJiangliBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final ImageView ivRedWallet;

  @NonNull
  public final TextView tvJiangli;

  @NonNull
  public final TextView tvMingci;

  private ItemJiangliBinding(@NonNull LinearLayout rootView, @NonNull Guideline gl,
      @NonNull ImageView ivRedWallet, @NonNull TextView tvJiangli, @NonNull TextView tvMingci) {
    this.rootView = rootView;
    this.gl = gl;
    this.ivRedWallet = ivRedWallet;
    this.tvJiangli = tvJiangli;
    this.tvMingci = tvMingci;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJiangliBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, so the returned root is not attached to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJiangliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, and attachment, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_jiangli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJiangliBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gl;
      // A Guideline is looked up by id like any other view, and if the layout lacks it, this first
      // failing lookup's id is the one the exception reports.
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_red_wallet;
      ImageView ivRedWallet = rootView.findViewById(id);
      if (ivRedWallet == null) {
        break missingId;
      }

      id = R.id.tv_jiangli;
      TextView tvJiangli = rootView.findViewById(id);
      if (tvJiangli == null) {
        break missingId;
      }

      id = R.id.tv_mingci;
      TextView tvMingci = rootView.findViewById(id);
      if (tvMingci == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a view that is not a LinearLayout, passed to
      // bind, throws ClassCastException here.
      return new ItemJiangliBinding((LinearLayout) rootView, gl, ivRedWallet, tvJiangli, tvMingci);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
