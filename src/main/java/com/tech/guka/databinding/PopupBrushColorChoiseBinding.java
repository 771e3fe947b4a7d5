/*
 * Binds the popup_brush_color_choise layout. Its RelativeLayout root holds a ColorGradientView and
 * a BrightnessGradientView from the colorpicker library, an ImageView, and a BLRelativeLayout and
 * BLTextView from the background library. inflate creates the tree and passes it to bind, which
 * resolves the five children in a fixed order and builds the holder only if all are present.
 * Callers reach each child through its public final field and the root through getRoot.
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

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class PopupBrushColorChoiseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorGradientView cgvLeft;

  /**
   * The lookup result is assigned to BrightnessGradientView, so the view with this id must be of
   * that class, or a ClassCastException follows.
   */
  @NonNull
  public final BrightnessGradientView cgvRight;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final BLRelativeLayout rlColorChoise;

  @NonNull
  public final BLTextView tvColor;

  private PopupBrushColorChoiseBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorGradientView cgvLeft, @NonNull BrightnessGradientView cgvRight,
      @NonNull ImageView ivDel, @NonNull BLRelativeLayout rlColorChoise,
      @NonNull BLTextView tvColor) {
    this.rootView = rootView;
    this.cgvLeft = cgvLeft;
    this.cgvRight = cgvRight;
    this.ivDel = ivDel;
    this.rlColorChoise = rlColorChoise;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBrushColorChoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. Attachment happens only in the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_brush_color_choise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBrushColorChoiseBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cgvLeft;
      ColorGradientView cgvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cgvLeft == null) {
        break missingId;
      }

      id = R.id.cgvRight;
      BrightnessGradientView cgvRight = ViewBindings.findChildViewById(rootView, id);
      if (cgvRight == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.rlColorChoise;
      // This is also a typed lookup: the view under R.id.rlColorChoise must be a BLRelativeLayout,
      // not just any RelativeLayout, for the assignment to succeed.
      BLRelativeLayout rlColorChoise = ViewBindings.findChildViewById(rootView, id);
      if (rlColorChoise == null) {
        break missingId;
      }

      id = R.id.tvColor;
      BLTextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      return new PopupBrushColorChoiseBinding((RelativeLayout) rootView, cgvLeft, cgvRight, ivDel,
          rlColorChoise, tvColor);
    }
    // id still holds whichever of the five ids failed. For example, if ivDel is missing, cgvLeft
    // and cgvRight were already found and the message names ivDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
