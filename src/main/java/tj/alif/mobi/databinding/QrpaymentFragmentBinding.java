/*
 * Exposes the views of the QR payment form as public final fields: the amount EditText and its
 * suffix, the merchant logo and name, the payment button, the qrMoveBack view and two cashback
 * TextViews. It also holds a QRPaymentViewModel variable. QrpaymentFragmentBindingImpl implements
 * setViewModel by storing the model in mViewModel and scheduling a rebind, and getViewModel
 * returns that stored value. The inflate overloads create the tree and binding together, bind
 * wraps an existing tree, and the forms without a component argument forward
 * DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.qrpayment_fragment. Each field is set once in the constructor.
 */
public abstract class QrpaymentFragmentBinding extends ViewDataBinding {
  /**
   * Null until setViewModel is called. While it is null, executeBindings shows no text in amount,
   * and typed text is not written anywhere.
   */
  @Nullable
  protected tj.alif.mobi.qrpayment.QRPaymentViewModel mViewModel;

  public abstract void setViewModel(@Nullable tj.alif.mobi.qrpayment.QRPaymentViewModel viewModel);

  @Nullable
  public tj.alif.mobi.qrpayment.QRPaymentViewModel getViewModel() {
    return mViewModel;
  }
  @NonNull
  public final EditText amount;

  @NonNull
  public final EditText amountEditTextInputLayout;

  @NonNull
  public final TextView amountSuffix;

  @NonNull
  public final ImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final View qrMoveBack;

  @NonNull
  public final TextView tvCashBack;

  @NonNull
  public final TextView tvCashBackLimit;

  /**
   * Nine views in a fixed order. Several share the EditText or TextView type, so the subclass's
   * casts and this order must change together.
   */
  public QrpaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText amount, EditText amountEditTextInputLayout, TextView amountSuffix, ImageView merchantLogo, TextView merchantName, Button paymentButton, View qrMoveBack, TextView tvCashBack, TextView tvCashBackLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amountSuffix = amountSuffix;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.paymentButton = paymentButton;
    this.qrMoveBack = qrMoveBack;
    this.tvCashBack = tvCashBack;
    this.tvCashBackLimit = tvCashBackLimit;
  }

  @NonNull
  public static QrpaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrpaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root only
    // shapes the layout params of the inflated root.
    return ViewDataBinding.<QrpaymentFragmentBinding>inflateInternal(inflater, R.layout.qrpayment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static QrpaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static QrpaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: nothing is attached, and the root's layout_ attributes go unused.
    return ViewDataBinding.<QrpaymentFragmentBinding>inflateInternal(inflater, R.layout.qrpayment_fragment, null, false, component);
  }

  public static QrpaymentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QrpaymentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from qrpayment_fragment.
    return (QrpaymentFragmentBinding)bind(component, view, R.layout.qrpayment_fragment);
  }
}
