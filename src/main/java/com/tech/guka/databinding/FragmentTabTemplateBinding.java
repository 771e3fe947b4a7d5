/*
 * Binds the fragment_tab_template layout, a LinearLayout root with five required children, to
 * typed fields. The children are a PageRefreshLayout and its ClassicsFooter, a RecyclerView, a
 * StateLayout and a status bar view. inflate delegates to bind, which checks each child in turn
 * and constructs the binding only when all five exist.
 */
package com.tech.guka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tech.guka.R;

public final class FragmentTabTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final PageRefreshLayout pageRfl;

  @NonNull
  public final RecyclerView rvTemp;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Assigns only; bind, its sole caller, guarantees non-null inputs.
   */
  private FragmentTabTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull PageRefreshLayout pageRfl,
      @NonNull RecyclerView rvTemp, @NonNull StateLayout stateLayout,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.footer = footer;
    this.pageRfl = pageRfl;
    this.rvTemp = rvTemp;
    this.stateLayout = stateLayout;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below applies attachToParent, not inflate, which is why a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tab_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both rvTemp and stateLayout
      // absent, the break occurs at rvTemp.
      id = R.id.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.pageRfl;
      PageRefreshLayout pageRfl = ViewBindings.findChildViewById(rootView, id);
      if (pageRfl == null) {
        break missingId;
      }

      id = R.id.rvTemp;
      RecyclerView rvTemp = ViewBindings.findChildViewById(rootView, id);
      if (rvTemp == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      // The typed assignment throws ClassCastException if the id resolves to a view class other
      // than StateLayout.
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise the cast throws.
      return new FragmentTabTemplateBinding((LinearLayout) rootView, footer, pageRfl, rvTemp,
          stateLayout, statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
