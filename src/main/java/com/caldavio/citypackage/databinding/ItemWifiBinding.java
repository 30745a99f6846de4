/*
 * Inflates or wraps the item_wifi layout and holds typed references to its ConstraintLayout root
 * and seven descendants, including a Barrier and a nested LinearLayout. The three-argument inflate
 * builds the tree with layout params taken from the parent, attaches it if asked, and passes it to
 * bind. bind resolves ids in a fixed order and throws on the first one absent. Fields are final,
 * so one binding stays tied to one view tree.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class ItemWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, and it is resolved and null-checked like the visible
   * views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivAvaibleConnect;

  @NonNull
  public final ImageView ivLockStatus;

  @NonNull
  public final ImageView ivWifiSigal;

  /**
   * Typed as LinearLayout, so child views inside it are reached through this container, not
   * through fields of the binding.
   */
  @NonNull
  public final LinearLayout llContainerConnected;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvWifiName;

  private ItemWifiBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivAvaibleConnect, @NonNull ImageView ivLockStatus,
      @NonNull ImageView ivWifiSigal, @NonNull LinearLayout llContainerConnected,
      @NonNull TextView tvChannel, @NonNull TextView tvWifiName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAvaibleConnect = ivAvaibleConnect;
    this.ivLockStatus = ivLockStatus;
    this.ivWifiSigal = ivWifiSigal;
    this.llContainerConnected = llContainerConnected;
    this.tvChannel = tvChannel;
    this.tvWifiName = tvWifiName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot false returns the inflated root, which is what bind expects,
    // whereas attachToRoot true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      // Each found view stays in a local until the end, and nothing reaches the fields unless all
      // seven lookups succeed.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_avaible_connect;
      ImageView ivAvaibleConnect = rootView.findViewById(id);
      if (ivAvaibleConnect == null) {
        break missingId;
      }

      id = R.id.iv_lock_status;
      ImageView ivLockStatus = rootView.findViewById(id);
      if (ivLockStatus == null) {
        break missingId;
      }

      id = R.id.iv_wifi_sigal;
      ImageView ivWifiSigal = rootView.findViewById(id);
      if (ivWifiSigal == null) {
        break missingId;
      }

      id = R.id.ll_container_connected;
      LinearLayout llContainerConnected = rootView.findViewById(id);
      if (llContainerConnected == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      return new ItemWifiBinding((ConstraintLayout) rootView, barrier, ivAvaibleConnect, ivLockStatus,
          ivWifiSigal, llContainerConnected, tvChannel, tvWifiName);
    }
    // id holds the last value assigned, which is the lookup that returned null, so the message
    // ends in id/tv_wifi_name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
