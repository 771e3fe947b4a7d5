/*
 * Binds the inflated dialog_account_del layout: a FrameLayout root holding two BLTextView views
 * and one TextView. inflate feeds bind, which checks the three ids in order. bind throws a
 * NullPointerException naming the first missing id, and otherwise builds the object through the
 * private constructor.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class DialogAccountDelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * tvCancel and tvOk are typed BLTextView, so the views under those ids must be of that class or
   * bind's assignments fail with a ClassCastException.
   */
  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvOk;

  private DialogAccountDelBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvCancel,
      @NonNull TextView tvName, @NonNull BLTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvName = tvName;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_account_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With tvName and tvOk both missing, id is R.id.tvName at the break, so only that one is
    // reported.
    missingId: {
      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BLTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The FrameLayout cast fails with a ClassCastException if the root element is of another
      // type.
      return new DialogAccountDelBinding((FrameLayout) rootView, tvCancel, tvName, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
