/*
 * Wraps the dialog_loading layout: a LinearLayout root whose one required child is the ImageView
 * img_loading. inflate builds the tree, and bind checks for that single view before building the
 * holder.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLoading;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLoading) {
    this.rootView = rootView;
    this.imgLoading = imgLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root-level layout attributes in the XML have no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labelled block ends either by returning the binding or by breaking
    // with id still set to img_loading for the error below.
    missingId: {
      id = R.id.img_loading;
      ImageView imgLoading = rootView.findViewById(id);
      if (imgLoading == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayout) rootView, imgLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
