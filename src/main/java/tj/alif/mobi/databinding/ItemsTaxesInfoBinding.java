/*
 * Declares typed references to the address and balance text views of one tax-info item. Both
 * inflate methods lead to inflateInternal with the items_taxes_info layout, and the shorter one
 * supplies the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ItemsTaxesInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView taxAddress;

  @NonNull
  public final TextView taxBalance;

  public ItemsTaxesInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView taxAddress, TextView taxBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taxAddress = taxAddress;
    this.taxBalance = taxBalance;
  }

  @NonNull
  public static ItemsTaxesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so the result matches the deprecated overload called with that
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemsTaxesInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent and attachToParent go straight to the library call, which decides whether the new
    // root is added to parent.
    return ViewDataBinding.<ItemsTaxesInfoBinding>inflateInternal(inflater, R.layout.items_taxes_info, parent, attachToParent, component);
  }
}
