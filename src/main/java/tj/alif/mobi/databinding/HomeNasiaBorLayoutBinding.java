/*
 * Abstract binding for home_nasia_bor_layout that declares no view fields, only factories. The
 * inflate overloads hand the layout id to inflateInternal, with or without a parent, and the bind
 * overloads wrap a view that already exists. Overloads without a component argument fetch
 * DataBindingUtil's default component and call the deprecated variant, so every path ends in
 * inflateInternal or the runtime's bind.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.home_nasia_bor_layout. Each field is set once in the constructor.
 */
public abstract class HomeNasiaBorLayoutBinding extends ViewDataBinding {
  public HomeNasiaBorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeNasiaBorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNasiaBorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root serves two purposes: it is the parent to attach to when attachToRoot is true, and it
    // supplies the layout parameters of the inflated root.
    return ViewDataBinding.<HomeNasiaBorLayoutBinding>inflateInternal(inflater, R.layout.home_nasia_bor_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeNasiaBorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeNasiaBorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeNasiaBorLayoutBinding>inflateInternal(inflater, R.layout.home_nasia_bor_layout, null, false, component);
  }

  public static HomeNasiaBorLayoutBinding bind(@NonNull View view) {
    // Binding an existing view avoids inflating a second copy of the layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeNasiaBorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeNasiaBorLayoutBinding)bind(component, view, R.layout.home_nasia_bor_layout);
  }
}
