/*
 * Binds the item_vip layout: a FrameLayout root containing another FrameLayout, an ImageView, a
 * LinearLayout and six TextViews. The inflate overloads inflate the layout and pass it to bind.
 * bind resolves all nine children one after another in a fixed order and builds the holder only
 * when every one is found. No state is shared between instances; each field is assigned once in
 * the private constructor.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinutes;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTitle;

  private ItemVipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVip,
      @NonNull ImageView ivCoupon, @NonNull LinearLayout llTime, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinutes,
      @NonNull TextView tvTimeSecond, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.ivCoupon = ivCoupon;
    this.llTime = llTime;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinutes = tvTimeMinutes;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching. The root is added
    // explicitly only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. For example, with tvPrice and
      // tvTitle both absent, id is left at R.id.tvPrice, and only that name, as in
      // package:id/tvPrice, reaches the exception message.
      id = R.id.flVip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTimeHour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tvTimeMinutes;
      TextView tvTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutes == null) {
        break missingId;
      }

      id = R.id.tvTimeSecond;
      TextView tvTimeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast of rootView throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new ItemVipBinding((FrameLayout) rootView, flVip, ivCoupon, llTime, tvOldPrice, tvPrice,
          tvTimeHour, tvTimeMinutes, tvTimeSecond, tvTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact resource rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
