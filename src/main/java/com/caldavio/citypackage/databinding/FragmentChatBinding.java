/*
 * Binds the chat layout's root, title include and list into one object, using the same
 * inflate-then-bind path as the other bindings. bind throws with the id of whichever of the two
 * looked-up views is absent.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clRoot is the root view itself, the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final RecyclerView rvList;

  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull IncludeCommonTitleBinding includeHeader, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.includeHeader = includeHeader;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching, if requested, happens through addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view exception.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.id.include_header;
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when both include_header and rv_list were found.
      return new FragmentChatBinding((LinearLayout) rootView, clRoot, binding_includeHeader, rvList
          );
    }
    // If include_header is absent, id still holds that value, since rv_list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
