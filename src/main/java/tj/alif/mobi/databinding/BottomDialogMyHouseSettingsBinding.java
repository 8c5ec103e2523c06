/*
 * Gives typed access to the rename and delete text views of
 * R.layout.bottom_dialog_my_house_settings. Callers obtain that access by inflating the layout,
 * with or without a parent, or by binding an existing view. Each non-deprecated overload fills in
 * the library's default component and delegates to its deprecated component-taking twin, which
 * calls the base class with this layout id.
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
 * Typed holder for the views of R.layout.bottom_dialog_my_house_settings. Each field is set once in the constructor.
 */
public abstract class BottomDialogMyHouseSettingsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView rename;

  @NonNull
  public final android.widget.TextView delete;

  /**
   * The views arrive as rename, then delete, and are stored once. A subclass that swapped the
   * arguments would put each view in the other's field.
   */
  public BottomDialogMyHouseSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView rename, android.widget.TextView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rename = rename;
    this.delete = delete;
  }

  @NonNull
  public static BottomDialogMyHouseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is supplied here. If root is null, attachToRoot is ignored and the
    // view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogMyHouseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout and builds the binding for this id; component may be
    // null.
    return ViewDataBinding.<BottomDialogMyHouseSettingsBinding>inflateInternal(inflater, R.layout.bottom_dialog_my_house_settings, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogMyHouseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogMyHouseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is never attached to anything.
    return ViewDataBinding.<BottomDialogMyHouseSettingsBinding>inflateInternal(inflater, R.layout.bottom_dialog_my_house_settings, null, false, component);
  }

  public static BottomDialogMyHouseSettingsBinding bind(@NonNull View view) {
    // Binds a view that was inflated from this layout by other means.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogMyHouseSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base-class result throws ClassCastException if the binding built for this layout
    // id is of another type.
    return (BottomDialogMyHouseSettingsBinding)bind(component, view, R.layout.bottom_dialog_my_house_settings);
  }
}
