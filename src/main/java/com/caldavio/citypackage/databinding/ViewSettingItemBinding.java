/*
 * Holds typed references to the four child views of the view_setting_item layout so callers skip
 * repeated lookups. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each child by id in a fixed order and returns a binding, or throws on the
 * first missing view. The private constructor sets every field once, and the fields never change
 * afterwards.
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
import com.caldavio.citypackage.ui.view.MySwitch;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSettingArrowRight;

  @NonNull
  public final MySwitch switchSetting;

  @NonNull
  public final TextView tvSettingName;

  @NonNull
  public final TextView tvSwitchHelper;

  private ViewSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSettingArrowRight, @NonNull MySwitch switchSetting,
      @NonNull TextView tvSettingName, @NonNull TextView tvSwitchHelper) {
    this.rootView = rootView;
    this.ivSettingArrowRight = ivSettingArrowRight;
    this.switchSetting = switchSetting;
    this.tvSettingName = tvSettingName;
    this.tvSwitchHelper = tvSwitchHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the parent only supplies layout params. Attaching is then done by
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception below.
    int id;
    // A break skips the return inside the block, so reaching the code after the block always means
    // one lookup returned null.
    missingId: {
      id = R.id.iv_setting_arrow_right;
      ImageView ivSettingArrowRight = (ImageView) rootView.findViewById(id);
      if (ivSettingArrowRight == null) {
        break missingId;
      }

      id = R.id.switch_setting;
      MySwitch switchSetting = (MySwitch) rootView.findViewById(id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_name;
      TextView tvSettingName = (TextView) rootView.findViewById(id);
      if (tvSettingName == null) {
        break missingId;
      }

      id = R.id.tv_switch_helper;
      TextView tvSwitchHelper = (TextView) rootView.findViewById(id);
      if (tvSwitchHelper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewSettingItemBinding((ConstraintLayout) rootView, ivSettingArrowRight,
          switchSetting, tvSettingName, tvSwitchHelper);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
