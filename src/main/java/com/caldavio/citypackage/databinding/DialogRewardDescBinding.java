/*
 * Binds the dialog_reward_desc layout: a FrameLayout root holding the CardView cv, the ImageView
 * iv_dissmis and the RecyclerView rv_list. inflate creates the tree, and bind checks each view
 * before building the holder. Lookups stop at the first missing id, which the NullPointerException
 * names.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogRewardDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivDissmis;

  /**
   * A RecyclerView shows nothing until an adapter and a layout manager are set on it, and this
   * binding sets neither.
   */
  @NonNull
  public final RecyclerView rvList;

  private DialogRewardDescBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivDissmis, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivDissmis = ivDissmis;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_width and layout_height
    // resolve against that container before the optional addView below.
    View root = inflater.inflate(R.layout.dialog_reward_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // Reached only once cv has been found. A missing iv_dissmis breaks with id naming it, and
      // rv_list is never checked.
      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new DialogRewardDescBinding((FrameLayout) rootView, cv, ivDissmis, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
