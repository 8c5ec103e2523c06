/*
 * Lets callers reach the ramadan_time_layout views through a typed field, either by inflating the
 * layout or by binding a view already inflated from it. Each overload without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which makes
 * the one library call with R.layout.ramadan_time_layout.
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
 * Typed holder for the views of R.layout.ramadan_time_layout. Each field is set once in the constructor.
 */
public abstract class RamadanTimeLayoutBinding extends ViewDataBinding {
  /**
   * Found by its id, layout, inside the inflated tree; it is a separate view from the root, which
   * the subclass keeps in slot 0 of its mapped views.
   */
  @NonNull
  public final LinearLayout layout;

  public RamadanTimeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout = layout;
  }

  @NonNull
  public static RamadanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RamadanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RamadanTimeLayoutBinding>inflateInternal(inflater, R.layout.ramadan_time_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RamadanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RamadanTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root comes back detached, and layout parameters declared on the root
    // element are not applied.
    return ViewDataBinding.<RamadanTimeLayoutBinding>inflateInternal(inflater, R.layout.ramadan_time_layout, null, false, component);
  }

  public static RamadanTimeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RamadanTimeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the base ViewDataBinding type, hence the cast.
    return (RamadanTimeLayoutBinding)bind(component, view, R.layout.ramadan_time_layout);
  }
}
