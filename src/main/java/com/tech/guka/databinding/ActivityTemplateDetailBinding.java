/*
 * Binds the inflated activity_template_detail layout, whose root is a LinearLayout, into typed
 * fields. One of those fields is itself a LayoutHeadBinding for the included header. inflate
 * always ends in bind, which looks up each id in turn and builds the nested header binding as soon
 * as its view is found. It throws a NullPointerException naming the first id that is absent.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class ActivityTemplateDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding rather than a View, so the header's children are reached through
   * headerTitle's own fields.
   */
  @NonNull
  public final LayoutHeadBinding headerTitle;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvUse;

  private ActivityTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeadBinding headerTitle, @NonNull ImageView ivLike,
      @NonNull ImageView ivTemplate, @NonNull LinearLayout llLike, @NonNull View statusBarView,
      @NonNull TextView tvLike, @NonNull TextView tvName, @NonNull BLTextView tvUse) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.ivLike = ivLike;
    this.ivTemplate = ivTemplate;
    this.llLike = llLike;
    this.statusBarView = statusBarView;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view itself afterwards. A true flag with a null parent
    // therefore fails at parent.addView, and a later bind failure leaves the view attached.
    View root = inflater.inflate(R.layout.activity_template_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // header_title is checked first, so its absence is reported ahead of any other missing id.
    missingId: {
      id = R.id.header_title;
      View headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }
      // The nested bind runs before ivLike and the rest are looked up, so any exception it raises
      // surfaces before these checks.
      LayoutHeadBinding binding_headerTitle = LayoutHeadBinding.bind(headerTitle);

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTemplate;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.llLike;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUse;
      BLTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The LinearLayout cast comes last; a root of another class throws a ClassCastException here
      // rather than the NullPointerException below.
      return new ActivityTemplateDetailBinding((LinearLayout) rootView, binding_headerTitle, ivLike,
          ivTemplate, llLike, statusBarView, tvLike, tvName, tvUse);
    }
    // getResourceName yields the full package:type/entry name, e.g. one ending in id/header_title
    // when the included header is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
