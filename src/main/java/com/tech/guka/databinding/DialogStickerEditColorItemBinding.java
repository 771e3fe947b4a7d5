/*
 * Binds dialog_sticker_edit_color_item, a FrameLayout root with an ImageView and a BLView child.
 * bind looks up ivChoiseImg before ivColorItem and throws with the resource name of the first
 * absent one, so a returned binding always has both fields set; the inflate overloads inflate
 * unattached and defer to bind.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLView;
import com.tech.guka.R;

public final class DialogStickerEditColorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivChoiseImg;

  @NonNull
  public final BLView ivColorItem;

  private DialogStickerEditColorItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivChoiseImg, @NonNull BLView ivColorItem) {
    this.rootView = rootView;
    this.ivChoiseImg = ivChoiseImg;
    this.ivColorItem = ivColorItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStickerEditColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStickerEditColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the FrameLayout root that bind casts; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_sticker_edit_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStickerEditColorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivChoiseImg;
      ImageView ivChoiseImg = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiseImg == null) {
        break missingId;
      }

      // Typed BLView here, whereas the font style row binding holds its ivColorItem as a plain
      // View.
      id = R.id.ivColorItem;
      BLView ivColorItem = ViewBindings.findChildViewById(rootView, id);
      if (ivColorItem == null) {
        break missingId;
      }

      return new DialogStickerEditColorItemBinding((FrameLayout) rootView, ivChoiseImg,
          ivColorItem);
    }
    // id is ivColorItem only if ivChoiseImg was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
