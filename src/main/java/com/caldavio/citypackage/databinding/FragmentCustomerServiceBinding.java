/*
 * Holds typed references to every required view of the fragment_customer_service layout, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves each child by ID in a fixed order and then either returns a
 * fully populated binding or throws, naming the first view it could not find. The header view is
 * wrapped in its own IncludeCommonTitleBinding during bind. All fields are final and are set once
 * by the private constructor, so an instance can only come from bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  /**
   * The root of the inflated tree. bind casts the view it receives to ConstraintLayout after all
   * lookups succeed, so a root of any other type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupQq;

  @NonNull
  public final Group groupWx;

  /**
   * Built from the view whose ID is include_header and stored as a wrapper binding rather than as
   * the raw view.
   */
  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final TextView tvCopyQq;

  @NonNull
  public final TextView tvCopyWx;

  @NonNull
  public final TextView tvQqNum;

  @NonNull
  public final TextView tvQqQun;

  @NonNull
  public final TextView tvWxNum;

  @NonNull
  public final TextView tvWxgzh;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * Private, so the only source of instances is bind, which has already checked every argument for
   * null.
   */
  private FragmentCustomerServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupQq, @NonNull Group groupWx, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull ImageView ivQq, @NonNull ImageView ivWx, @NonNull TextView tvCopyQq,
      @NonNull TextView tvCopyWx, @NonNull TextView tvQqNum, @NonNull TextView tvQqQun,
      @NonNull TextView tvWxNum, @NonNull TextView tvWxgzh, @NonNull View viewLine1,
      @NonNull View viewLine2) {
    this.rootView = rootView;
    this.groupQq = groupQq;
    this.groupWx = groupWx;
    this.includeHeader = includeHeader;
    this.ivQq = ivQq;
    this.ivWx = ivWx;
    this.tvCopyQq = tvCopyQq;
    this.tvCopyWx = tvCopyWx;
    this.tvQqNum = tvQqNum;
    this.tvQqQun = tvQqQun;
    this.tvWxNum = tvWxNum;
    this.tvWxgzh = tvWxgzh;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach and gets parent only to generate layout parameters;
   * the root is added by hand when attachToParent is true. In that case parent must be non-null,
   * or the addView call throws NullPointerException.
   */
  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // Returns on success; breaks out to report the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that returned null. For example, if group_qq resolves and group_wx does not, the error names
    // group_wx and no later view is searched.
    missingId: {
      id = R.id.group_qq;
      Group groupQq = rootView.findViewById(id);
      if (groupQq == null) {
        break missingId;
      }

      id = R.id.group_wx;
      Group groupWx = rootView.findViewById(id);
      if (groupWx == null) {
        break missingId;
      }

      id = R.id.include_header;
      // Found as a plain View and checked for null before IncludeCommonTitleBinding.bind runs, so
      // that call never receives null.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      TextView tvCopyQq = rootView.findViewById(id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tv_copy_wx;
      TextView tvCopyWx = rootView.findViewById(id);
      if (tvCopyWx == null) {
        break missingId;
      }

      id = R.id.tv_qq_num;
      TextView tvQqNum = rootView.findViewById(id);
      if (tvQqNum == null) {
        break missingId;
      }

      id = R.id.tv_qq_qun;
      TextView tvQqQun = rootView.findViewById(id);
      if (tvQqQun == null) {
        break missingId;
      }

      id = R.id.tv_wx_num;
      TextView tvWxNum = rootView.findViewById(id);
      if (tvWxNum == null) {
        break missingId;
      }

      id = R.id.tv_wxgzh;
      TextView tvWxgzh = rootView.findViewById(id);
      if (tvWxgzh == null) {
        break missingId;
      }

      id = R.id.view_line1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentCustomerServiceBinding((ConstraintLayout) rootView, groupQq, groupWx,
          binding_includeHeader, ivQq, ivWx, tvCopyQq, tvCopyWx, tvQqNum, tvQqQun, tvWxNum,
          tvWxgzh, viewLine1, viewLine2);
    }
    // getResourceName gives the full package:type/entry name of the last ID attempted, so the
    // exception message identifies exactly which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
