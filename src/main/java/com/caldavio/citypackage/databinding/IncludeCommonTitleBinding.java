/*
 * Holds typed references for the shared title bar: a back image, a title text and a divider line
 * inside a ConstraintLayout root. It is used on its own through inflate and also as a nested
 * binding, where a parent binding finds the included view and passes it to bind. bind requires all
 * three children and reports the first missing one by resource name.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class IncludeCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns the root to this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clCommonTitleContainer;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final TextView tvCommonTitle;

  /**
   * Typed as plain View, so any widget under view_line_common is accepted.
   */
  @NonNull
  public final View viewLineCommon;

  private IncludeCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCommonTitleContainer, @NonNull ImageView ivCommonBack,
      @NonNull TextView tvCommonTitle, @NonNull View viewLineCommon) {
    this.rootView = rootView;
    this.clCommonTitleContainer = clCommonTitleContainer;
    this.ivCommonBack = ivCommonBack;
    this.tvCommonTitle = tvCommonTitle;
    this.viewLineCommon = viewLineCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException before any child lookup, and never takes the missing-id path.
      ConstraintLayout clCommonTitleContainer = (ConstraintLayout) rootView;

      id = R.id.iv_common_back;
      ImageView ivCommonBack = rootView.findViewById(id);
      if (ivCommonBack == null) {
        break missingId;
      }

      id = R.id.tv_common_title;
      TextView tvCommonTitle = rootView.findViewById(id);
      if (tvCommonTitle == null) {
        break missingId;
      }

      id = R.id.view_line_common;
      View viewLineCommon = rootView.findViewById(id);
      if (viewLineCommon == null) {
        break missingId;
      }

      return new IncludeCommonTitleBinding((ConstraintLayout) rootView, clCommonTitleContainer,
          ivCommonBack, tvCommonTitle, viewLineCommon);
    }
    // id holds the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
