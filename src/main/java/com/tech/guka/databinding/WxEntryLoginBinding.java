/*
 * Wraps the wx_entry_login layout, whose FrameLayout root has no bound children and is exposed
 * twice, as rootView and as the public field root. inflate creates the view and defers to bind,
 * which only checks for null and casts.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tech.guka.R;

public final class WxEntryLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  private WxEntryLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxEntryLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxEntryLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wx_entry_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxEntryLoginBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView. This binding has
    // no child lookups.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView are the same object, and the cast throws ClassCastException for a
    // non-FrameLayout root.
    FrameLayout root = (FrameLayout) rootView;
    return new WxEntryLoginBinding((FrameLayout) rootView, root);
  }
}
