/*
 * Declares the typed views of a payment-method row and the nullable card data they show. Static
 * factories either inflate the row layout or wrap an already inflated view. The overloads without
 * a component pass the default binding component to the deprecated overloads that take one
 * explicitly. The concrete subclass fills the fields and performs the binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.payment_method_list_item. Each field is set once in the constructor.
 */
public abstract class PaymentMethodListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paymentItemBackground;

  @NonNull
  public final TextView paymentMethodBalance;

  @NonNull
  public final TextView paymentMethodName;

  /**
   * Set only through the subclass's setter and null until then. While it is null, the row's name
   * text is bound to null.
   */
  @Nullable
  protected tj.alif.mobi.core.model.payment.PaymentMethodProps mCardData;

  public PaymentMethodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout paymentItemBackground, TextView paymentMethodBalance, TextView paymentMethodName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentItemBackground = paymentItemBackground;
    this.paymentMethodBalance = paymentMethodBalance;
    this.paymentMethodName = paymentMethodName;
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned row is not
    // added to it.
    return ViewDataBinding.<PaymentMethodListItemBinding>inflateInternal(inflater, R.layout.payment_method_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is inflated detached, without parent layout parameters.
    return ViewDataBinding.<PaymentMethodListItemBinding>inflateInternal(inflater, R.layout.payment_method_list_item, null, false, component);
  }

  public static PaymentMethodListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of payment_method_list_item for this cast to hold.
    return (PaymentMethodListItemBinding)bind(component, view, R.layout.payment_method_list_item);
  }
}
