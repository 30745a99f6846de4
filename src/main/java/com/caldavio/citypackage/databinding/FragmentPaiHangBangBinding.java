/*
 * Maps the fragment_pai_hang_bang layout, whose root is a SmartRefreshLayout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind looks up each required child in order
 * and throws, naming the first missing one, before any binding is created. srl is not looked up:
 * it is the root itself, so srl and getRoot return the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.citypackage.R;

public final class FragmentPaiHangBangBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final LinearLayout llListTitle;

  @NonNull
  public final RecyclerView rvList;

  /**
   * The same SmartRefreshLayout as the root. It is assigned by cast in bind and is never searched
   * by ID.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvGuizhe;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaiHangBangBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCommonBack,
      @NonNull LinearLayout llListTitle, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl, @NonNull TextView tvGuizhe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCommonBack = ivCommonBack;
    this.llListTitle = llListTitle;
    this.rvList = rvList;
    this.srl = srl;
    this.tvGuizhe = tvGuizhe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiHangBangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed only to generate layout parameters. With attachToParent true, the root is
   * added manually, and a null parent then throws NullPointerException from addView.
   */
  @NonNull
  public static FragmentPaiHangBangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pai_hang_bang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiHangBangBinding bind(@NonNull View rootView) {
    // Returns on success; breaks out to report the first missing view.
    int id;
    // id tracks the lookup in progress. For example, if cl_root and iv_common_back resolve but
    // ll_list_title is null, the exception names ll_list_title and rv_list is never searched.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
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

      // Casting the root here throws ClassCastException for a root of another type, before
      // tv_guizhe and tv_title are checked.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      id = R.id.tv_guizhe;
      TextView tvGuizhe = rootView.findViewById(id);
      if (tvGuizhe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six ID lookups returned non-null.
      return new FragmentPaiHangBangBinding((SmartRefreshLayout) rootView, clRoot, ivCommonBack,
          llListTitle, rvList, srl, tvGuizhe, tvTitle);
    }
    // Builds the exception text from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
