/*
 * Binds dialog_me_template_del, a FrameLayout root with two BLTextView children, tvCancel and
 * tvOk. Both inflate overloads produce the root unattached, optionally add it to a parent, and
 * pass it to bind, which either returns a binding holding both views or throws an exception naming
 * the first missing id.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class DialogMeTemplateDelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BLTextView tvCancel;

  @NonNull
  public final BLTextView tvOk;

  private DialogMeTemplateDelBinding(@NonNull FrameLayout rootView, @NonNull BLTextView tvCancel,
      @NonNull BLTextView tvOk) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMeTemplateDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMeTemplateDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the root itself; parent is used only for layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_me_template_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMeTemplateDelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvCancel;
      BLTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      BLTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast is checked only here, after both lookups succeed, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new DialogMeTemplateDelBinding((FrameLayout) rootView, tvCancel, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
