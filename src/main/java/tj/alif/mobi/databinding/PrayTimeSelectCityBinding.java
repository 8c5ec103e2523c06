/*
 * Gives typed access to the pray_time_select_city layout. The Impl subclass looks the views up and
 * passes them to the constructor, which stores them in final fields. The static inflate and bind
 * methods create or wrap a view tree through ViewDataBinding with that layout id; component-less
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants.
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
 * Typed holder for the views of R.layout.pray_time_select_city: the toolbar, the automatic location row and the city list.
 */
public abstract class PrayTimeSelectCityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout autoLocationLayout;

  /**
   * A binding of its own for the included common_toolbar layout, so its views are reached through
   * this object.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Fields are assigned in parameter order; _localFieldCount is the number of observed fields,
   * which the Impl passes as 0.
   */
  public PrayTimeSelectCityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout autoLocationLayout, CommonToolbarBinding commonAppbar, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoLocationLayout = autoLocationLayout;
    this.commonAppbar = commonAppbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static PrayTimeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only uses root, when not null, for
    // layout params.
    return ViewDataBinding.<PrayTimeSelectCityBinding>inflateInternal(inflater, R.layout.pray_time_select_city, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are not set from one.
    return ViewDataBinding.<PrayTimeSelectCityBinding>inflateInternal(inflater, R.layout.pray_time_select_city, null, false, component);
  }

  public static PrayTimeSelectCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeSelectCityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view; the layout id tells the library which binding class to build before
    // the cast.
    return (PrayTimeSelectCityBinding)bind(component, view, R.layout.pray_time_select_city);
  }
}
