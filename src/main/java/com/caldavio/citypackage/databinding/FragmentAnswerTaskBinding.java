/*
 * Binds the fragment_answer_task layout, whose root is a ConstraintLayout, to sixteen fields; one
 * of them is itself a binding for an included title layout. inflate creates the tree and hands it
 * to bind. bind walks fifteen lookups by id in order, casts the root for llWakeRoot, and calls
 * IncludeCommonTitleBinding.bind for the include_header view. The first absent id ends the walk
 * and is reported by resource name in a NullPointerException. Otherwise every reference goes to
 * the private constructor once.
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

import com.caldavio.citypackage.R;

public final class FragmentAnswerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout flContainerContent;

  /**
   * Holds a nested binding rather than the View itself; bind builds it from the view found at
   * include_header.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView ivChengyuPic;

  @NonNull
  public final ImageView ivHongquan1;

  @NonNull
  public final ImageView ivHongquan2;

  @NonNull
  public final ImageView ivHongquan3;

  @NonNull
  public final ImageView ivHongquan4;

  @NonNull
  public final LinearLayout llContainerDaojishi;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout llWakeRoot;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDaojishi;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  private FragmentAnswerTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout flContainerContent, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull ImageView ivChengyuPic, @NonNull ImageView ivHongquan1,
      @NonNull ImageView ivHongquan2, @NonNull ImageView ivHongquan3,
      @NonNull ImageView ivHongquan4, @NonNull LinearLayout llContainerDaojishi,
      @NonNull ConstraintLayout llWakeRoot, @NonNull RecyclerView rvList,
      @NonNull TextView tvDaojishi, @NonNull TextView tvIndex, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvText4) {
    this.rootView = rootView;
    this.flContainerContent = flContainerContent;
    this.includeHeader = includeHeader;
    this.ivChengyuPic = ivChengyuPic;
    this.ivHongquan1 = ivHongquan1;
    this.ivHongquan2 = ivHongquan2;
    this.ivHongquan3 = ivHongquan3;
    this.ivHongquan4 = ivHongquan4;
    this.llContainerDaojishi = llContainerDaojishi;
    this.llWakeRoot = llWakeRoot;
    this.rvList = rvList;
    this.tvDaojishi = tvDaojishi;
    this.tvIndex = tvIndex;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root is returned; addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_answer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnswerTaskBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.fl_container_content;
      LinearLayout flContainerContent = rootView.findViewById(id);
      if (flContainerContent == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Looked up as a plain View because it is wrapped by a separate binding class rather than
      // stored directly.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws leaves this
      // method at once. id still equals R.id.include_header at that point, but nothing here
      // catches such a throw or routes it through the labelled break.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv_chengyu_pic;
      ImageView ivChengyuPic = rootView.findViewById(id);
      if (ivChengyuPic == null) {
        break missingId;
      }

      id = R.id.iv_hongquan1;
      ImageView ivHongquan1 = rootView.findViewById(id);
      if (ivHongquan1 == null) {
        break missingId;
      }

      id = R.id.iv_hongquan2;
      ImageView ivHongquan2 = rootView.findViewById(id);
      if (ivHongquan2 == null) {
        break missingId;
      }

      id = R.id.iv_hongquan3;
      ImageView ivHongquan3 = rootView.findViewById(id);
      if (ivHongquan3 == null) {
        break missingId;
      }

      id = R.id.iv_hongquan4;
      ImageView ivHongquan4 = rootView.findViewById(id);
      if (ivHongquan4 == null) {
        break missingId;
      }

      id = R.id.ll_container_daojishi;
      LinearLayout llContainerDaojishi = rootView.findViewById(id);
      if (llContainerDaojishi == null) {
        break missingId;
      }

      // No lookup and no change to id. The root is cast here, which throws ClassCastException if
      // it is not a ConstraintLayout, and the cast in the return repeats it.
      ConstraintLayout llWakeRoot = (ConstraintLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_daojishi;
      TextView tvDaojishi = rootView.findViewById(id);
      if (tvDaojishi == null) {
        break missingId;
      }

      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_text3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text4;
      TextView tvText4 = rootView.findViewById(id);
      if (tvText4 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the holder is built once with these
      // references in constructor order.
      return new FragmentAnswerTaskBinding((ConstraintLayout) rootView, flContainerContent,
          binding_includeHeader, ivChengyuPic, ivHongquan1, ivHongquan2, ivHongquan3, ivHongquan4,
          llContainerDaojishi, llWakeRoot, rvList, tvDaojishi, tvIndex, tvText1, tvText2, tvText3,
          tvText4);
    }
    // id holds the first id whose lookup came back null; getResourceName gives text of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
