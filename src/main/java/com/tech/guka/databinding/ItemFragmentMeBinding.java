/*
 * Binds the item_fragment_me layout, a BLFrameLayout root holding three ImageViews, to typed
 * fields. inflate builds the tree and calls bind, which checks the three children in order and
 * only then constructs the binding, so each field is non-null.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.tech.guka.R;

public final class ItemFragmentMeBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivItem;

  /**
   * Reached only from bind, with the three views already verified.
   */
  private ItemFragmentMeBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivEdit, @NonNull ImageView ivItem) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivEdit = ivEdit;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout parameters for the root while
    // leaving attachment to the caller.
    View root = inflater.inflate(R.layout.item_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first null among ivDel, ivEdit and ivItem ends the block; for example, a missing
      // ivEdit means ivItem is never searched.
      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // The root must be a BLFrameLayout or the cast throws ClassCastException.
      return new ItemFragmentMeBinding((BLFrameLayout) rootView, ivDel, ivEdit, ivItem);
    }
    // Expands the id left at the break into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
