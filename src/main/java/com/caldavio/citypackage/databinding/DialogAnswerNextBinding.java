/*
 * Binds the dialog_answer_next layout: a FrameLayout root holding a CardView and four TextViews,
 * tvBackhome, tvChuchu, tvJieshi and tvNext. Both inflate overloads inflate the layout unattached,
 * attach it to parent only on request, and delegate to bind. bind checks the five IDs in
 * declaration order and builds the holder only when all of them resolve. Each field of a
 * constructed instance therefore refers to a view found under rootView.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 答题 下一步操作
 */
public final class DialogAnswerNextBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as FrameLayout because bind casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView tvBackhome;

  @NonNull
  public final TextView tvChuchu;

  @NonNull
  public final TextView tvJieshi;

  @NonNull
  public final TextView tvNext;

  private DialogAnswerNextBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull TextView tvBackhome, @NonNull TextView tvChuchu, @NonNull TextView tvJieshi,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvBackhome = tvBackhome;
    this.tvChuchu = tvChuchu;
    this.tvJieshi = tvJieshi;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while the explicit
    // addView decides attachment.
    View root = inflater.inflate(R.layout.dialog_answer_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerNextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // cv is checked first, so a layout lacking every ID reports cv.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.tv_backhome;
      TextView tvBackhome = rootView.findViewById(id);
      if (tvBackhome == null) {
        break missingId;
      }

      id = R.id.tv_chuchu;
      TextView tvChuchu = rootView.findViewById(id);
      if (tvChuchu == null) {
        break missingId;
      }

      // For example, with cv, tv_backhome and tv_chuchu found but tv_jieshi missing, id stays
      // R.id.tv_jieshi and the message ends in ":id/tv_jieshi". tv_next is never looked up in that
      // case.
      id = R.id.tv_jieshi;
      TextView tvJieshi = rootView.findViewById(id);
      if (tvJieshi == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // All five children have resolved by this point. The root cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new DialogAnswerNextBinding((FrameLayout) rootView, cv, tvBackhome, tvChuchu, tvJieshi,
          tvNext);
    }
    // Converts the numeric ID to its package:type/entry name so the failure message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
