/*
 * Declares the abstract binding for the transfer_money_success_fragment layout, holding a final
 * reference to each view the layout names plus a bindable view-model field. A generated subclass
 * fills the view references through the constructor and implements setViewModel. The static
 * inflate methods build an instance from the layout resource.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferMoneySuccessViewModel;

public abstract class TransferMoneySuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addVSAMCRCard;

  @NonNull
  public final AppCompatImageView alifLogo;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final View divider3;

  @NonNull
  public final Button goHomeButton;

  @NonNull
  public final TextView methodPayment;

  @NonNull
  public final TextView methodPaymentLabel;

  @NonNull
  public final ImageView paymentMethodLogo;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView statusAmount;

  @NonNull
  public final ImageView statusTimeLogo;

  @NonNull
  public final ConstraintLayout statusWrapper;

  @NonNull
  public final ConstraintLayout transferDetailsWrapper;

  @NonNull
  public final TextView transferStatusInfo;

  @NonNull
  public final ConstraintLayout transferStatusWrapper;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it is null until a view model
   * is set.
   */
  @Bindable
  protected TransferMoneySuccessViewModel mViewModel;

  /**
   * The subclass passes each view in this parameter order after looking it up in its bindings
   * array; swapping two arguments of the same type compiles but wires a field to the wrong view.
   */
  public TransferMoneySuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addVSAMCRCard, AppCompatImageView alifLogo,
      TextView commission, TextView commissionLabel, TextView date, TextView dateLabel,
      View divider3, Button goHomeButton, TextView methodPayment, TextView methodPaymentLabel,
      ImageView paymentMethodLogo, TextView phoneLabel, TextView phoneNumber, TextView statusAmount,
      ImageView statusTimeLogo, ConstraintLayout statusWrapper,
      ConstraintLayout transferDetailsWrapper, TextView transferStatusInfo,
      ConstraintLayout transferStatusWrapper) {
    // Forwards the local field count unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVSAMCRCard = addVSAMCRCard;
    this.alifLogo = alifLogo;
    this.commission = commission;
    this.commissionLabel = commissionLabel;
    this.date = date;
    this.dateLabel = dateLabel;
    this.divider3 = divider3;
    this.goHomeButton = goHomeButton;
    this.methodPayment = methodPayment;
    this.methodPaymentLabel = methodPaymentLabel;
    this.paymentMethodLogo = paymentMethodLogo;
    this.phoneLabel = phoneLabel;
    this.phoneNumber = phoneNumber;
    this.statusAmount = statusAmount;
    this.statusTimeLogo = statusTimeLogo;
    this.statusWrapper = statusWrapper;
    this.transferDetailsWrapper = transferDetailsWrapper;
    this.transferStatusInfo = transferStatusInfo;
    this.transferStatusWrapper = transferStatusWrapper;
  }

  public abstract void setViewModel(@Nullable TransferMoneySuccessViewModel viewModel);

  @Nullable
  public TransferMoneySuccessViewModel getViewModel() {
    // Returns the last value stored, or null if setViewModel has not been called.
    return mViewModel;
  }

  @NonNull
  public static TransferMoneySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form uses the application-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferMoneySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned binding's root is not
    // attached to any view hierarchy and the caller must add it. Only this overload, which takes
    // an explicit component, is marked deprecated.
    return ViewDataBinding.<TransferMoneySuccessFragmentBinding>inflateInternal(inflater, R.layout.transfer_money_success_fragment, null, false, component);
  }
}
