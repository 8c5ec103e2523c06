/*
 * Gives typed access to the pray_time_settings_fragment layout. The Impl subclass finds four views
 * and hands them to the constructor, which keeps them in final fields. The static inflate and bind
 * methods create or wrap a tree through ViewDataBinding with this layout id; those without a
 * component supply DataBindingUtil.getDefaultComponent().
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
 * Typed holder for the views of R.layout.pray_time_settings_fragment: the toolbar, the city row and the reminders switch.
 */
public abstract class PrayTimeSettingsFragmentBinding extends ViewDataBinding {
  /**
   * Binding for the included common_toolbar layout, not a plain view.
   */
  @NonNull
  public final CommonToolbarBinding appbar;

  @NonNull
  public final android.widget.TextView city;

  @NonNull
  public final android.widget.LinearLayout locationLayout;

  /**
   * SwitchCompat from AppCompat, so its checked state is read with isChecked().
   */
  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switcher;

  /**
   * _localFieldCount is the count of observed fields; the Impl passes 0.
   */
  public PrayTimeSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonToolbarBinding appbar, android.widget.TextView city, android.widget.LinearLayout locationLayout, androidx.appcompat.widget.SwitchCompat switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.city = city;
    this.locationLayout = locationLayout;
    this.switcher = switcher;
  }

  @NonNull
  public static PrayTimeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only borrows root, if any, for layout params.
    return ViewDataBinding.<PrayTimeSettingsFragmentBinding>inflateInternal(inflater, R.layout.pray_time_settings_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PrayTimeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrayTimeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<PrayTimeSettingsFragmentBinding>inflateInternal(inflater, R.layout.pray_time_settings_fragment, null, false, component);
  }

  public static PrayTimeSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrayTimeSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class the library builds for view; the result is cast to
    // this type.
    return (PrayTimeSettingsFragmentBinding)bind(component, view, R.layout.pray_time_settings_fragment);
  }
}
