/*
 * Binds the dialog_gong_gao layout to a holder with its FrameLayout root, the CardView with id cv
 * and the TextView with id tv_noted. Both inflate overloads end in bind, which throws when either
 * view is absent.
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

public final class DialogGongGaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView tvNoted;

  private DialogGongGaoBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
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
  public static DialogGongGaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGongGaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching. addView below does the attaching, so the
    // inflater returns the layout root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_gong_gao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGongGaoBinding bind(@NonNull View rootView) {
    int id;
    // cv is checked before tv_noted, so if both were absent only cv would be named in the error.
    missingId: {
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.tv_noted;
      TextView tvNoted = rootView.findViewById(id);
      if (tvNoted == null) {
        break missingId;
      }

      return new DialogGongGaoBinding((FrameLayout) rootView, cv, tvNoted);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
