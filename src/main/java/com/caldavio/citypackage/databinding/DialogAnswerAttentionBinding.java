/*
 * Binds the dialog_answer_attention layout: a FrameLayout root containing a CardView and a
 * TextView found by ID. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind looks up cv and then tv_noted, and either throws with the first missing resource name
 * or returns a holder whose fields are all set.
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
 * 答题 温馨提示
 */
public final class DialogAnswerAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.cv; the exit and next dialog bindings in this package look up the same ID in
   * their own layouts.
   */
  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView tvNoted;

  private DialogAnswerAttentionBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull TextView tvNoted) {
    this.rootView = rootView;
    this.cv = cv;
    this.tvNoted = tvNoted;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAnswerAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAnswerAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the parent's layout parameters while leaving attachment to the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_answer_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAnswerAttentionBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      // This lookup is reached only when cv exists. If it fails, the message names tv_noted, as in
      // "Missing required view with ID: <package>:id/tv_noted".
      id = R.id.tv_noted;
      TextView tvNoted = rootView.findViewById(id);
      if (tvNoted == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogAnswerAttentionBinding((FrameLayout) rootView, cv, tvNoted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
