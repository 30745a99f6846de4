/*
 * Binds the dialog_wifi_pwd_input layout to eight typed fields, using the same inflate-then-bind
 * path. bind finds seven children by id in order. flContainer is not looked up; it is the root
 * FrameLayout itself, so the same object is reachable both as flContainer and through getRoot(). A
 * missing child stops the lookups and raises a NullPointerException naming that child's resource
 * id.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class DialogWifiPwdInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final EditText etWifiName;

  /**
   * Same object as rootView; see bind.
   */
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivEyeStatus;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiName;

  private DialogWifiPwdInputBinding(@NonNull FrameLayout rootView, @NonNull CardView cvContainer,
      @NonNull EditText etWifiName, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivEyeStatus, @NonNull TextView tvCancel, @NonNull TextView tvConnect,
      @NonNull TextView tvTitle, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.etWifiName = etWifiName;
    this.flContainer = flContainer;
    this.ivEyeStatus = ivEyeStatus;
    this.tvCancel = tvCancel;
    this.tvConnect = tvConnect;
    this.tvTitle = tvTitle;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWifiPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. A given parent still shapes
    // the root's layout params, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_wifi_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWifiPwdInputBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with its id when the view is missing.
    int id;
    missingId: {
      id = R.id.cv_container;
      CardView cvContainer = rootView.findViewById(id);
      if (cvContainer == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = rootView.findViewById(id);
      if (etWifiName == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of findViewById, and id is not updated, so this step
      // cannot leave the block. A root that is not a FrameLayout throws ClassCastException here.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_eye_status;
      ImageView ivEyeStatus = rootView.findViewById(id);
      if (ivEyeStatus == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new DialogWifiPwdInputBinding((FrameLayout) rootView, cvContainer, etWifiName,
          flContainer, ivEyeStatus, tvCancel, tvConnect, tvTitle, tvWifiName);
    }
    // Only reachable by a break; id names the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
