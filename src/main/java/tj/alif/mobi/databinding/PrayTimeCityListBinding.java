/*
 * Declares the typed views of one row in the prayer-times city list, a check-mark image and the
 * city name. It also provides inflate and bind factories for the pray_time_city_list layout.
 * Overloads without a component forward the default binding component to the deprecated overloads
 * that accept one.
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
 * Typed holder for the views of R.layout.pray_time_city_list: a city's name and the mark of the chosen one.
 */
public abstract class PrayTimeCityListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView check;

  @NonNull
  public final android.widget.TextView cityName;

  /**
   * Public. The views are passed in already found, and the constructor only stores them after the
   * base constructor runs.
   */
  public PrayTimeCityListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView check, android.widget.TextView cityName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.cityName = cityName;
  }

  @NonNull
  public static PrayTimeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and the row stays detached.
    return ViewDataBinding.<PrayTimeCityListBinding>inflateInternal(inflater, R.layout.pray_time_city_list, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeCityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no layout parameters from a container.
    return ViewDataBinding.<PrayTimeCityListBinding>inflateInternal(inflater, R.layout.pray_time_city_list, null, false, component);
  }

  public static PrayTimeCityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeCityListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be a pray_time_city_list root for the cast to succeed.
    return (PrayTimeCityListBinding)bind(component, view, R.layout.pray_time_city_list);
  }
}
