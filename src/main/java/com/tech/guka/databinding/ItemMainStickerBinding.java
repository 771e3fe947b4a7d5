/*
 * Binds the item_main_sticker layout, a BLFrameLayout root with four ImageViews and two TextViews,
 * to typed fields. inflate builds the view tree and passes its root to bind, which finds each of
 * the six children in order. Only when all are present does bind call the private constructor, so
 * a returned binding has every field set.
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

import com.noober.background.view.BLFrameLayout;
import com.tech.guka.R;

public final class ItemMainStickerBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivSticker1;

  @NonNull
  public final ImageView ivSticker2;

  @NonNull
  public final ImageView ivSticker3;

  @NonNull
  public final ImageView ivSticker4;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Takes the root and the six children exactly as bind found them, without further checks.
   */
  private ItemMainStickerBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivSticker1,
      @NonNull ImageView ivSticker2, @NonNull ImageView ivSticker3, @NonNull ImageView ivSticker4,
      @NonNull TextView tvName, @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.ivSticker1 = ivSticker1;
    this.ivSticker2 = ivSticker2;
    this.ivSticker3 = ivSticker3;
    this.ivSticker4 = ivSticker4;
    this.tvName = tvName;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the root then has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate itself never attaches; when attachToParent is true, the addView below adds the root,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainStickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The four image lookups run first, so if ivSticker3 and tvName were both missing, the
      // exception would name ivSticker3.
      id = R.id.ivSticker1;
      ImageView ivSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker1 == null) {
        break missingId;
      }

      id = R.id.ivSticker2;
      ImageView ivSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker2 == null) {
        break missingId;
      }

      id = R.id.ivSticker3;
      ImageView ivSticker3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker3 == null) {
        break missingId;
      }

      id = R.id.ivSticker4;
      ImageView ivSticker4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker4 == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      // This is the last lookup; passing it means all six children exist and the constructor can
      // run.
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // A root that is not a BLFrameLayout makes this cast throw ClassCastException.
      return new ItemMainStickerBinding((BLFrameLayout) rootView, ivSticker1, ivSticker2,
          ivSticker3, ivSticker4, tvName, tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
