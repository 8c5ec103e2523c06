/*
 * Gives typed, direct access to every view of the international card payment layout. Each public
 * final field holds one view, or the nested toolbar binding, and is assigned once in the
 * constructor, so screen code never looks views up by id. The constructor's parameter order must
 * match the argument order of the subclass, which finds the views and passes them in. The view
 * model lives in the bindable field mViewModel and is changed only through the abstract
 * setViewModel; in the subclass, that method marks the screen dirty and schedules a rebind. Both
 * inflate methods use the same layout resource, with no parent and no attaching.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel;

public abstract class TransferinternationalCardPaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountSuffix;

  @NonNull
  public final ImageView arrowDownCardType;

  @NonNull
  public final ImageView arrowDownCountry;

  @NonNull
  public final ImageView arrowDownPaymentMethod;

  @NonNull
  public final ConstraintLayout cardCheckWrapper;

  @NonNull
  public final TextInputLayout cardNumWrapper;

  @NonNull
  public final MaskedEditText cardNumber;

  @NonNull
  public final ProgressBar cardStatusLoader;

  @NonNull
  public final Spinner cardTypeDropdown;

  @NonNull
  public final TextView cardTypeInputLayout;

  @NonNull
  public final ConstraintLayout cardTypeWrapper;

  /**
   * Null until setViewModel is called. The subclass reads it at bind time to find the card
   * LiveData, and in its text listeners to write edits back. It is protected so only the binding
   * classes change it.
   */
  @Bindable
  protected TransferInternationalCardPaymentViewModel mViewModel;

  /**
   * A child binding for the included toolbar, not a view. The subclass registers it as contained,
   * so invalidation, the lifecycle owner and pending work are passed on to it.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final ConstraintLayout contentWithCard;

  @NonNull
  public final ConstraintLayout contentWithoutCard;

  @NonNull
  public final Spinner countryDropdown;

  @NonNull
  public final TextView countryInputLayout;

  @NonNull
  public final ConstraintLayout countryWrapper;

  @NonNull
  public final TextView currencyText;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ImageView icClear;

  @NonNull
  public final ConstraintLayout icClearWrapper;

  @NonNull
  public final ConstraintLayout infoWrapper;

  /**
   * Despite its name, the subclass binds this view to the same card value as cardNumber, in both
   * directions, so editing either one updates the other.
   */
  @NonNull
  public final TextView invisibleAmount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final Spinner paymentMethodSpinner;

  @NonNull
  public final TextView paymentMethodSpinnerLabel;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final TextView receiverCard;

  @NonNull
  public final ConstraintLayout receiverLayout;

  @NonNull
  public final Button transferPayment;

  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  /**
   * _localFieldCount tells the base class how many observable sources to track. The subclass
   * passes 2: one for the card LiveData and one for the toolbar binding. Views arrive already
   * resolved, so no field is looked up later.
   */
  public TransferinternationalCardPaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountSuffix, ImageView arrowDownCardType,
      ImageView arrowDownCountry, ImageView arrowDownPaymentMethod,
      ConstraintLayout cardCheckWrapper, TextInputLayout cardNumWrapper, MaskedEditText cardNumber,
      ProgressBar cardStatusLoader, Spinner cardTypeDropdown, TextView cardTypeInputLayout,
      ConstraintLayout cardTypeWrapper, CommonToolbarBinding commonAppbar,
      ConstraintLayout contentWithCard, ConstraintLayout contentWithoutCard,
      Spinner countryDropdown, TextView countryInputLayout, ConstraintLayout countryWrapper,
      TextView currencyText, View divider4, View divider5, View divider6, Guideline guideline1,
      CoordinatorLayout homeLinearLayout, ImageView icClear, ConstraintLayout icClearWrapper,
      ConstraintLayout infoWrapper, TextView invisibleAmount, ImageView logo,
      Spinner paymentMethodSpinner, TextView paymentMethodSpinnerLabel,
      ConstraintLayout paymentMethodWrapper, TextView receiverCard, ConstraintLayout receiverLayout,
      Button transferPayment, FragmentContainerView transferPaymentMethodFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSuffix = amountSuffix;
    this.arrowDownCardType = arrowDownCardType;
    this.arrowDownCountry = arrowDownCountry;
    this.arrowDownPaymentMethod = arrowDownPaymentMethod;
    this.cardCheckWrapper = cardCheckWrapper;
    this.cardNumWrapper = cardNumWrapper;
    this.cardNumber = cardNumber;
    this.cardStatusLoader = cardStatusLoader;
    this.cardTypeDropdown = cardTypeDropdown;
    this.cardTypeInputLayout = cardTypeInputLayout;
    this.cardTypeWrapper = cardTypeWrapper;
    this.commonAppbar = commonAppbar;
    this.contentWithCard = contentWithCard;
    this.contentWithoutCard = contentWithoutCard;
    this.countryDropdown = countryDropdown;
    this.countryInputLayout = countryInputLayout;
    this.countryWrapper = countryWrapper;
    this.currencyText = currencyText;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.guideline1 = guideline1;
    this.homeLinearLayout = homeLinearLayout;
    this.icClear = icClear;
    this.icClearWrapper = icClearWrapper;
    this.infoWrapper = infoWrapper;
    this.invisibleAmount = invisibleAmount;
    this.logo = logo;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentMethodSpinnerLabel = paymentMethodSpinnerLabel;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.receiverCard = receiverCard;
    this.receiverLayout = receiverLayout;
    this.transferPayment = transferPayment;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
  }

  /**
   * Accepts null. The subclass then binds null text to the card views and drops edits instead of
   * writing them back.
   */
  public abstract void setViewModel(@Nullable TransferInternationalCardPaymentViewModel viewModel);

  @NonNull
  public static TransferinternationalCardPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the application-wide default binding component, so it behaves like the deprecated
    // overload called with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferinternationalCardPaymentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot mean no parent layout params are applied. The
    // caller must add the returned root to a hierarchy, for example as a fragment's view.
    return ViewDataBinding.<TransferinternationalCardPaymentFragmentBinding>inflateInternal(inflater, R.layout.transferinternational_card_payment_fragment, null, false, component);
  }
}
