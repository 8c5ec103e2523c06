/*
 * Entry points that create a binding for payment_method_bottom_sheet, a layout that exposes no
 * child views. The inflate overloads without a component look up DataBindingUtil's default
 * component and delegate to deprecated overloads that inflate and bind through inflateInternal.
 * bind attaches a binding to an existing view using the same default.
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
 * Typed holder for the views of R.layout.payment_method_bottom_sheet. Each field is set once in the constructor.
 */
public abstract class PaymentMethodBottomSheetBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no view fields to store.
   */
  public PaymentMethodBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout parameters, and also becomes the parent when attachToRoot is true.
    return ViewDataBinding.<PaymentMethodBottomSheetBinding>inflateInternal(inflater, R.layout.payment_method_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root is detached and has no
    // parent layout parameters.
    return ViewDataBinding.<PaymentMethodBottomSheetBinding>inflateInternal(inflater, R.layout.payment_method_bottom_sheet, null, false, component);
  }

  public static PaymentMethodBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentMethodBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view is the root of an inflated payment_method_bottom_sheet; the cast depends on
    // that.
    return (PaymentMethodBottomSheetBinding)bind(component, view, R.layout.payment_method_bottom_sheet);
  }
}
