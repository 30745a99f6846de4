/*
 * Binds the activity_lucky_pkg_rain layout and keeps direct references to its seven ID-bearing
 * children, so callers avoid repeated lookups. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and then delegate to bind. bind resolves
 * every child by ID and either returns a fully populated holder or throws. A constructed instance
 * therefore never carries a null field.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;
import com.caldavio.citypackage.ui.view.MyNestedScrollView;

/**
 * 红包雨
 */
public final class ActivityLuckyPkgRainBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout, returned by getRoot. bind casts the passed view to
   * FrameLayout, so the layout root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainerTitle;

  @NonNull
  public final FrameLayout flCotainerPlus;

  @NonNull
  public final LinearLayout llAnim1;

  @NonNull
  public final LinearLayout llContainerDaojishi;

  @NonNull
  public final MyNestedScrollView mnsc;

  @NonNull
  public final TextView tvDaojishi1;

  @NonNull
  public final TextView tvDaojishi2;

  private ActivityLuckyPkgRainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerTitle, @NonNull FrameLayout flCotainerPlus,
      @NonNull LinearLayout llAnim1, @NonNull LinearLayout llContainerDaojishi,
      @NonNull MyNestedScrollView mnsc, @NonNull TextView tvDaojishi1,
      @NonNull TextView tvDaojishi2) {
    this.rootView = rootView;
    this.flContainerTitle = flContainerTitle;
    this.flCotainerPlus = flCotainerPlus;
    this.llAnim1 = llAnim1;
    this.llContainerDaojishi = llContainerDaojishi;
    this.mnsc = mnsc;
    this.tvDaojishi1 = tvDaojishi1;
    this.tvDaojishi2 = tvDaojishi2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLuckyPkgRainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyPkgRainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // attaching it. Attachment happens only in the explicit addView below, so bind sees the same
    // unattached-then-added root either way.
    View root = inflater.inflate(R.layout.activity_lucky_pkg_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyPkgRainBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.fl_container_title;
      FrameLayout flContainerTitle = rootView.findViewById(id);
      if (flContainerTitle == null) {
        break missingId;
      }

      // For example, if this lookup returns null, id is R.id.fl_cotainer_plus at the break. The
      // message then reads "Missing required view with ID: <package>:id/fl_cotainer_plus" and the
      // remaining lookups never run.
      id = R.id.fl_cotainer_plus;
      FrameLayout flCotainerPlus = rootView.findViewById(id);
      if (flCotainerPlus == null) {
        break missingId;
      }

      id = R.id.ll_anim1;
      LinearLayout llAnim1 = rootView.findViewById(id);
      if (llAnim1 == null) {
        break missingId;
      }

      id = R.id.ll_container_daojishi;
      LinearLayout llContainerDaojishi = rootView.findViewById(id);
      if (llContainerDaojishi == null) {
        break missingId;
      }

      id = R.id.mnsc;
      MyNestedScrollView mnsc = rootView.findViewById(id);
      if (mnsc == null) {
        break missingId;
      }

      id = R.id.tv_daojishi1;
      TextView tvDaojishi1 = rootView.findViewById(id);
      if (tvDaojishi1 == null) {
        break missingId;
      }

      id = R.id.tv_daojishi2;
      TextView tvDaojishi2 = rootView.findViewById(id);
      if (tvDaojishi2 == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The root cast is unchecked, so a root that is
      // not a FrameLayout throws ClassCastException here.
      return new ActivityLuckyPkgRainBinding((FrameLayout) rootView, flContainerTitle,
          flCotainerPlus, llAnim1, llContainerDaojishi, mnsc, tvDaojishi1, tvDaojishi2);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
