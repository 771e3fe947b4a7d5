/*
 * Binds the settings layout, a FrameLayout root, to typed fields. These cover an included header,
 * five LinearLayout rows, an ImageView, a status bar view and a version text. The inflate methods
 * build the tree from R.layout.activity_set and pass the root to bind. bind resolves nine ids in
 * order, and for the header it wraps the found view in a LayoutHeadBinding rather than storing the
 * raw view. Construction is private to bind, so every field is non-null once a binding is
 * returned.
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

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding for the included header, so the header's own views are reached through
   * this object and not directly from this class.
   */
  @NonNull
  public final LayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llFeedBack;

  @NonNull
  public final LinearLayout llGoodComment;

  /**
   * Declared as an ImageView, so the lookup below expects the view with this id to be an
   * ImageView; any other view type fails the cast at that lookup.
   */
  @NonNull
  public final ImageView llLoginOut;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvVersion;

  private ActivitySetBinding(@NonNull FrameLayout rootView, @NonNull LayoutHeadBinding layoutHead,
      @NonNull LinearLayout llCancelAccount, @NonNull LinearLayout llFeedBack,
      @NonNull LinearLayout llGoodComment, @NonNull ImageView llLoginOut,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llXy, @NonNull View statusBarView,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.llCancelAccount = llCancelAccount;
    this.llFeedBack = llFeedBack;
    this.llGoodComment = llGoodComment;
    this.llLoginOut = llLoginOut;
    this.llShare = llShare;
    this.llXy = llXy;
    this.statusBarView = statusBarView;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind was given.
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller gets a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; an attach request is done with addView afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, the id it searches is stored in id, so a break leaves id naming the
    // first view not found. For example, if llShare is absent, the header and the first four rows
    // resolve, the error names llShare, and llXy, statusBarView and tvVersion are not searched.
    missingId: {
      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the header view was found. Anything thrown inside LayoutHeadBinding.bind
      // leaves this method at once, before the remaining eight lookups, and not through the
      // missingId path.
      LayoutHeadBinding binding_layoutHead = LayoutHeadBinding.bind(layoutHead);

      id = R.id.llCancelAccount;
      LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.llFeedBack;
      LinearLayout llFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBack == null) {
        break missingId;
      }

      id = R.id.llGoodComment;
      LinearLayout llGoodComment = ViewBindings.findChildViewById(rootView, id);
      if (llGoodComment == null) {
        break missingId;
      }

      id = R.id.llLoginOut;
      ImageView llLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (llLoginOut == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.llXy;
      LinearLayout llXy = ViewBindings.findChildViewById(rootView, id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting requires the layout root to be a FrameLayout. The header is passed as its nested
      // binding and not as the raw view.
      return new ActivitySetBinding((FrameLayout) rootView, binding_layoutHead, llCancelAccount,
          llFeedBack, llGoodComment, llLoginOut, llShare, llXy, statusBarView, tvVersion);
    }
    // Reached only by a break; getResourceName turns the failing id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
