/*
 * Declares the seven id views of balance_no_item as public final fields, plus the static routes to
 * a binding: inflate with a parent, inflate with no parent, or bind a view that is already
 * inflated. All routes use R.layout.balance_no_item and DataBindingUtil's default component unless
 * one is passed.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.balance_no_item. Each field is set once in the constructor.
 */
public abstract class BalanceNoItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clAccountChanger;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SwitchCompat isTotal;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Views arrive positionally in field order, clAccountChanger first and title last;
   * BalanceNoItemBindingImpl passes them from slots 1 to 7.
   */
  public BalanceNoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clAccountChanger, ImageView icon, SwitchCompat isTotal, LinearLayout layout, ImageView logo, TextView name, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAccountChanger = clAccountChanger;
    this.icon = icon;
    this.isTotal = isTotal;
    this.layout = layout;
    this.logo = logo;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public static BalanceNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<BalanceNoItemBinding>inflateInternal(inflater, R.layout.balance_no_item, root, attachToRoot, component);
  }

  @NonNull
  public static BalanceNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BalanceNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with no attaching, so the root view is left for the caller to add.
    return ViewDataBinding.<BalanceNoItemBinding>inflateInternal(inflater, R.layout.balance_no_item, null, false, component);
  }

  public static BalanceNoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BalanceNoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from balance_no_item and casts the result.
    return (BalanceNoItemBinding)bind(component, view, R.layout.balance_no_item);
  }
}
