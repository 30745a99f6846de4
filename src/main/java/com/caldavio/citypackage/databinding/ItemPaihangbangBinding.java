/*
 * Inflates or wraps the item_paihangbang layout and holds typed references to its LinearLayout
 * root and six descendant views: a Guideline, a circular image view, one ImageView and three
 * TextViews. Calls flow from inflate to bind to the private constructor, and bind builds no
 * instance unless each of the six ids resolves, so the public fields can be used without null
 * checks.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.caldavio.citypackage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPaihangbangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline gl;

  /**
   * Typed as CircleImageView, so the view declared with this id must be that class, and any other
   * class would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvMingci;

  @NonNull
  public final TextView tvUsername;

  private ItemPaihangbangBinding(@NonNull LinearLayout rootView, @NonNull Guideline gl,
      @NonNull CircleImageView ivIcon, @NonNull ImageView ivMedal, @NonNull TextView tvJifen,
      @NonNull TextView tvMingci, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.gl = gl;
    this.ivIcon = ivIcon;
    this.ivMedal = ivMedal;
    this.tvJifen = tvJifen;
    this.tvMingci = tvMingci;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaihangbangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaihangbangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater turn the root element's width and height attributes into
    // the parent's layout params type.
    View root = inflater.inflate(R.layout.item_paihangbang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaihangbangBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gl;
      // The first null lookup leaves the labeled block and skips the rest, so the id variable
      // still holds that lookup's id.
      Guideline gl = rootView.findViewById(id);
      if (gl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.tv_jifen;
      TextView tvJifen = rootView.findViewById(id);
      if (tvJifen == null) {
        break missingId;
      }

      id = R.id.tv_mingci;
      TextView tvMingci = rootView.findViewById(id);
      if (tvMingci == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemPaihangbangBinding((LinearLayout) rootView, gl, ivIcon, ivMedal, tvJifen,
          tvMingci, tvUsername);
    }
    // Reaching this line means one lookup failed, and the message names it, for example ending in
    // id/tv_username when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
