/*
 * Holds typed references to the item_sticker_menu layout: a LinearLayout root with a RecyclerView
 * and a title TextView. The inflate overloads inflate the layout, optionally add it to a parent,
 * and pass it to bind. bind resolves both children in order and builds the holder, and it can also
 * be called alone on a view that is already inflated.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class ItemStickerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final TextView tvTitleName;

  private ItemStickerMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSticker,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.rvSticker = rvSticker;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated by a container, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticker_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The id variable is set before each lookup so that, on a break, it names the view that
      // failed. If both children are missing, rvSticker is reported because it is checked first.
      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      return new ItemStickerMenuBinding((LinearLayout) rootView, rvSticker, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
