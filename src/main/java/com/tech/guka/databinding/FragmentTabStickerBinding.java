/*
 * Binds the fragment_tab_sticker layout, a RelativeLayout root with seven required children, to
 * typed fields. The children are a custom MyScrollView, a PageRefreshLayout with its
 * ClassicsFooter, a RecyclerView, two generic views and an ImageView. inflate builds the tree and
 * delegates to bind, which resolves each child in order and builds the binding only when all are
 * present, so every field is non-null once an instance exists.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tech.guka.R;
import com.tech.guka.views.MyScrollView;

public final class FragmentTabStickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  /**
   * Typed as plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View ivCreate;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final PageRefreshLayout pageRfl;

  @NonNull
  public final RecyclerView rvStickerMenu;

  @NonNull
  public final MyScrollView scrollview;

  @NonNull
  public final View statusBarView;

  /**
   * Private; bind is its only caller and passes it views it has already checked for null.
   */
  private FragmentTabStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull View ivCreate, @NonNull ImageView ivTop,
      @NonNull PageRefreshLayout pageRfl, @NonNull RecyclerView rvStickerMenu,
      @NonNull MyScrollView scrollview, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivCreate = ivCreate;
    this.ivTop = ivTop;
    this.pageRfl = pageRfl;
    this.rvStickerMenu = rvStickerMenu;
    this.scrollview = scrollview;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes layout parameters; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_tab_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabStickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Each lookup updates id before searching, so after a break id names the missing view; for
      // example, if ivCreate is absent, the exception names ivCreate and the later views are never
      // looked up.
      id = R.id.ivCreate;
      View ivCreate = ViewBindings.findChildViewById(rootView, id);
      if (ivCreate == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pageRfl;
      PageRefreshLayout pageRfl = ViewBindings.findChildViewById(rootView, id);
      if (pageRfl == null) {
        break missingId;
      }

      id = R.id.rvStickerMenu;
      RecyclerView rvStickerMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerMenu == null) {
        break missingId;
      }

      id = R.id.scrollview;
      // Assigning to MyScrollView casts the found view, so a layout that puts another type here
      // throws ClassCastException instead of breaking out.
      MyScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout at the top of the given tree.
      return new FragmentTabStickerBinding((RelativeLayout) rootView, footer, ivCreate, ivTop,
          pageRfl, rvStickerMenu, scrollview, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
