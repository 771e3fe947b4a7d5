/*
 * Binds the fragment_tab_me layout, a FrameLayout root and sixteen required child views, to typed
 * fields. The children include a PageRefreshLayout, its ClassicsFooter, a RecyclerView and several
 * image, text and linear layout views. The inflate overloads build the tree and delegate to bind,
 * which looks each child up in a fixed order and passes all of them to the private constructor.
 * Because the constructor is reached only when every lookup has succeeded, each public field is
 * non-null, and the fields are final, so they never change.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tech.guka.R;

public final class FragmentTabMeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCreateSticker;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llDays;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llNoContent;

  @NonNull
  public final PageRefreshLayout pageRfl;

  @NonNull
  public final RecyclerView rvMe;

  /**
   * Declared as ImageView, so bind fails with ClassCastException if the view with this id is
   * another type.
   */
  @NonNull
  public final ImageView rvSet;

  /**
   * Declared as plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayTip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores references without checking them; bind calls it only after all sixteen lookups have
   * returned non-null views.
   */
  private FragmentTabMeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flVip,
      @NonNull ClassicsFooter footer, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCreateSticker, @NonNull ImageView ivVip, @NonNull LinearLayout llDays,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llNoContent,
      @NonNull PageRefreshLayout pageRfl, @NonNull RecyclerView rvMe, @NonNull ImageView rvSet,
      @NonNull View statusBarView, @NonNull TextView tvDay, @NonNull TextView tvDayTip,
      @NonNull TextView tvDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.footer = footer;
    this.ivAvatar = ivAvatar;
    this.ivCreateSticker = ivCreateSticker;
    this.ivVip = ivVip;
    this.llDays = llDays;
    this.llLogin = llLogin;
    this.llNoContent = llNoContent;
    this.pageRfl = pageRfl;
    this.rvMe = rvMe;
    this.rvSet = rvSet;
    this.statusBarView = statusBarView;
    this.tvDay = tvDay;
    this.tvDayTip = tvDayTip;
    this.tvDesc = tvDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the optional addView below does the attaching, so attachToParent
    // true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so only one missing id is
      // reported: if both llLogin and tvDesc were absent, the break happens at llLogin and only
      // its name reaches the message.
      id = R.id.flVip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCreateSticker;
      ImageView ivCreateSticker = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateSticker == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llDays;
      LinearLayout llDays = ViewBindings.findChildViewById(rootView, id);
      if (llDays == null) {
        break missingId;
      }

      id = R.id.llLogin;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.llNoContent;
      LinearLayout llNoContent = ViewBindings.findChildViewById(rootView, id);
      if (llNoContent == null) {
        break missingId;
      }

      id = R.id.pageRfl;
      PageRefreshLayout pageRfl = ViewBindings.findChildViewById(rootView, id);
      if (pageRfl == null) {
        break missingId;
      }

      id = R.id.rvMe;
      RecyclerView rvMe = ViewBindings.findChildViewById(rootView, id);
      if (rvMe == null) {
        break missingId;
      }

      id = R.id.rvSet;
      ImageView rvSet = ViewBindings.findChildViewById(rootView, id);
      if (rvSet == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDayTip;
      TextView tvDayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTip == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast requires the given view to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentTabMeBinding((FrameLayout) rootView, flVip, footer, ivAvatar,
          ivCreateSticker, ivVip, llDays, llLogin, llNoContent, pageRfl, rvMe, rvSet, statusBarView,
          tvDay, tvDayTip, tvDesc, tvUserName);
    }
    // Reached only through a break; id then holds the first missing view's id, and getResourceName
    // expands it to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
