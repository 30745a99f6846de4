/*
 * Inflates or wraps the item_reward_last layout and holds typed references to its LinearLayout
 * root and seven descendant views: a Guideline, two ImageViews and four TextViews. inflate builds
 * the view tree and hands it to bind. bind resolves the seven ids in field order and either
 * returns a fully filled binding or throws, so no partly filled instance is ever created.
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

public final class ItemRewardLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glRedwallet;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final ImageView ivRedWallet;

  @NonNull
  public final TextView tvJiangli;

  @NonNull
  public final TextView tvJifen;

  @NonNull
  public final TextView tvMingci;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so bind is the only route to an instance, and its null checks cover every argument.
   */
  private ItemRewardLastBinding(@NonNull LinearLayout rootView, @NonNull Guideline glRedwallet,
      @NonNull ImageView ivMedal, @NonNull ImageView ivRedWallet, @NonNull TextView tvJiangli,
      @NonNull TextView tvJifen, @NonNull TextView tvMingci, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.glRedwallet = glRedwallet;
    this.ivMedal = ivMedal;
    this.ivRedWallet = ivRedWallet;
    this.tvJiangli = tvJiangli;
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
  public static ItemRewardLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the layout
    // attributes on its root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_reward_last, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the returned value the
    // item root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardLastBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.gl_redwallet;
      // Lookups follow field order, so when several ids are missing only the earliest in this
      // sequence appears in the message.
      Guideline glRedwallet = rootView.findViewById(id);
      if (glRedwallet == null) {
        break missingId;
      }

      id = R.id.iv_medal;
      ImageView ivMedal = rootView.findViewById(id);
      if (ivMedal == null) {
        break missingId;
      }

      id = R.id.iv_red_wallet;
      ImageView ivRedWallet = rootView.findViewById(id);
      if (ivRedWallet == null) {
        break missingId;
      }

      id = R.id.tv_jiangli;
      TextView tvJiangli = rootView.findViewById(id);
      if (tvJiangli == null) {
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

      // The root cast comes last, so a wrong root type shows up as ClassCastException only after
      // all seven children were found.
      return new ItemRewardLastBinding((LinearLayout) rootView, glRedwallet, ivMedal, ivRedWallet,
          tvJiangli, tvJifen, tvMingci, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
