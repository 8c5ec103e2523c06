/*
 * Provides the binding entry points for qrpayment_success_fragment, whose binding exposes no views
 * or variables. inflate creates the tree and the binding together, adding the tree to root only
 * when attachToRoot is true. bind wraps a tree that already exists. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms.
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
 * Typed holder for the views of R.layout.qrpayment_success_fragment. Each field is set once in the constructor.
 */
public abstract class QrpaymentSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Passes the local field count through. QrpaymentSuccessFragmentBindingImpl gives 0 because
   * nothing is observed.
   */
  public QrpaymentSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static QrpaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrpaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QrpaymentSuccessFragmentBinding>inflateInternal(inflater, R.layout.qrpayment_success_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QrpaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrpaymentSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root is detached and its layout_ attributes are ignored.
    return ViewDataBinding.<QrpaymentSuccessFragmentBinding>inflateInternal(inflater, R.layout.qrpayment_success_fragment, null, false, component);
  }

  public static QrpaymentSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrpaymentSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from qrpayment_success_fragment.
    return (QrpaymentSuccessFragmentBinding)bind(component, view, R.layout.qrpayment_success_fragment);
  }
}
