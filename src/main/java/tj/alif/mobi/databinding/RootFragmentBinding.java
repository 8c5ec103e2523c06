/*
 * Exposes the bottom navigation view of the root_fragment layout as a typed field and offers
 * static ways to obtain it. The three-argument inflate, one-argument inflate and one-argument bind
 * each forward to their deprecated twin with DataBindingUtil.getDefaultComponent(), and the twins
 * make the single library call with R.layout.root_fragment.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of root_fragment: the bottom navigation bar whose selected tab is saved with the state.
 */
public abstract class RootFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView;

  /**
   * Protected, so instances come only from subclasses or this package; callers get one through
   * inflate or bind.
   */
  protected RootFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.bottomnavigation.BottomNavigationView bottomNavView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavView = bottomNavView;
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RootFragmentBinding>inflateInternal(inflater, R.layout.root_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RootFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller decides where the root view
    // goes.
    return ViewDataBinding.<RootFragmentBinding>inflateInternal(inflater, R.layout.root_fragment, null, false, component);
  }

  public static RootFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RootFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the library's protected static bind, not to this class's overloads, because only
    // it takes the argument types (Object, View, int).
    return (RootFragmentBinding)bind(component, view, R.layout.root_fragment);
  }
}
