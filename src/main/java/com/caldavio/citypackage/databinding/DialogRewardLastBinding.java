/*
 * Wraps the dialog_reward_last layout: a FrameLayout root with the CardView cv, the ImageView
 * iv_dissmis, the LinearLayout ll_list_title and the RecyclerView rv_list. Both inflate overloads
 * end in bind. bind looks up the four views in declaration order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogRewardLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivDissmis;

  /**
   * The view with id ll_list_title must be a LinearLayout or a subclass of one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final RecyclerView rvList;

  private DialogRewardLastBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivDissmis, @NonNull LinearLayout llListTitle,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivDissmis = ivDissmis;
    this.llListTitle = llListTitle;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching, so the
    // returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardLastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This order decides which id is reported: cv, then iv_dissmis, ll_list_title and rv_list.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_dissmis;
      ImageView ivDissmis = rootView.findViewById(id);
      if (ivDissmis == null) {
        break missingId;
      }

      id = R.id.ll_list_title;
      LinearLayout llListTitle = rootView.findViewById(id);
      if (llListTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast of rootView still requires the layout's top element
      // to be a FrameLayout.
      return new DialogRewardLastBinding((FrameLayout) rootView, cv, ivDissmis, llListTitle, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName. For example, if rv_list is missing,
    // it names rv_list with its package and type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
