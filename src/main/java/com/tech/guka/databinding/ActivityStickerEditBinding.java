/*
 * Wraps the inflated activity_sticker_edit layout and hands out typed, non-null references to its
 * 33 identified child views plus the root FrameLayout. Both inflate overloads end in bind. bind
 * looks each view up by id under the root, stops at the first id with no match and throws a
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor, and the resulting object holds nothing but these references.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.noober.background.view.BLTextView;
import com.tech.guka.R;
import com.tech.guka.views.MyScrollView;
import com.tech.guka.views.sticker.StickerView;

public final class ActivityStickerEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to FrameLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so callers read it directly
   * instead of calling findViewById again.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flSticker;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivFontClear;

  @NonNull
  public final ImageView ivFontSizeAdd;

  @NonNull
  public final ImageView ivFontSizeReduction;

  @NonNull
  public final ImageView ivKeyboard;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final ImageView ivStickerAdd;

  @NonNull
  public final ImageView ivStickerCancel;

  @NonNull
  public final ImageView ivStyle;

  @NonNull
  public final ImageView ivTabFont;

  @NonNull
  public final ImageView ivTabSticker;

  @NonNull
  public final LinearLayout llColorStyle;

  @NonNull
  public final LinearLayout llFontDialog;

  @NonNull
  public final LinearLayout llFontStyle;

  @NonNull
  public final LinearLayout llNoStickerContent;

  @NonNull
  public final LinearLayout llSticker;

  @NonNull
  public final LinearLayout llStickerDialog;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvColorStyle;

  @NonNull
  public final RecyclerView rvFontStyle;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final MyScrollView scrollView;

  /**
   * statusBarView, vFontTop and vStickerTop are declared as plain View, so only the base View API
   * is available on them without a cast.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final StickerView sticker;

  @NonNull
  public final TextView tvColorProgress;

  /**
   * Unlike tvFontSize and tvColorProgress this is typed BLTextView, so a view of another class
   * under this id makes the assignment in bind fail with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final BLTextView tvFontSave;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final View vFontTop;

  @NonNull
  public final View vStickerTop;

  @NonNull
  public final ViewPager vp;

  /**
   * Only copies arguments into fields, since bind has already rejected nulls; several parameters
   * share a type, so the argument order in bind must match this list exactly or views would land
   * in the wrong fields without any compile error.
   */
  private ActivityStickerEditBinding(@NonNull FrameLayout rootView, @NonNull EditText etContent,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flSticker, @NonNull ImageView ivColor,
      @NonNull ImageView ivFontClear, @NonNull ImageView ivFontSizeAdd,
      @NonNull ImageView ivFontSizeReduction, @NonNull ImageView ivKeyboard,
      @NonNull ImageView ivSave, @NonNull ImageView ivStickerAdd,
      @NonNull ImageView ivStickerCancel, @NonNull ImageView ivStyle, @NonNull ImageView ivTabFont,
      @NonNull ImageView ivTabSticker, @NonNull LinearLayout llColorStyle,
      @NonNull LinearLayout llFontDialog, @NonNull LinearLayout llFontStyle,
      @NonNull LinearLayout llNoStickerContent, @NonNull LinearLayout llSticker,
      @NonNull LinearLayout llStickerDialog, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvColorStyle, @NonNull RecyclerView rvFontStyle,
      @NonNull SeekBar sbProgress, @NonNull MyScrollView scrollView, @NonNull View statusBarView,
      @NonNull StickerView sticker, @NonNull TextView tvColorProgress,
      @NonNull BLTextView tvFontSave, @NonNull TextView tvFontSize, @NonNull View vFontTop,
      @NonNull View vStickerTop, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flBack = flBack;
    this.flSticker = flSticker;
    this.ivColor = ivColor;
    this.ivFontClear = ivFontClear;
    this.ivFontSizeAdd = ivFontSizeAdd;
    this.ivFontSizeReduction = ivFontSizeReduction;
    this.ivKeyboard = ivKeyboard;
    this.ivSave = ivSave;
    this.ivStickerAdd = ivStickerAdd;
    this.ivStickerCancel = ivStickerCancel;
    this.ivStyle = ivStyle;
    this.ivTabFont = ivTabFont;
    this.ivTabSticker = ivTabSticker;
    this.llColorStyle = llColorStyle;
    this.llFontDialog = llFontDialog;
    this.llFontStyle = llFontStyle;
    this.llNoStickerContent = llNoStickerContent;
    this.llSticker = llSticker;
    this.llStickerDialog = llStickerDialog;
    this.rvCategory = rvCategory;
    this.rvColorStyle = rvColorStyle;
    this.rvFontStyle = rvFontStyle;
    this.sbProgress = sbProgress;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.sticker = sticker;
    this.tvColorProgress = tvColorProgress;
    this.tvFontSave = tvFontSave;
    this.tvFontSize = tvFontSize;
    this.vFontTop = vFontTop;
    this.vStickerTop = vStickerTop;
    this.vp = vp;
  }

  /**
   * Returns the same view bind received, typed as FrameLayout rather than the View that
   * ViewBinding declares, so no cast is needed where a FrameLayout is wanted.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes have nothing to resolve
   * against and are dropped; use the three-argument form when they matter.
   */
  @NonNull
  public static ActivityStickerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. The view is added afterwards only when attachToParent is
   * true, and a true flag with a null parent throws at parent.addView.
   */
  @NonNull
  public static ActivityStickerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root; the false argument keeps
    // the inflater from attaching it.
    View root = inflater.inflate(R.layout.activity_sticker_edit, parent, false);
    // Attaching happens before bind, so if a required id is then missing, the exception is thrown
    // with the view already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order from etContent to vp, so when several are missing the
   * exception names the first; e.g. with flSticker and vp both absent, id holds R.id.flSticker
   * when the block is left.
   */
  @NonNull
  public static ActivityStickerEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup assigns id first, so on a break id still names the view that was not found.
    missingId: {
      id = R.id.etContent;
      // Searches the views below rootView for the id and returns null when none matches; the
      // result is cast to the declared variable type.
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flSticker;
      FrameLayout flSticker = ViewBindings.findChildViewById(rootView, id);
      if (flSticker == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivFontClear;
      ImageView ivFontClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFontClear == null) {
        break missingId;
      }

      id = R.id.ivFontSizeAdd;
      ImageView ivFontSizeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeAdd == null) {
        break missingId;
      }

      id = R.id.ivFontSizeReduction;
      ImageView ivFontSizeReduction = ViewBindings.findChildViewById(rootView, id);
      if (ivFontSizeReduction == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      ImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivStickerAdd;
      ImageView ivStickerAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerAdd == null) {
        break missingId;
      }

      id = R.id.ivStickerCancel;
      ImageView ivStickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerCancel == null) {
        break missingId;
      }

      id = R.id.ivStyle;
      ImageView ivStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivStyle == null) {
        break missingId;
      }

      id = R.id.ivTabFont;
      ImageView ivTabFont = ViewBindings.findChildViewById(rootView, id);
      if (ivTabFont == null) {
        break missingId;
      }

      id = R.id.ivTabSticker;
      ImageView ivTabSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivTabSticker == null) {
        break missingId;
      }

      id = R.id.llColorStyle;
      LinearLayout llColorStyle = ViewBindings.findChildViewById(rootView, id);
      if (llColorStyle == null) {
        break missingId;
      }

      id = R.id.llFontDialog;
      LinearLayout llFontDialog = ViewBindings.findChildViewById(rootView, id);
      if (llFontDialog == null) {
        break missingId;
      }

      id = R.id.llFontStyle;
      LinearLayout llFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (llFontStyle == null) {
        break missingId;
      }

      id = R.id.llNoStickerContent;
      LinearLayout llNoStickerContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoStickerContent == null) {
        break missingId;
      }

      id = R.id.llSticker;
      LinearLayout llSticker = ViewBindings.findChildViewById(rootView, id);
      if (llSticker == null) {
        break missingId;
      }

      id = R.id.llStickerDialog;
      LinearLayout llStickerDialog = ViewBindings.findChildViewById(rootView, id);
      if (llStickerDialog == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvColorStyle;
      RecyclerView rvColorStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvColorStyle == null) {
        break missingId;
      }

      id = R.id.rvFontStyle;
      RecyclerView rvFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvFontStyle == null) {
        break missingId;
      }

      id = R.id.sbProgress;
      SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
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

      id = R.id.sticker;
      // The view under R.id.sticker must be a StickerView, and the one under R.id.scrollView a
      // MyScrollView, or these assignments throw a ClassCastException.
      StickerView sticker = ViewBindings.findChildViewById(rootView, id);
      if (sticker == null) {
        break missingId;
      }

      id = R.id.tvColorProgress;
      TextView tvColorProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvColorProgress == null) {
        break missingId;
      }

      id = R.id.tvFontSave;
      BLTextView tvFontSave = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSave == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.vFontTop;
      View vFontTop = ViewBindings.findChildViewById(rootView, id);
      if (vFontTop == null) {
        break missingId;
      }

      id = R.id.vStickerTop;
      View vStickerTop = ViewBindings.findChildViewById(rootView, id);
      if (vStickerTop == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all 33 lookups returned non-null; if the root is not a FrameLayout,
      // this cast throws a ClassCastException instead of the NullPointerException below.
      return new ActivityStickerEditBinding((FrameLayout) rootView, etContent, flBack, flSticker,
          ivColor, ivFontClear, ivFontSizeAdd, ivFontSizeReduction, ivKeyboard, ivSave,
          ivStickerAdd, ivStickerCancel, ivStyle, ivTabFont, ivTabSticker, llColorStyle,
          llFontDialog, llFontStyle, llNoStickerContent, llSticker, llStickerDialog, rvCategory,
          rvColorStyle, rvFontStyle, sbProgress, scrollView, statusBarView, sticker,
          tvColorProgress, tvFontSave, tvFontSize, vFontTop, vStickerTop, vp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a number; e.g. a missing vp gives a name ending in id/vp.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is constructed on this path, so callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
