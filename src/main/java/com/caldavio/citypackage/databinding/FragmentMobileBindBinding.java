/*
 * Binds the fragment_mobile_bind layout, whose root is a LinearLayout, to typed fields for its two
 * input fields, its header and its four text views. inflate builds the tree and hands the root to
 * bind. bind resolves each view by ID in order and throws on the first one that is absent. The
 * header is wrapped in an IncludeCommonTitleBinding before the binding is constructed.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentMobileBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A nested binding made from the include_header view rather than the view itself.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSendVerifyCode;

  @NonNull
  public final TextView tvVerifyCode;

  private FragmentMobileBindBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etPhoneNum, @NonNull EditText etVerifyCode,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull TextView tvConfirm,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvSendVerifyCode,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.etPhoneNum = etPhoneNum;
    this.etVerifyCode = etVerifyCode;
    this.includeHeader = includeHeader;
    this.tvConfirm = tvConfirm;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSendVerifyCode = tvSendVerifyCode;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater; the root is added to parent only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static FragmentMobileBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileBindBinding bind(@NonNull View rootView) {
    // Returns on success; breaks out to report the first missing view.
    int id;
    // The last assignment to id before a break decides the reported name. If et_phone_num is found
    // but et_verify_code is not, the message names et_verify_code and the header is never bound.
    missingId: {
      id = R.id.et_phone_num;
      EditText etPhoneNum = rootView.findViewById(id);
      if (etPhoneNum == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = rootView.findViewById(id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The null check runs before IncludeCommonTitleBinding.bind is called, so that method is
      // only ever given an existing view.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_send_verify_code;
      TextView tvSendVerifyCode = rootView.findViewById(id);
      if (tvSendVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_code;
      TextView tvVerifyCode = rootView.findViewById(id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new FragmentMobileBindBinding((LinearLayout) rootView, etPhoneNum, etVerifyCode,
          binding_includeHeader, tvConfirm, tvPhoneNum, tvSendVerifyCode, tvVerifyCode);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
