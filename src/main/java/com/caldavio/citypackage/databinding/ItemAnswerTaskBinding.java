/*
 * Holds typed references for a list item layout whose FrameLayout root is also exposed as
 * rlAnswer, plus one content text view. inflate and bind work as in the other bindings, with
 * tv_content as the only view looked up by id.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class ItemAnswerTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the FrameLayout root itself, the same object getRoot returns.
   */
  @NonNull
  public final FrameLayout rlAnswer;

  @NonNull
  public final TextView tvContent;

  private ItemAnswerTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rlAnswer,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.rlAnswer = rlAnswer;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate; addView on a null parent throws when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking the root as rlAnswer needs no lookup, so tv_content is the only id that can reach
      // the missing-id exception.
      FrameLayout rlAnswer = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemAnswerTaskBinding((FrameLayout) rootView, rlAnswer, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
