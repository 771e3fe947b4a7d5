/*
 * Binds the item_stickeredit_category layout, whose RelativeLayout root also serves as rlItem,
 * with one ImageView child. inflate creates the view tree and defers to bind, which looks up only
 * ivTypeView. bind then reuses the root for both rootView and rlItem, so those two fields always
 * refer to the same object.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class ItemStickereditCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTypeView;

  @NonNull
  public final RelativeLayout rlItem;

  private ItemStickereditCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTypeView, @NonNull RelativeLayout rlItem) {
    this.rootView = rootView;
    this.ivTypeView = ivTypeView;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickereditCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickereditCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The next lines add the root only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stickeredit_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickereditCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivTypeView;
      ImageView ivTypeView = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeView == null) {
        break missingId;
      }

      // rlItem is not searched for because it is the root view itself, which a child lookup would
      // not match. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlItem = (RelativeLayout) rootView;

      return new ItemStickereditCategoryBinding((RelativeLayout) rootView, ivTypeView, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
