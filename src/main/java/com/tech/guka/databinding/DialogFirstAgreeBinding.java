/*
 * Binds dialog_first_agree, whose root is a BLLinearLayout, to an ImageView and two TextViews
 * found beneath it. The root is exposed twice: getRoot returns the private rootView, and the
 * public field root holds the same instance, both set from the one cast in bind. Each inflate call
 * ends in bind, which throws with the resource name of the first child id it cannot find.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.tech.guka.R;

public final class DialogFirstAgreeBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  /**
   * Same object as rootView; it comes from a cast of the view passed to bind, not from a child
   * lookup.
   */
  @NonNull
  public final BLLinearLayout root;

  @NonNull
  public final ImageView tvAgeeEnter;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvContentName;

  private DialogFirstAgreeBinding(@NonNull BLLinearLayout rootView, @NonNull BLLinearLayout root,
      @NonNull ImageView tvAgeeEnter, @NonNull TextView tvCancle,
      @NonNull TextView tvContentName) {
    this.rootView = rootView;
    this.root = root;
    this.tvAgeeEnter = tvAgeeEnter;
    this.tvCancle = tvCancle;
    this.tvContentName = tvContentName;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the new root, which bind needs; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAgreeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported.
      BLLinearLayout root = (BLLinearLayout) rootView;

      id = R.id.tvAgeeEnter;
      ImageView tvAgeeEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeeEnter == null) {
        break missingId;
      }

      id = R.id.tvCancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      return new DialogFirstAgreeBinding((BLLinearLayout) rootView, root, tvAgeeEnter, tvCancle,
          tvContentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
