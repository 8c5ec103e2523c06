/*
 * Declares typed view fields for a transfer confirmation layout, plus a protected view model slot
 * that a concrete subclass fills through setViewModel. Most rows come as a value TextView, a label
 * TextView and a ConstraintLayout wrapper, for amount, commission, country, family name, name,
 * payer, phone and surname. The constructor only stores what the subclass passes in. The two
 * inflate methods create the binding from the layout resource.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.vKontakte.TransferVKontakteConfirmViewModel;

public abstract class TransferVKontakteConfirmFragmentBinding extends ViewDataBinding {
  /**
   * Holds the model given to setViewModel and is null until one is set. It is protected so the
   * concrete subclass can read it while binding.
   */
  protected TransferVKontakteConfirmViewModel mViewModel;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final ConstraintLayout amountWrapper;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView commissionLabel;

  @NonNull
  public final ConstraintLayout commissionWrapper;

  /**
   * Binding of the included header layout rather than a plain view, so its own pending work must
   * be run along with this binding's.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView countryLabel;

  @NonNull
  public final ConstraintLayout countryWrapper;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView familyname;

  @NonNull
  public final TextView familynameLabel;

  @NonNull
  public final ConstraintLayout familynameWrapper;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout nameWrapper;

  @NonNull
  public final TextView payer;

  @NonNull
  public final TextView payerLabel;

  @NonNull
  public final ConstraintLayout payerWrapper;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final ConstraintLayout phoneNumberWrapper;

  @NonNull
  public final TextView surname;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final ConstraintLayout surnameWrapper;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields. Every other
   * argument is stored as given, and all are expected to be non-null, as the field annotations
   * state.
   */
  public TransferVKontakteConfirmFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, TextView amountLabel, ConstraintLayout amountWrapper,
      TextView commission, TextView commissionLabel, ConstraintLayout commissionWrapper,
      CommonCollapseLayoutBinding commonAppbar, Button continueBtn, TextView country,
      TextView countryLabel, ConstraintLayout countryWrapper, View divider3, TextView familyname,
      TextView familynameLabel, ConstraintLayout familynameWrapper,
      CoordinatorLayout homeLinearLayout, TextView name, TextView nameLabel,
      ConstraintLayout nameWrapper, TextView payer, TextView payerLabel,
      ConstraintLayout payerWrapper, TextView phone, TextView phoneLabel,
      ConstraintLayout phoneNumberWrapper, TextView surname, TextView surnameLabel,
      ConstraintLayout surnameWrapper, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountLabel = amountLabel;
    this.amountWrapper = amountWrapper;
    this.commission = commission;
    this.commissionLabel = commissionLabel;
    this.commissionWrapper = commissionWrapper;
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.country = country;
    this.countryLabel = countryLabel;
    this.countryWrapper = countryWrapper;
    this.divider3 = divider3;
    this.familyname = familyname;
    this.familynameLabel = familynameLabel;
    this.familynameWrapper = familynameWrapper;
    this.homeLinearLayout = homeLinearLayout;
    this.name = name;
    this.nameLabel = nameLabel;
    this.nameWrapper = nameWrapper;
    this.payer = payer;
    this.payerLabel = payerLabel;
    this.payerWrapper = payerWrapper;
    this.phone = phone;
    this.phoneLabel = phoneLabel;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.surname = surname;
    this.surnameLabel = surnameLabel;
    this.surnameWrapper = surnameWrapper;
    this.title = title;
  }

  @NonNull
  public static TransferVKontakteConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferVKontakteConfirmFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the confirmation layout resource and returns the binding for it.
    // The component argument is passed through unchanged.
    return ViewDataBinding.<TransferVKontakteConfirmFragmentBinding>inflateInternal(inflater, R.layout.transfer_v_kontakte_confirm_fragment, root, attachToRoot, component);
  }

  /**
   * Implemented by the concrete subclass. The annotation allows null, which leaves the binding
   * without a view model.
   */
  public abstract void setViewModel(
      @Nullable TransferVKontakteConfirmViewModel viewModel);
}
