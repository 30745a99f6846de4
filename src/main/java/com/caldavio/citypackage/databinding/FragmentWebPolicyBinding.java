/*
 * Holds typed references for the policy web layout: a frame container, the nested title bar
 * binding and a container field. Inflation goes through bind, which requires
 * fl_common_title_container and include_header to be present. It binds the header through
 * IncludeCommonTitleBinding.bind before constructing the instance.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentWebPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCommonTitleContainer;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llContainerWeb;

  private FragmentWebPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCommonTitleContainer, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull LinearLayout llContainerWeb) {
    this.rootView = rootView;
    this.flCommonTitleContainer = flCommonTitleContainer;
    this.includeHeader = includeHeader;
    this.llContainerWeb = llContainerWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate as the other bindings; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_web_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_common_title_container;
      FrameLayout flCommonTitleContainer = rootView.findViewById(id);
      if (flCommonTitleContainer == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      // The container is the root view itself, so it needs no null check and never triggers the
      // missing-id path.
      LinearLayout llContainerWeb = (LinearLayout) rootView;

      return new FragmentWebPolicyBinding((LinearLayout) rootView, flCommonTitleContainer,
          binding_includeHeader, llContainerWeb);
    }
    // id holds whichever of the two lookups failed, because each assignment comes before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
