/*
 * Binds the sticker completion layout, a LinearLayout root, to typed fields. These include a back
 * frame, a BLFrameLayout, four ImageViews, a status bar view and a BLTextView. Each inflate
 * overload builds the tree from R.layout.activity_sticker_complete and hands the root to bind.
 * bind resolves the eight ids in the order the fields are declared and gives up at the first one
 * it cannot find. An instance is made only through bind, so all eight views are present in any
 * returned binding.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class ActivityStickerCompleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  /**
   * Typed as BLFrameLayout, so the view with this id must be that class or a subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final BLFrameLayout flImg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final View statusBarView;

  /**
   * Typed as BLTextView, so the lookup for tvAgree expects that class and not a plain TextView.
   */
  @NonNull
  public final BLTextView tvAgree;

  private ActivityStickerCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull BLFrameLayout flImg, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull ImageView ivShowPic, @NonNull ImageView ivSticker,
      @NonNull View statusBarView, @NonNull BLTextView tvAgree) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.flImg = flImg;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.ivShowPic = ivShowPic;
    this.ivSticker = ivSticker;
    this.statusBarView = statusBarView;
    this.tvAgree = tvAgree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root captured by bind.
    return rootView;
  }

  @NonNull
  public static ActivityStickerCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back unattached with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; the root is added with addView only on request,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sticker_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerCompleteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it identifies the failing view. For example,
    // if ivShowPic is absent, flBack, flImg, ivBack and ivShare resolve, and the error names
    // ivShowPic; ivSticker, statusBarView and tvAgree are skipped.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flImg;
      // findChildViewById returns its result as the type of the variable it is assigned to, so a
      // view with this id of another class throws ClassCastException here instead of returning
      // null.
      BLFrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivShowPic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.ivSticker;
      ImageView ivSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivSticker == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      BLTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // The root must be a LinearLayout in the layout file; otherwise this cast throws
      // ClassCastException after all lookups succeed.
      return new ActivityStickerCompleteBinding((LinearLayout) rootView, flBack, flImg, ivBack,
          ivShare, ivShowPic, ivSticker, statusBarView, tvAgree);
    }
    // Only a break reaches this point; the stored id is turned into its resource name and thrown
    // in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
