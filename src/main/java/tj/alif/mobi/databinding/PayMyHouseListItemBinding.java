/*
 * Holds the eleven child views of pay_my_house_list_item as public final fields and supplies the
 * static inflate and bind entry points for that layout. The constructor only stores views that the
 * subclass has already pulled out of the inflated tree. Each inflate overload without a component
 * passes DataBindingUtil's default component on to the overload that inflates through
 * inflateInternal. bind wraps a view that was inflated earlier.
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
 * Typed holder for the views of R.layout.pay_my_house_list_item. Each field is set once in the constructor.
 */
public abstract class PayMyHouseListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView account;

  @NonNull
  public final android.widget.TextView balanceDesc;

  @NonNull
  public final android.widget.TextView balance;

  /**
   * Typed as the Material TextInputLayout, so its layout-specific methods are reachable without a
   * cast.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputLayout amountEditTextInputLayout;

  /**
   * Typed as TextInputEditText rather than a plain TextView for the same reason.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText amount;

  @NonNull
  public final android.widget.TextView amountSuffix;

  @NonNull
  public final android.widget.TextView invisibleAmount;

  @NonNull
  public final android.widget.TextView amountPrefer;

  @NonNull
  public final android.widget.TextView addAmount;

  /**
   * Arguments arrive in the order of slots 1 to 11 in the subclass's id table. Swapping two
   * parameters of the same type, such as title and account, still compiles but binds the wrong
   * views.
   */
  public PayMyHouseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView title, android.widget.TextView account, android.widget.TextView balanceDesc, android.widget.TextView balance, com.google.android.material.textfield.TextInputLayout amountEditTextInputLayout, com.google.android.material.textfield.TextInputEditText amount, android.widget.TextView amountSuffix, android.widget.TextView invisibleAmount, android.widget.TextView amountPrefer, android.widget.TextView addAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.account = account;
    this.balanceDesc = balanceDesc;
    this.balance = balance;
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amount = amount;
    this.amountSuffix = amountSuffix;
    this.invisibleAmount = invisibleAmount;
    this.amountPrefer = amountPrefer;
    this.addAmount = addAmount;
  }

  @NonNull
  public static PayMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step. root gives layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<PayMyHouseListItemBinding>inflateInternal(inflater, R.layout.pay_my_house_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PayMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PayMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the new root is detached and gets no parent layout parameters.
    return ViewDataBinding.<PayMyHouseListItemBinding>inflateInternal(inflater, R.layout.pay_my_house_list_item, null, false, component);
  }

  public static PayMyHouseListItemBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PayMyHouseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated pay_my_house_list_item for this cast to hold.
    return (PayMyHouseListItemBinding)bind(component, view, R.layout.pay_my_house_list_item);
  }
}
