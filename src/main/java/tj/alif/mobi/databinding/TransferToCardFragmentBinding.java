/*
 * Base binding for the card-number transfer layout. It stores typed references to the layout's
 * views, including the included app-bar and loader bindings, and a protected view-model field.
 * This class itself declares no inflate factories and no setViewModel, so it provides storage
 * only; the subclass supplies the binding logic.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.transfer.TransferToCardViewModel;

public abstract class TransferToCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout cardNumWrapper;

  /**
   * The subclass two-way binds this field's text to the view model's account value.
   */
  @NonNull
  public final MaskedEditText cardNumber;

  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final TextView helperTxt;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final LoaderBinding loaderView;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final ConstraintLayout providerWrapper;

  @NonNull
  public final Button transfer;

  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  /**
   * Protected, and no setter is declared here, so only subclasses or same-package code can assign
   * it.
   */
  protected TransferToCardViewModel mViewModel;

  public TransferToCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout cardNumWrapper, MaskedEditText cardNumber,
      CommonCollapseLayoutBinding commonAppbar, TextView helperTxt,
      CoordinatorLayout homeLinearLayout, LoaderBinding loaderView,
      ConstraintLayout paymentWrapper, ConstraintLayout providerWrapper, Button transfer,
      FragmentContainerView transferPaymentMethodFragment) {
    // Passes the observer-slot count to the base class before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumWrapper = cardNumWrapper;
    this.cardNumber = cardNumber;
    this.commonAppbar = commonAppbar;
    this.helperTxt = helperTxt;
    this.homeLinearLayout = homeLinearLayout;
    this.loaderView = loaderView;
    this.paymentWrapper = paymentWrapper;
    this.providerWrapper = providerWrapper;
    this.transfer = transfer;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
  }
}
