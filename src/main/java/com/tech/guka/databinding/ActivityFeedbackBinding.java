/*
 * Ties the feedback screen's layout to typed view fields. The inflate methods build the view tree
 * from R.layout.activity_feedback and pass its root to bind. bind looks up a back image, a status
 * bar view, a title text and a WebView by id, then stores them with the FrameLayout root. The
 * constructor is private, so an instance exists only after all four lookups succeed.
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

public final class ActivityFeedbackBinding implements ViewBinding {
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

  private ActivityFeedbackBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBackImg,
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
    // Returns the same view object that bind received, typed as the FrameLayout it was cast to.
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach set to false, and any attach is done by hand below, so
    // bind always sees the inflated root itself. A non-null parent still supplies layout params;
    // when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, with wvContent absent, the first three lookups pass, id ends as R.id.wvContent, and
    // the message names that resource.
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

      // The layout's root must be a FrameLayout, otherwise this cast throws ClassCastException
      // even though every child was found.
      return new ActivityFeedbackBinding((FrameLayout) rootView, ivBackImg, statusBarView,
          tvTitleName, wvContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
