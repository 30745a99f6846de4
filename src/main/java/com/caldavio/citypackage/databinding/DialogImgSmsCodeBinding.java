/*
 * Gives typed access to the dialog_img_sms_code layout: an EditText, an ImageView and a confirm
 * TextView under a LinearLayout root. inflate creates the tree and hands it to bind. bind can also
 * wrap a view inflated elsewhere, as long as its root is a LinearLayout that holds all three ids.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

/**
 * 图形验证码
 */
public final class DialogImgSmsCodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. A root of any other class makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final TextView tvImageCodeConfirm;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DialogImgSmsCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etImageCode,
      @NonNull ImageView ivImageCode, @NonNull TextView tvImageCodeConfirm) {
    this.rootView = rootView;
    this.etImageCode = etImageCode;
    this.ivImageCode = ivImageCode;
    this.tvImageCodeConfirm = tvImageCodeConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_img_sms_code, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImgSmsCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = rootView.findViewById(id);
      if (ivImageCode == null) {
        break missingId;
      }

      id = R.id.tv_image_code_confirm;
      TextView tvImageCodeConfirm = rootView.findViewById(id);
      if (tvImageCodeConfirm == null) {
        break missingId;
      }

      return new DialogImgSmsCodeBinding((LinearLayout) rootView, etImageCode, ivImageCode,
          tvImageCodeConfirm);
    }
    // Reached only through break. The resource name of the id left in id goes into the message;
    // for example, it names iv_image_code if the EditText was found but the ImageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
