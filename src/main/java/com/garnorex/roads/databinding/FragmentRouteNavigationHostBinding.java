/*
 * Binds the fragment_route_navigation_host layout, whose root is a FragmentContainerView, so the
 * root and the fragmentContainerView field are one object. The single-argument inflate delegates
 * with no parent. The three-argument form inflates, optionally attaches, then calls bind, which
 * rejects a null root and casts it.
 */
package com.garnorex.roads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.garnorex.roads.R;

public final class FragmentRouteNavigationHostBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private FragmentRouteNavigationHostBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavigationHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavigationHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and only added when attachToParent is true. Passing true with
    // a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_route_navigation_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteNavigationHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // This root is the only view the binding exposes. A root that is not a FragmentContainerView
    // fails here with ClassCastException.
    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new FragmentRouteNavigationHostBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
