/*
 * Declares typed fields for the payment step's views and the entry points that inflate its layout.
 * The constructor receives every view already found and cast by a subclass and stores it in a
 * public final field, so callers reach views without lookups. The view model sits in a protected
 * @Bindable field that only the subclass's setViewModel writes. Both inflate overloads end in
 * inflateInternal for R.layout.transfer_v_kontakte_payment_fragment, which returns the binding
 * created for that layout.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tj.alif.mobi.R;
import tj.alif.mobi.vKontakte.TransferVKontaktePaymentViewModel;

public abstract class TransferVKontaktePaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDownCountry;

  @NonNull
  public final ImageView arrowDownCurrency;

  /**
   * A binding of the included app bar layout, not a view; the bar's own views are reached through
   * its fields.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final Spinner countryDropdown;

  /**
   * Typed as TextView despite its name; the subclass casts to this type, so the view in the layout
   * must be one.
   */
  @NonNull
  public final TextView countryInputLayout;

  @NonNull
  public final ConstraintLayout countryWrapper;

  @NonNull
  public final Spinner currencyDropdown;

  @NonNull
  public final TextView currencyInputLayout;

  @NonNull
  public final ConstraintLayout currencyWrapper;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final TextView title;

  /**
   * This binding only holds the container view; the fragment shown in it is not managed here.
   */
  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  /**
   * Null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected TransferVKontaktePaymentViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields. The remaining parameters
   * are sorted by name, and a subclass must pass its views in exactly this order.
   */
  public TransferVKontaktePaymentFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowDownCountry, ImageView arrowDownCurrency,
      CommonCollapseLayoutBinding commonAppbar, Button continueBtn, Spinner countryDropdown,
      TextView countryInputLayout, ConstraintLayout countryWrapper, Spinner currencyDropdown,
      TextView currencyInputLayout, ConstraintLayout currencyWrapper, View divider5, View divider6,
      CoordinatorLayout homeLinearLayout, ConstraintLayout paymentMethodWrapper, TextView title,
      FragmentContainerView transferPaymentMethodFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownCountry = arrowDownCountry;
    this.arrowDownCurrency = arrowDownCurrency;
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.countryDropdown = countryDropdown;
    this.countryInputLayout = countryInputLayout;
    this.countryWrapper = countryWrapper;
    this.currencyDropdown = currencyDropdown;
    this.currencyInputLayout = currencyInputLayout;
    this.currencyWrapper = currencyWrapper;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.homeLinearLayout = homeLinearLayout;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.title = title;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
  }

  public abstract void setViewModel(@Nullable TransferVKontaktePaymentViewModel viewModel);

  @NonNull
  public static TransferVKontaktePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null. root supplies layout
    // params, and attachToRoot decides whether the view is added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferVKontaktePaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The type argument only fixes the static return type; the concrete binding object comes from
    // the data binding mapper for this layout id.
    return ViewDataBinding.<TransferVKontaktePaymentFragmentBinding>inflateInternal(inflater, R.layout.transfer_v_kontakte_payment_fragment, root, attachToRoot, bindingComponent);
  }
}
