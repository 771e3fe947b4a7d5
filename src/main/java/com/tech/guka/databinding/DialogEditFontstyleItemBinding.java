/*
 * Binds dialog_edit_fontstyle_item, a LinearLayout root with one child held only as a plain View
 * (ivColorItem) and a TextView for the font name. bind resolves the two ids in order; the first
 * one not found ends the search, and its id is turned into a resource name for the thrown
 * exception.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class DialogEditFontstyleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget the layout places under this id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View ivColorItem;

  @NonNull
  public final TextView tvFontName;

  private DialogEditFontstyleItemBinding(@NonNull LinearLayout rootView, @NonNull View ivColorItem,
      @NonNull TextView tvFontName) {
    this.rootView = rootView;
    this.ivColorItem = ivColorItem;
    this.tvFontName = tvFontName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditFontstyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditFontstyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the row root; attaching, if asked for, is a
    // separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit_fontstyle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditFontstyleItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivColorItem;
      View ivColorItem = ViewBindings.findChildViewById(rootView, id);
      if (ivColorItem == null) {
        break missingId;
      }

      id = R.id.tvFontName;
      TextView tvFontName = ViewBindings.findChildViewById(rootView, id);
      if (tvFontName == null) {
        break missingId;
      }

      return new DialogEditFontstyleItemBinding((LinearLayout) rootView, ivColorItem, tvFontName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
