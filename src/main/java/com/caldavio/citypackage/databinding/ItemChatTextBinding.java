/*
 * Holds typed references for a text chat row with a RelativeLayout root: a card, a header image
 * and two text views. Both inflate overloads pass the inflated root to bind. bind finds cv,
 * iv_header, tv_desc and tv_username in that order and constructs the binding only when all four
 * are present.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class ItemChatTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ItemChatTextBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull ImageView ivHeader, @NonNull TextView tvDesc, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cv = cv;
    this.ivHeader = ivHeader;
    this.tvDesc = tvDesc;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_chat_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup, so the exception after this block can name the
    // exact view that was missing.
    missingId: {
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

      return new ItemChatTextBinding((RelativeLayout) rootView, cv, ivHeader, tvDesc, tvUsername);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the layout
    // id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
