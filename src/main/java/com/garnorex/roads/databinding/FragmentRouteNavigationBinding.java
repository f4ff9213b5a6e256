/*
 * Binds the fragment_route_navigation layout, whose root view is itself a NavigationView, so
 * getRoot and the navigationView field return the same object. Both inflate overloads build the
 * view tree and then hand it to bind, which null-checks the root, casts it and wraps it.
 */
package com.garnorex.roads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mapbox.navigation.dropin.NavigationView;
import com.garnorex.roads.R;

public final class FragmentRouteNavigationBinding implements ViewBinding {
  @NonNull
  private final NavigationView rootView;

  @NonNull
  public final NavigationView navigationView;

  private FragmentRouteNavigationBinding(@NonNull NavigationView rootView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards; parent still supplies the
    // layout params. If attachToParent is true but parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_route_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteNavigationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // If the view passed in is not a NavigationView, this cast throws ClassCastException.
    NavigationView navigationView = (NavigationView) rootView;

    return new FragmentRouteNavigationBinding((NavigationView) rootView, navigationView);
  }
}
