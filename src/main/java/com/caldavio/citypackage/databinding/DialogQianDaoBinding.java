/*
 * Binds the dialog_qian_dao layout: a FrameLayout root and the one required TextView tv_lingqu.
 * Both inflate overloads end in bind, which checks that view and builds the holder.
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

/**
 * 签到领取弹窗
 */
public final class DialogQianDaoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvLingqu;

  /**
   * Only bind calls this, and only after the lookup returned non-null, so tvLingqu is never null
   * in a live instance.
   */
  private DialogQianDaoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvLingqu) {
    this.rootView = rootView;
    this.tvLingqu = tvLingqu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQianDaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQianDaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qian_dao, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQianDaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_lingqu;
      TextView tvLingqu = rootView.findViewById(id);
      if (tvLingqu == null) {
        break missingId;
      }

      return new DialogQianDaoBinding((FrameLayout) rootView, tvLingqu);
    }
    // The id in the message is always tv_lingqu, because it is the only view looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
