/*
 * Holds the balance and name TextViews of payment_method_list_add_item_uz and supplies the static
 * inflate and bind entry points for that layout. The constructor only stores the views it is
 * handed. Inflate overloads without a component fill in DataBindingUtil's default component and
 * delegate to overloads that inflate and bind through inflateInternal. bind wraps a view that was
 * inflated earlier.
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

/**
 * Typed holder for the views of R.layout.payment_method_list_add_item_uz. Each field is set once in the constructor.
 */
public abstract class PaymentMethodListAddItemUzBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView name;

  /**
   * A subclass passes the two TextViews it found in the inflated tree. Both have the same type, so
   * swapping the arguments still compiles but puts each view in the other field.
   */
  public PaymentMethodListAddItemUzBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView balance, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.name = name;
  }

  @NonNull
  public static PaymentMethodListAddItemUzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodListAddItemUzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one call. root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<PaymentMethodListAddItemUzBinding>inflateInternal(inflater, R.layout.payment_method_list_add_item_uz, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodListAddItemUzBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodListAddItemUzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<PaymentMethodListAddItemUzBinding>inflateInternal(inflater, R.layout.payment_method_list_add_item_uz, null, false, component);
  }

  public static PaymentMethodListAddItemUzBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodListAddItemUzBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated payment_method_list_add_item_uz.
    return (PaymentMethodListAddItemUzBinding)bind(component, view, R.layout.payment_method_list_add_item_uz);
  }
}
