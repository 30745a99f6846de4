/*
 * Gathers the charge screen's views into one object with typed final fields: battery, status and
 * exchange text views, Lottie animations, a wave view and a pull-to-refresh container. Both
 * inflate overloads inflate R.layout.fragment_charge without attaching and then delegate to bind.
 * bind can also be called on a view tree built elsewhere. It resolves every id in a fixed order
 * inside a labelled block. It either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find. The title area is exposed as a
 * nested IncludeCommonTitleBinding rather than as a raw view.
 */
package com.caldavio.citypackage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.caldavio.citypackage.R;
import com.caldavio.citypackage.ui.view.WaveView;

/**
 * Instances are created only inside bind because the constructor is private, so every field below
 * is non-null when a caller sees it.
 */
public final class FragmentChargeBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated layout; bind casts the passed root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier is a constraint helper, so it takes part in layout but draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cvTask;

  @NonNull
  public final IncludeCommonTitleBinding includeHeader;

  @NonNull
  public final ImageView ivBatteryBot;

  /**
   * ivBot, ivBubble and ivRecharge are typed LottieAnimationView despite their iv prefix, matching
   * the type bind assigns from findViewById.
   */
  @NonNull
  public final LottieAnimationView ivBot;

  @NonNull
  public final LottieAnimationView ivBubble;

  @NonNull
  public final LottieAnimationView ivRecharge;

  @NonNull
  public final LottieAnimationView lavHandExchange;

  @NonNull
  public final LinearLayout llContainer1;

  @NonNull
  public final LinearLayout llContainer2;

  @NonNull
  public final RelativeLayout rlBatteryRecharge;

  @NonNull
  public final RelativeLayout rlBatteryUnrecharge;

  /**
   * SmartRefreshLayout is the pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final TextView tvBatteryCharge;

  @NonNull
  public final TextView tvBatteryUncharge;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvDaiji;

  @NonNull
  public final TextView tvDianliangzhiDesc;

  @NonNull
  public final TextView tvDianliu;

  @NonNull
  public final TextView tvDianya;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExchangeRatioDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSumChargingTime;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final WaveView waveView;

  /**
   * Takes twenty-eight references in the same order as the fields. When adding a view, the
   * parameter, field, assignment, bind lookup and constructor call in bind must all change
   * together.
   */
  private FragmentChargeBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cvTask, @NonNull IncludeCommonTitleBinding includeHeader,
      @NonNull ImageView ivBatteryBot, @NonNull LottieAnimationView ivBot,
      @NonNull LottieAnimationView ivBubble, @NonNull LottieAnimationView ivRecharge,
      @NonNull LottieAnimationView lavHandExchange, @NonNull LinearLayout llContainer1,
      @NonNull LinearLayout llContainer2, @NonNull RelativeLayout rlBatteryRecharge,
      @NonNull RelativeLayout rlBatteryUnrecharge, @NonNull SmartRefreshLayout srl,
      @NonNull TextView tvBatteryCharge, @NonNull TextView tvBatteryUncharge,
      @NonNull TextView tvBatteryValue, @NonNull TextView tvDaiji,
      @NonNull TextView tvDianliangzhiDesc, @NonNull TextView tvDianliu,
      @NonNull TextView tvDianya, @NonNull TextView tvExchange,
      @NonNull TextView tvExchangeRatioDesc, @NonNull TextView tvStatus,
      @NonNull TextView tvSumChargingTime, @NonNull TextView tvTemp, @NonNull TextView tvType,
      @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cvTask = cvTask;
    this.includeHeader = includeHeader;
    this.ivBatteryBot = ivBatteryBot;
    this.ivBot = ivBot;
    this.ivBubble = ivBubble;
    this.ivRecharge = ivRecharge;
    this.lavHandExchange = lavHandExchange;
    this.llContainer1 = llContainer1;
    this.llContainer2 = llContainer2;
    this.rlBatteryRecharge = rlBatteryRecharge;
    this.rlBatteryUnrecharge = rlBatteryUnrecharge;
    this.srl = srl;
    this.tvBatteryCharge = tvBatteryCharge;
    this.tvBatteryUncharge = tvBatteryUncharge;
    this.tvBatteryValue = tvBatteryValue;
    this.tvDaiji = tvDaiji;
    this.tvDianliangzhiDesc = tvDianliangzhiDesc;
    this.tvDianliu = tvDianliu;
    this.tvDianya = tvDianya;
    this.tvExchange = tvExchange;
    this.tvExchangeRatioDesc = tvExchangeRatioDesc;
    this.tvStatus = tvStatus;
    this.tvSumChargingTime = tvSumChargingTime;
    this.tvTemp = tvTemp;
    this.tvType = tvType;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is created without parent layout params and left
   * detached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested. Passing parent still
    // lets the inflater build layout params for the root, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.fragment_charge, parent, false);
    // Requires a non-null parent when attachToParent is true; with null, this call fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view can be passed, but its root must be a LinearLayout for the final cast. Each
   * descendant found by id must also have the declared type, or the implicit generic cast of
   * findViewById throws ClassCastException.
   */
  @NonNull
  public static FragmentChargeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The label lets a failed lookup skip every remaining step and the return with one break,
    // leaving id at the value that failed. For example, a layout lacking tv_status leaves id equal
    // to R.id.tv_status after twenty-two successful lookups.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cv_task;
      CardView cvTask = rootView.findViewById(id);
      if (cvTask == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The include is looked up as a plain View because only its id is needed here; its children
      // are reached through the nested binding built next.
      View includeHeader = rootView.findViewById(id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything IncludeCommonTitleBinding.bind throws
      // surfaces first.
      IncludeCommonTitleBinding binding_includeHeader = IncludeCommonTitleBinding.bind(includeHeader);

      id = R.id.iv_battery_bot;
      ImageView ivBatteryBot = rootView.findViewById(id);
      if (ivBatteryBot == null) {
        break missingId;
      }

      id = R.id.iv_bot;
      LottieAnimationView ivBot = rootView.findViewById(id);
      if (ivBot == null) {
        break missingId;
      }

      id = R.id.iv_bubble;
      LottieAnimationView ivBubble = rootView.findViewById(id);
      if (ivBubble == null) {
        break missingId;
      }

      id = R.id.iv_recharge;
      LottieAnimationView ivRecharge = rootView.findViewById(id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.lav_hand_exchange;
      LottieAnimationView lavHandExchange = rootView.findViewById(id);
      if (lavHandExchange == null) {
        break missingId;
      }

      id = R.id.ll_container1;
      LinearLayout llContainer1 = rootView.findViewById(id);
      if (llContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_container2;
      LinearLayout llContainer2 = rootView.findViewById(id);
      if (llContainer2 == null) {
        break missingId;
      }

      id = R.id.rl_battery_recharge;
      RelativeLayout rlBatteryRecharge = rootView.findViewById(id);
      if (rlBatteryRecharge == null) {
        break missingId;
      }

      id = R.id.rl_battery_unrecharge;
      RelativeLayout rlBatteryUnrecharge = rootView.findViewById(id);
      if (rlBatteryUnrecharge == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so these ids may sit at any depth, for
      // instance inside srl. With duplicate ids, the first match in that search is taken.
      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.tv_battery_charge;
      TextView tvBatteryCharge = rootView.findViewById(id);
      if (tvBatteryCharge == null) {
        break missingId;
      }

      id = R.id.tv_battery_uncharge;
      TextView tvBatteryUncharge = rootView.findViewById(id);
      if (tvBatteryUncharge == null) {
        break missingId;
      }

      id = R.id.tv_battery_value;
      TextView tvBatteryValue = rootView.findViewById(id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tv_daiji;
      TextView tvDaiji = rootView.findViewById(id);
      if (tvDaiji == null) {
        break missingId;
      }

      id = R.id.tv_dianliangzhi_desc;
      TextView tvDianliangzhiDesc = rootView.findViewById(id);
      if (tvDianliangzhiDesc == null) {
        break missingId;
      }

      id = R.id.tv_dianliu;
      TextView tvDianliu = rootView.findViewById(id);
      if (tvDianliu == null) {
        break missingId;
      }

      id = R.id.tv_dianya;
      TextView tvDianya = rootView.findViewById(id);
      if (tvDianya == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_exchange_ratio_desc;
      TextView tvExchangeRatioDesc = rootView.findViewById(id);
      if (tvExchangeRatioDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sum_charging_time;
      TextView tvSumChargingTime = rootView.findViewById(id);
      if (tvSumChargingTime == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded. findViewById does not check the
      // root's type, so a root of another type fails at this cast.
      return new FragmentChargeBinding((LinearLayout) rootView, barrier, cvTask,
          binding_includeHeader, ivBatteryBot, ivBot, ivBubble, ivRecharge, lavHandExchange,
          llContainer1, llContainer2, rlBatteryRecharge, rlBatteryUnrecharge, srl, tvBatteryCharge,
          tvBatteryUncharge, tvBatteryValue, tvDaiji, tvDianliangzhiDesc, tvDianliu, tvDianya,
          tvExchange, tvExchangeRatioDesc, tvStatus, tvSumChargingTime, tvTemp, tvType, waveView);
    }
    // Runs only after a break, turning id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException here signals a layout that does not match this binding, not a null
    // argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
