/*
 * Declares the single typed view of pray_time_layout, a LinearLayout container. It also provides
 * factories that inflate that layout or wrap an existing view as its binding. Overloads without a
 * component pass the default binding component to the deprecated ones that take it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.pray_time_layout. Each field is set once in the constructor.
 */
public abstract class PrayTimeLayoutBinding extends ViewDataBinding {
  /**
   * Final and non-null once constructed, so callers can work with the container without null
   * checks.
   */
  @NonNull
  public final LinearLayout layout;

  public PrayTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static PrayTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is also added to root; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<PrayTimeLayoutBinding>inflateInternal(inflater, R.layout.pray_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, without a parent, so no container layout parameters apply.
    return ViewDataBinding.<PrayTimeLayoutBinding>inflateInternal(inflater, R.layout.pray_time_layout, null, false, component);
  }

  public static PrayTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of pray_time_layout for the cast to hold.
    return (PrayTimeLayoutBinding)bind(component, view, R.layout.pray_time_layout);
  }
}
