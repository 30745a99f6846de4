/*
 * Inflates or wraps the list_refresh layout, whose root is a SmartRefreshLayout, and holds it
 * together with a RecyclerView found inside it. bind looks up only the list, because the refresh
 * layout is the root itself, so getRoot and srl return the same object.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.citypackage.R;

public final class ListRefreshBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  private ListRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRefreshBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.rv_list;
      // This is the only id that can be missing, so the error path below always names this one.
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Cast instead of looked up because the refresh layout is the root, so a view of another
      // type throws ClassCastException here rather than the missing-view exception.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new ListRefreshBinding((SmartRefreshLayout) rootView, rvList, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
