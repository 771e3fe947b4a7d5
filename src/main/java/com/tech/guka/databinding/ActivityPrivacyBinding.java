/*
 * Binds the privacy screen's layout to typed fields, using the same structure as the feedback
 * binding but inflating R.layout.activity_privacy. bind resolves the back image, status bar view,
 * title text and WebView under a FrameLayout root, in that order. Only a complete set of views
 * reaches the private constructor; otherwise bind throws and names the first id it could not find.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackImg;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final WebView wvContent;

  private ActivityPrivacyBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackImg,
      @NonNull View statusBarView, @NonNull TextView tvTitleName, @NonNull WebView wvContent) {
    this.rootView = rootView;
    this.ivBackImg = ivBackImg;
    this.statusBarView = statusBarView;
    this.tvTitleName = tvTitleName;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Gives back the root passed to bind, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the returned root is detached and carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attachToParent is true the root is added with
    // addView instead, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so the code after the block reports the exact view
    // that was not found. For example, if tvTitleName is absent, ivBackImg and statusBarView
    // resolve, the break leaves id as R.id.tvTitleName, and wvContent is never looked up.
    missingId: {
      id = R.id.ivBackImg;
      ImageView ivBackImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBackImg == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.wvContent;
      WebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root in the layout; a different root type throws
      // ClassCastException.
      return new ActivityPrivacyBinding((FrameLayout) rootView, ivBackImg, statusBarView,
          tvTitleName, wvContent);
    }
    // Runs only after a break and turns the stored id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
