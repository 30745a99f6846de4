/*
 * Caches typed references to the views of the fragment_home layout, whose root is a FrameLayout.
 * inflate builds the tree and passes the root to bind. bind searches for each child ID in
 * declaration order; at the first absent one it throws with that ID's resource name, and otherwise
 * it hands all the views to the private constructor. flRoot is never searched for, because it is
 * the root view itself, so flRoot and getRoot always return the same object.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object as flRoot. It is stored here so that getRoot can satisfy ViewBinding with the
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flContainerTopTilizhi;

  /**
   * Assigned from the cast root in bind rather than found by ID, so it can never be the view
   * reported as missing.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivGonggao;

  @NonNull
  public final ImageView ivKaishichuangguang;

  @NonNull
  public final ImageView ivLinghongbao;

  @NonNull
  public final ImageView ivPaihangbang;

  @NonNull
  public final ImageView ivQiandao;

  @NonNull
  public final ImageView ivTouxiang;

  @NonNull
  public final ImageView ivYaoqinghaoyou;

  @NonNull
  public final LinearLayout llContainerAnswer;

  @NonNull
  public final TextView tvTilizhi;

  @NonNull
  public final View viewHelper;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout flContainerTopTilizhi, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivGonggao, @NonNull ImageView ivKaishichuangguang,
      @NonNull ImageView ivLinghongbao, @NonNull ImageView ivPaihangbang,
      @NonNull ImageView ivQiandao, @NonNull ImageView ivTouxiang,
      @NonNull ImageView ivYaoqinghaoyou, @NonNull LinearLayout llContainerAnswer,
      @NonNull TextView tvTilizhi, @NonNull View viewHelper) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flContainerTopTilizhi = flContainerTopTilizhi;
    this.flRoot = flRoot;
    this.ivGonggao = ivGonggao;
    this.ivKaishichuangguang = ivKaishichuangguang;
    this.ivLinghongbao = ivLinghongbao;
    this.ivPaihangbang = ivPaihangbang;
    this.ivQiandao = ivQiandao;
    this.ivTouxiang = ivTouxiang;
    this.ivYaoqinghaoyou = ivYaoqinghaoyou;
    this.llContainerAnswer = llContainerAnswer;
    this.tvTilizhi = tvTilizhi;
    this.viewHelper = viewHelper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to generate layout parameters, because the inflater is always told not to
   * attach. When attachToParent is true the root is added manually, and parent must then be
   * non-null or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Returns on success; breaks out to report the first missing view.
    int id;
    // id always holds the most recent ID tried. If every lookup up to iv_kaishichuangguang
    // succeeds and iv_linghongbao returns null, the break leaves id set to R.id.iv_linghongbao,
    // and that is the name reported; no later view is searched.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.fl_container_top_tilizhi;
      FrameLayout flContainerTopTilizhi = rootView.findViewById(id);
      if (flContainerTopTilizhi == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A root that is not a FrameLayout throws
      // ClassCastException at this point, before the remaining views are checked.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_gonggao;
      ImageView ivGonggao = rootView.findViewById(id);
      if (ivGonggao == null) {
        break missingId;
      }

      id = R.id.iv_kaishichuangguang;
      ImageView ivKaishichuangguang = rootView.findViewById(id);
      if (ivKaishichuangguang == null) {
        break missingId;
      }

      id = R.id.iv_linghongbao;
      ImageView ivLinghongbao = rootView.findViewById(id);
      if (ivLinghongbao == null) {
        break missingId;
      }

      id = R.id.iv_paihangbang;
      ImageView ivPaihangbang = rootView.findViewById(id);
      if (ivPaihangbang == null) {
        break missingId;
      }

      id = R.id.iv_qiandao;
      ImageView ivQiandao = rootView.findViewById(id);
      if (ivQiandao == null) {
        break missingId;
      }

      id = R.id.iv_touxiang;
      ImageView ivTouxiang = rootView.findViewById(id);
      if (ivTouxiang == null) {
        break missingId;
      }

      id = R.id.iv_yaoqinghaoyou;
      ImageView ivYaoqinghaoyou = rootView.findViewById(id);
      if (ivYaoqinghaoyou == null) {
        break missingId;
      }

      id = R.id.ll_container_answer;
      LinearLayout llContainerAnswer = rootView.findViewById(id);
      if (llContainerAnswer == null) {
        break missingId;
      }

      id = R.id.tv_tilizhi;
      TextView tvTilizhi = rootView.findViewById(id);
      if (tvTilizhi == null) {
        break missingId;
      }

      id = R.id.view_helper;
      View viewHelper = rootView.findViewById(id);
      if (viewHelper == null) {
        break missingId;
      }

      // Reached only after all twelve ID lookups have succeeded. The cast repeats the one already
      // done for flRoot on the same root.
      return new FragmentHomeBinding((FrameLayout) rootView, clContainer,
          flContainerTopTilizhi, flRoot, ivGonggao, ivKaishichuangguang, ivLinghongbao,
          ivPaihangbang, ivQiandao, ivTouxiang, ivYaoqinghaoyou, llContainerAnswer, tvTilizhi,
          viewHelper);
    }
    // Turns the failing ID into its package:type/entry resource name so the NullPointerException
    // message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
