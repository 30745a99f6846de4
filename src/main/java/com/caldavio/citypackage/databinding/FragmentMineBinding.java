/*
 * Gives typed access to the four required children of the fragment_mine layout, whose root is a
 * NestedScrollView. inflate builds the tree and delegates to bind. bind looks up each child by ID,
 * throws naming the first one that is missing, and only constructs the binding when all four are
 * found.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clContainerTitle;

  /**
   * Typed as CircleImageView from the circleimageview library. Because findViewById's result is
   * cast on assignment, a view with this ID but of another class fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvUserName;

  private FragmentMineBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clContainerTitle, @NonNull CircleImageView ivUserIcon,
      @NonNull RecyclerView rvList, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clContainerTitle = clContainerTitle;
    this.ivUserIcon = ivUserIcon;
    this.rvList = rvList;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; passing true for attachToParent adds the root
   * manually and requires a non-null parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Returns on success; breaks out to report the first missing view.
    int id;
    // Each step sets id before searching. For example, if cl_container_title and iv_user_icon
    // resolve but rv_list does not, the error names rv_list and tv_user_name is never looked up.
    missingId: {
      id = R.id.cl_container_title;
      ConstraintLayout clContainerTitle = rootView.findViewById(id);
      if (clContainerTitle == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = rootView.findViewById(id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentMineBinding((NestedScrollView) rootView, clContainerTitle, ivUserIcon,
          rvList, tvUserName);
    }
    // Reports the full resource name of the ID that was left in id when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
