/*
 * Binds dialog_rating, a ConstraintLayout root with two BLTextView buttons and a BLView named
 * imageView. Inflation always ends in bind, which resolves btCancel, btOk and imageView in that
 * order, carries the last tried id out of the labeled block on failure, and throws with its
 * resource name; on success the root is cast to ConstraintLayout and the three views are stored.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.tech.guka.R;

public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btCancel;

  @NonNull
  public final BLTextView btOk;

  /**
   * Typed BLView, so only BLView members are reachable through this field.
   */
  @NonNull
  public final BLView imageView;

  private DialogRatingBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btCancel,
      @NonNull BLTextView btOk, @NonNull BLView imageView) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the ConstraintLayout root; a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btCancel;
      BLTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      BLTextView btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means btCancel and btOk were both found.
      id = R.id.imageView;
      BLView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogRatingBinding((ConstraintLayout) rootView, btCancel, btOk, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
