/*
 * Binds the main tab layout, a RelativeLayout root holding a bottom LinearLayout, a content
 * FrameLayout and three tab FrameLayouts, to typed fields. Either inflate overload builds the tree
 * from R.layout.activity_main_tab and then calls bind. bind finds each of the five children by id
 * in a fixed order and stops at the first one that is absent. Only bind calls the private
 * constructor, so a returned binding always has every field set.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tech.guka.R;

public final class ActivityMainTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mainBttomLayout;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout tabMe;

  @NonNull
  public final FrameLayout tabSticker;

  @NonNull
  public final FrameLayout tabTemplate;

  private ActivityMainTabBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mainBttomLayout, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout tabMe, @NonNull FrameLayout tabSticker, @NonNull FrameLayout tabTemplate) {
    this.rootView = rootView;
    this.mainBttomLayout = mainBttomLayout;
    this.mainContainer = mainContainer;
    this.tabMe = tabMe;
    this.tabSticker = tabSticker;
    this.tabTemplate = tabTemplate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root stored by bind, which is what a caller adds to a window or a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainTabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so leaving the block by break carries the failing id
    // to the error below. If tabSticker is absent, for example, mainBttomLayout, mainContainer and
    // tabMe pass, and the error names tabSticker; tabTemplate is never searched.
    missingId: {
      id = R.id.mainBttomLayout;
      LinearLayout mainBttomLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBttomLayout == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.tabMe;
      FrameLayout tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tabSticker;
      FrameLayout tabSticker = ViewBindings.findChildViewById(rootView, id);
      if (tabSticker == null) {
        break missingId;
      }

      id = R.id.tabTemplate;
      FrameLayout tabTemplate = ViewBindings.findChildViewById(rootView, id);
      if (tabTemplate == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainTabBinding((RelativeLayout) rootView, mainBttomLayout, mainContainer,
          tabMe, tabSticker, tabTemplate);
    }
    // Converts the id that was last assigned into its resource name and reports it in a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
