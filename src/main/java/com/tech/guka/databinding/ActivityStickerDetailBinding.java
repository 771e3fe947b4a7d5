/*
 * Binds the sticker detail layout, a FrameLayout root, to twelve typed fields. These cover an
 * included header, two RecyclerViews, the app's own scroll and sticker views, a BLFrameLayout and
 * several text views. The inflate overloads build the tree from R.layout.activity_sticker_detail
 * and pass the root to bind. bind resolves every id in declaration order and wraps the header in a
 * LayoutHeadBinding. Because the constructor is private and reached only from bind, a returned
 * binding has all twelve references set.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.tech.guka.R;
import com.tech.guka.views.MyScrollView;
import com.tech.guka.views.sticker.StickerView;

public final class ActivityStickerDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Expected as BLFrameLayout, so the view with this id must be that class for the lookup's cast
   * to succeed.
   */
  @NonNull
  public final BLFrameLayout flSticker;

  /**
   * A nested binding for the included header; the views inside the header are reached through it.
   */
  @NonNull
  public final LayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llSaveLocal;

  @NonNull
  public final RecyclerView rvMe;

  @NonNull
  public final RecyclerView rvSticker;

  /**
   * Typed as the app's MyScrollView, so a plain scroll view with this id would fail the cast in
   * bind.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final View statusBarView;

  /**
   * Typed as the app's StickerView; the lookup in bind casts the found view to that class.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvStatusName;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument first.
   */
  private ActivityStickerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull BLFrameLayout flSticker, @NonNull LayoutHeadBinding layoutHead,
      @NonNull LinearLayout llSaveLocal, @NonNull RecyclerView rvMe,
      @NonNull RecyclerView rvSticker, @NonNull MyScrollView scrollView,
      @NonNull View statusBarView, @NonNull StickerView stickerView, @NonNull TextView tvDownLoad,
      @NonNull TextView tvStatusName, @NonNull TextView tvTitleName, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.flSticker = flSticker;
    this.layoutHead = layoutHead;
    this.llSaveLocal = llSaveLocal;
    this.rvMe = rvMe;
    this.rvSticker = rvSticker;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.stickerView = stickerView;
    this.tvDownLoad = tvDownLoad;
    this.tvStatusName = tvStatusName;
    this.tvTitleName = tvTitleName;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned alone and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by hand with addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStickerDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first missing
    // view. For example, if rvSticker is absent, flSticker, layoutHead, llSaveLocal and rvMe
    // resolve, the error names rvSticker, and the last seven ids are never searched.
    missingId: {
      id = R.id.flSticker;
      BLFrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs only after the header view was found. An exception from LayoutHeadBinding.bind ends
      // this method before llSaveLocal and the later lookups, and skips the missingId reporting.
      LayoutHeadBinding binding_layoutHead = LayoutHeadBinding.bind(layoutHead);

      id = R.id.llSaveLocal;
      LinearLayout llSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (llSaveLocal == null) {
        break missingId;
      }

      id = R.id.rvMe;
      RecyclerView rvMe = ViewBindings.findChildViewById(rootView, id);
      if (rvMe == null) {
        break missingId;
      }

      id = R.id.rvSticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      MyScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.tvDownLoad;
      TextView tvDownLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLoad == null) {
        break missingId;
      }

      id = R.id.tvStatusName;
      TextView tvStatusName = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusName == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTypeName;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. The header goes in
      // as its nested binding, and all other arguments are the views just found.
      return new ActivityStickerDetailBinding((FrameLayout) rootView, flSticker, binding_layoutHead,
          llSaveLocal, rvMe, rvSticker, scrollView, statusBarView, stickerView, tvDownLoad,
          tvStatusName, tvTitleName, tvTypeName);
    }
    // Reached only after a break; the failing id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
