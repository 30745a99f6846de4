/*
 * Binds the dialog_use_policy layout, whose root is a LinearLayout, to five TextView fields.
 * inflate creates the tree and passes its root to bind. bind finds each TextView by id and fails
 * on the first missing one with its resource name; otherwise it builds the holder returned to the
 * caller.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogUsePolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAgreePolicy;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvRejectPolicy;

  @NonNull
  public final TextView tvTitlePolicy;

  @NonNull
  public final TextView tvUsePolicy;

  private DialogUsePolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAgreePolicy,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvRejectPolicy,
      @NonNull TextView tvTitlePolicy, @NonNull TextView tvUsePolicy) {
    this.rootView = rootView;
    this.tvAgreePolicy = tvAgreePolicy;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRejectPolicy = tvRejectPolicy;
    this.tvTitlePolicy = tvTitlePolicy;
    this.tvUsePolicy = tvUsePolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. addView then does the attach, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.dialog_use_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsePolicyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.tv_agree_policy;
      TextView tvAgreePolicy = rootView.findViewById(id);
      if (tvAgreePolicy == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = rootView.findViewById(id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_reject_policy;
      TextView tvRejectPolicy = rootView.findViewById(id);
      if (tvRejectPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title_policy;
      TextView tvTitlePolicy = rootView.findViewById(id);
      if (tvTitlePolicy == null) {
        break missingId;
      }

      id = R.id.tv_use_policy;
      TextView tvUsePolicy = rootView.findViewById(id);
      if (tvUsePolicy == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogUsePolicyBinding((LinearLayout) rootView, tvAgreePolicy, tvPrivatePolicy,
          tvRejectPolicy, tvTitlePolicy, tvUsePolicy);
    }
    // id still holds the id that failed, because each assignment comes right before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
