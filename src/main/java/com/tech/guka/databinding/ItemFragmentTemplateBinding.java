/*
 * Binds the item_fragment_template layout, a BLLinearLayout root with five required children, to
 * typed fields. The children are an ImageView, a LinearLayout, two TextViews and a BLTextView.
 * inflate creates the tree and hands it to bind, which resolves the children in a fixed order and
 * constructs the binding only when none is missing.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.tech.guka.R;

public final class ItemFragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final BLLinearLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final LinearLayout llItemTemplate;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * Needs a BLTextView in the layout; a view of another class under this id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final BLTextView tvUse;

  /**
   * Stores the references as given; bind, the only caller, has already rejected nulls.
   */
  private ItemFragmentTemplateBinding(@NonNull BLLinearLayout rootView, @NonNull ImageView ivItem,
      @NonNull LinearLayout llItemTemplate, @NonNull TextView tvDes, @NonNull TextView tvName,
      @NonNull BLTextView tvUse) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.llItemTemplate = llItemTemplate;
    this.tvDes = tvDes;
    this.tvName = tvName;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only contributes layout parameters; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: if llItemTemplate is absent, id still holds its id at the
      // break, and tvDes, tvName and tvUse are not searched.
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.llItemTemplate;
      LinearLayout llItemTemplate = ViewBindings.findChildViewById(rootView, id);
      if (llItemTemplate == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvUse;
      BLTextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root cast requires a BLLinearLayout at the top of the given tree.
      return new ItemFragmentTemplateBinding((BLLinearLayout) rootView, ivItem, llItemTemplate,
          tvDes, tvName, tvUse);
    }
    // getResourceName expands the remembered id so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
