/*
 * Holds typed references for a chat row layout with a ConstraintLayout root: a background
 * container, a card, three images, two texts and a divider. Callers inflate it through either
 * overload or pass an inflated row to bind. bind looks up all eight children in field order and
 * constructs the binding only after every lookup has succeeded. Any missing child ends binding
 * with a NullPointerException naming its resource, so no instance is ever partly bound.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class ItemChatRedpackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBg;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivRedpackage;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUsername;

  /**
   * Uses the same view_line_common id as IncludeCommonTitleBinding, but resolves it within this
   * row's own hierarchy.
   */
  @NonNull
  public final View viewLineCommon;

  private ItemChatRedpackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull CardView cv, @NonNull ImageView ivHeader,
      @NonNull ImageView ivRedpackage, @NonNull ImageView ivTriangle, @NonNull TextView tvDesc,
      @NonNull TextView tvUsername, @NonNull View viewLineCommon) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.cv = cv;
    this.ivHeader = ivHeader;
    this.ivRedpackage = ivRedpackage;
    this.ivTriangle = ivTriangle;
    this.tvDesc = tvDesc;
    this.tvUsername = tvUsername;
    this.viewLineCommon = viewLineCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRedpackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRedpackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added with addView only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_redpackage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRedpackageBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported. If both cl_bg and tv_desc are missing, the
    // exception names cl_bg, because the first null breaks out before the rest are searched.
    missingId: {
      id = R.id.cl_bg;
      ConstraintLayout clBg = rootView.findViewById(id);
      if (clBg == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_redpackage;
      ImageView ivRedpackage = rootView.findViewById(id);
      if (ivRedpackage == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = rootView.findViewById(id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_line_common;
      View viewLineCommon = rootView.findViewById(id);
      if (viewLineCommon == null) {
        break missingId;
      }

      // All eight children were found, but the root cast to ConstraintLayout still throws
      // ClassCastException if the row's root is another type.
      return new ItemChatRedpackageBinding((ConstraintLayout) rootView, clBg, cv, ivHeader,
          ivRedpackage, ivTriangle, tvDesc, tvUsername, viewLineCommon);
    }
    // id is the last value assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
