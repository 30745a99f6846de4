/*
 * Holds typed references to the views that the success screen layout needs, so callers look each
 * one up only once. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or hands an existing view tree straight to bind. bind checks each
 * required id in a fixed order and throws, naming the first one that is absent. A returned
 * instance therefore carries non-null references, including a nested header binding built from the
 * included title view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * Immutable after construction: every public field is final and is set once, from bind.
 */
public final class FragmentAnswerTaskSuccessBinding implements ViewBinding {
  /**
   * This is the same object as llWakeRoot, because bind uses the root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cv1;

  @NonNull
  public final CardView cv2;

  @NonNull
  public final FrameLayout flGetTizhili;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivGuangshu;

  @NonNull
  public final ConstraintLayout llWakeRoot;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGetTizhili;

  @NonNull
  public final TextView tvJifenFormat;

  @NonNull
  public final TextView tvRightAnswerDesc;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only values it has
   * already null-checked.
   */
  private FragmentAnswerTaskSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull CardView cv1, @NonNull CardView cv2, @NonNull FrameLayout flGetTizhili,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull ImageView iv,
      @NonNull ImageView ivGuangshu, @NonNull ConstraintLayout llWakeRoot, @NonNull TextView tvContinue,
      @NonNull TextView tvGetTizhili, @NonNull TextView tvJifenFormat,
      @NonNull TextView tvRightAnswerDesc) {
    this.rootView = rootView;
    this.cv = cv;
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.flGetTizhili = flGetTizhili;
    this.includeHeader = includeHeader;
    this.iv = iv;
    this.ivGuangshu = ivGuangshu;
    this.llWakeRoot = llWakeRoot;
    this.tvContinue = tvContinue;
    this.tvGetTizhili = tvGetTizhili;
    this.tvJifenFormat = tvJifenFormat;
    this.tvRightAnswerDesc = tvRightAnswerDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerTaskSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false, and addView then attaches the root. parent
   * may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static FragmentAnswerTaskSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_answer_task_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one inflated here, but the root must be a ConstraintLayout or
   * the casts below fail with ClassCastException.
   */
  @NonNull
  public static FragmentAnswerTaskSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup stores its id first and breaks out on null, so id names the missing view when
    // control reaches the code after the block. For example, if cv and cv1 are found but cv2 is
    // not, id holds R.id.cv2.
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cv1;
      CardView cv1 = rootView.findViewById(id);
      if (cv1 == null) {
        break missingId;
      }

      id = R.id.cv2;
      CardView cv2 = rootView.findViewById(id);
      if (cv2 == null) {
        break missingId;
      }

      id = R.id.fl_get_tizhili;
      FrameLayout flGetTizhili = rootView.findViewById(id);
      if (flGetTizhili == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // The included header view is wrapped in its own binding before the remaining lookups
      // continue.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_guangshu;
      ImageView ivGuangshu = rootView.findViewById(id);
      if (ivGuangshu == null) {
        break missingId;
      }

      // No lookup happens here: llWakeRoot is the root itself, so it cannot be missing, and id
      // keeps its previous value.
      ConstraintLayout llWakeRoot = (ConstraintLayout) rootView;

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_get_tizhili;
      TextView tvGetTizhili = rootView.findViewById(id);
      if (tvGetTizhili == null) {
        break missingId;
      }

      id = R.id.tv_jifen_format;
      TextView tvJifenFormat = rootView.findViewById(id);
      if (tvJifenFormat == null) {
        break missingId;
      }

      id = R.id.tv_right_answer_desc;
      TextView tvRightAnswerDesc = rootView.findViewById(id);
      if (tvRightAnswerDesc == null) {
        break missingId;
      }

      return new FragmentAnswerTaskSuccessBinding((ConstraintLayout) rootView, cv, cv1, cv2,
          flGetTizhili, binding_includeHeader, iv, ivGuangshu, llWakeRoot, tvContinue,
          tvGetTizhili, tvJifenFormat, tvRightAnswerDesc);
    }
    // getResourceName turns the stored int id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
