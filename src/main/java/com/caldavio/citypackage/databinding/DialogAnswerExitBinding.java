/*
 * Binds the dialog_answer_exit layout: a FrameLayout root with a CardView and two TextViews,
 * tvContinue and tvGiveUp. inflate inflates without attaching, adds the view to parent only when
 * asked, and delegates to bind. bind checks cv, tv_continue and tv_give_up in that order and stops
 * at the first null, so the error always names the earliest missing view.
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
 * 答题 退出确认弹窗
 */
public final class DialogAnswerExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGiveUp;

  private DialogAnswerExitBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull TextView tvContinue, @NonNull TextView tvGiveUp) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvContinue = tvContinue;
    this.tvGiveUp = tvGiveUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says. The parent only supplies layout
    // parameters, and addView does the attaching.
    View root = inflater.inflate(R.layout.dialog_answer_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerExitBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // cv is checked first, so a layout lacking every ID reports cv.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      // For example, with cv and tv_continue present but tv_give_up missing, id is R.id.tv_give_up
      // at the break. The message then reads "Missing required view with ID:
      // <package>:id/tv_give_up".
      id = R.id.tv_give_up;
      TextView tvGiveUp = rootView.findViewById(id);
      if (tvGiveUp == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast is unchecked and throws ClassCastException
      // otherwise.
      return new DialogAnswerExitBinding((FrameLayout) rootView, cv, tvContinue, tvGiveUp);
    }
    // This point is reached only through a break, because a successful bind returns from inside
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
