/*
 * Binds dialog_login, a LinearLayout root with five required children: a FrameLayout, two
 * ImageViews, a BLLinearLayout and a TextView. The two inflate overloads inflate the layout
 * unattached, optionally add it to a parent, then hand it to bind. bind looks up the ids one at a
 * time in a fixed order and keeps the last tried id in a shared variable, so a failure reports
 * exactly the first missing view.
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

import com.noober.background.view.BLLinearLayout;
import com.tech.guka.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ffAgree;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final BLLinearLayout llLogin;

  @NonNull
  public final TextView tvXy;

  private DialogLoginBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ffAgree,
      @NonNull ImageView ivAgree, @NonNull ImageView ivCancel, @NonNull BLLinearLayout llLogin,
      @NonNull TextView tvXy) {
    this.rootView = rootView;
    this.ffAgree = ffAgree;
    this.ivAgree = ivAgree;
    this.ivCancel = ivCancel;
    this.llLogin = llLogin;
    this.tvXy = tvXy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which is
    // what the cast in bind expects.
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: if ivCancel and tvXy are both absent, the search breaks at ivCancel and the message
    // names only ivCancel.
    missingId: {
      id = R.id.ffAgree;
      // Each lookup's result type is inferred from its variable, so a view of another class under
      // one of these ids fails at that assignment with ClassCastException.
      FrameLayout ffAgree = ViewBindings.findChildViewById(rootView, id);
      if (ffAgree == null) {
        break missingId;
      }

      id = R.id.ivAgree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.llLogin;
      BLLinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tvXy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      return new DialogLoginBinding((LinearLayout) rootView, ffAgree, ivAgree, ivCancel, llLogin,
          tvXy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
