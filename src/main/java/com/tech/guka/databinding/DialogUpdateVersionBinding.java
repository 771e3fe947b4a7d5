/*
 * Binds dialog_update_version, a FrameLayout root holding a close ImageView, two TextViews and a
 * nested FrameLayout named updateLayout. inflate produces the root without attaching, adds it to a
 * parent on request, and passes it to bind. bind checks the four ids in order, records each in id
 * before its lookup, and throws with the resource name of the first that is absent; only a full
 * match yields a binding.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class DialogUpdateVersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvLogs;

  @NonNull
  public final TextView tvVersionName;

  /**
   * A child FrameLayout of the same type as the root but found by id beneath it, so it is a
   * separate view from getRoot().
   */
  @NonNull
  public final FrameLayout updateLayout;

  private DialogUpdateVersionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvLogs, @NonNull TextView tvVersionName,
      @NonNull FrameLayout updateLayout) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvLogs = tvLogs;
    this.tvVersionName = tvVersionName;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the root only because attach is false; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_update_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateVersionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLogs;
      TextView tvLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvLogs == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.updateLayout;
      FrameLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      return new DialogUpdateVersionBinding((FrameLayout) rootView, ivClose, tvLogs, tvVersionName,
          updateLayout);
    }
    // Example: with ivClose and tvLogs present but tvVersionName absent, id is R.id.tvVersionName
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
