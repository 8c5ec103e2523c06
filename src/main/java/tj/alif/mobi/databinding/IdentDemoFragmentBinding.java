/*
 * Gives typed access to two images, two titles and a Toolbar of the ident demo fragment layout.
 * Static factories inflate R.layout.ident_demo_fragment or attach to a view already made from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent to the deprecated
 * overloads, which call ViewDataBinding directly.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.ident_demo_fragment. Each field is set once in the constructor.
 */
public abstract class IdentDemoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * This is the androidx.appcompat Toolbar, and the subclass casts slot 5 to it. A view of another
   * class at that id would make the cast throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Field order here matches slot order 1 to 5 used by the subclass.
   */
  public IdentDemoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ImageView image2, TextView title1, TextView title2, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.title1 = title1;
    this.title2 = title2;
    this.toolbar = toolbar;
  }

  /**
   * With attachToRoot false, the view only takes root's layout params. With true, it is also added
   * to root.
   */
  @NonNull
  public static IdentDemoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentDemoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentDemoFragmentBinding>inflateInternal(inflater, R.layout.ident_demo_fragment, root, attachToRoot, component);
  }

  /**
   * Has no parent, so no container layout params are applied.
   */
  @NonNull
  public static IdentDemoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentDemoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentDemoFragmentBinding>inflateInternal(inflater, R.layout.ident_demo_fragment, null, false, component);
  }

  /**
   * The view must come from ident_demo_fragment for the cast to this type to hold.
   */
  public static IdentDemoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentDemoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdentDemoFragmentBinding)bind(component, view, R.layout.ident_demo_fragment);
  }
}
