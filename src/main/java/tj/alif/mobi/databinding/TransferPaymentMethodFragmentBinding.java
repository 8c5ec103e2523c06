/*
 * Holds typed references to every view of the transfer payment method screen's layout, plus a
 * bindable view model slot, so callers can reach widgets without looking them up by id. Instances
 * come from the static inflate factories, which inflate R.layout.transfer_payment_method_fragment
 * through ViewDataBinding and hand back a concrete subclass. That subclass's constructor passes
 * each view to this class's constructor, which stores them in final fields. Callers then attach a
 * TransferPaymentMethodViewModel through setViewModel, whose behaviour the concrete subclass
 * defines.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferPaymentMethodViewModel;

/**
 * Abstract because setViewModel is left to a subclass; callers work against this type and get an
 * instance only through inflate.
 */
public abstract class TransferPaymentMethodFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout amountEditTextInputLayout;

  @NonNull
  public final TextView amountOfCardCurrency;

  @NonNull
  public final TextView amountOfCardCurrencyLabel;

  @NonNull
  public final TextView amountOfTransfer;

  @NonNull
  public final TextView amountOfTransferLabel;

  @NonNull
  public final EditText amountPayment;

  @NonNull
  public final TextView amountSuffix;

  @NonNull
  public final ConstraintLayout amountWrapper;

  @NonNull
  public final TextView bonus;

  @NonNull
  public final TextView bonusLabel;

  @NonNull
  public final EditText comment;

  @NonNull
  public final TextInputLayout commentInputLayout;

  @NonNull
  public final ConstraintLayout commentWrapper;

  @NonNull
  public final TextView commissionOfTransfer;

  @NonNull
  public final TextView commissionOfTransferLabel;

  @NonNull
  public final TextView currencyRate;

  @NonNull
  public final TextView currencyRateLabel;

  @NonNull
  public final ConstraintLayout currencyTabWrapper;

  @NonNull
  public final ConstraintLayout currencyWrapper;

  /**
   * Typed as plain View, so only base View members are reachable through it.
   */
  @NonNull
  public final View divider4;

  /**
   * Guideline is the ConstraintLayout helper that other children are positioned against; it has no
   * visible content of its own.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView invisibleAmount;

  @NonNull
  public final TextView leftCurrencyTxt;

  @NonNull
  public final TextView leftCurrencyTxtBold;

  @NonNull
  public final ConstraintLayout leftTab;

  @NonNull
  public final ConstraintLayout limitInfoWrapper;

  @NonNull
  public final ConstraintLayout moneyWrapper;

  @NonNull
  public final TextView recycleLabel;

  @NonNull
  public final ConstraintLayout recycleWrapper;

  @NonNull
  public final TextView rightCurrencyTxt;

  @NonNull
  public final TextView rightCurrencyTxtBold;

  @NonNull
  public final ConstraintLayout rightTab;

  @NonNull
  public final TextView selectedCurrencyEdt;

  @NonNull
  public final TextView selectedCurrencyLayout;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library and draws an animated shimmer over
   * the children it wraps.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountLabel;

  @NonNull
  public final TextView totalPaymentAmount;

  @NonNull
  public final TextView totalPaymentAmountLabel;

  @NonNull
  public final ConstraintLayout transferInfoSecondline;

  @NonNull
  public final ConstraintLayout transferInfoWrapper;

  @NonNull
  public final ConstraintLayout transferInfofifthline;

  @NonNull
  public final ConstraintLayout transferInfofirstline;

  @NonNull
  public final ConstraintLayout transferInfofourthline;

  @NonNull
  public final ConstraintLayout transferInfosevenline;

  @NonNull
  public final ConstraintLayout transferInfosixline;

  @NonNull
  public final ConstraintLayout transferInfothirdline;

  /**
   * The list widget in this layout; its adapter and layout manager are not set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView transferPaymentMethodRecycler;

  @NonNull
  public final TextView tvLimitsAction;

  @Bindable
  protected TransferPaymentMethodViewModel mViewModel;

  /**
   * Takes the binding component, the root view, a local field count and one argument per view, in
   * the same order as the field declarations; the view arguments are matched by position, so
   * changing their order would silently swap fields of the same type.
   */
  public TransferPaymentMethodFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputLayout amountEditTextInputLayout,
      TextView amountOfCardCurrency, TextView amountOfCardCurrencyLabel, TextView amountOfTransfer,
      TextView amountOfTransferLabel, EditText amountPayment, TextView amountSuffix,
      ConstraintLayout amountWrapper, TextView bonus, TextView bonusLabel, EditText comment,
      TextInputLayout commentInputLayout, ConstraintLayout commentWrapper,
      TextView commissionOfTransfer, TextView commissionOfTransferLabel, TextView currencyRate,
      TextView currencyRateLabel, ConstraintLayout currencyTabWrapper,
      ConstraintLayout currencyWrapper, View divider4, Guideline guideline, Guideline guideline1,
      TextView invisibleAmount, TextView leftCurrencyTxt, TextView leftCurrencyTxtBold,
      ConstraintLayout leftTab, ConstraintLayout limitInfoWrapper, ConstraintLayout moneyWrapper,
      TextView recycleLabel, ConstraintLayout recycleWrapper, TextView rightCurrencyTxt,
      TextView rightCurrencyTxtBold, ConstraintLayout rightTab, TextView selectedCurrencyEdt,
      TextView selectedCurrencyLayout, ShimmerFrameLayout shimmer, TextView totalAmount,
      TextView totalAmountLabel, TextView totalPaymentAmount, TextView totalPaymentAmountLabel,
      ConstraintLayout transferInfoSecondline, ConstraintLayout transferInfoWrapper,
      ConstraintLayout transferInfofifthline, ConstraintLayout transferInfofirstline,
      ConstraintLayout transferInfofourthline, ConstraintLayout transferInfosevenline,
      ConstraintLayout transferInfosixline, ConstraintLayout transferInfothirdline,
      RecyclerView transferPaymentMethodRecycler, TextView tvLimitsAction) {
    // Hands the component, root and local field count to ViewDataBinding before any view field is
    // stored, since the superclass sets up the shared binding state.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one copies follow; no view is checked, wrapped or replaced on the way in.
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amountOfCardCurrency = amountOfCardCurrency;
    this.amountOfCardCurrencyLabel = amountOfCardCurrencyLabel;
    this.amountOfTransfer = amountOfTransfer;
    this.amountOfTransferLabel = amountOfTransferLabel;
    this.amountPayment = amountPayment;
    this.amountSuffix = amountSuffix;
    this.amountWrapper = amountWrapper;
    this.bonus = bonus;
    this.bonusLabel = bonusLabel;
    this.comment = comment;
    this.commentInputLayout = commentInputLayout;
    this.commentWrapper = commentWrapper;
    this.commissionOfTransfer = commissionOfTransfer;
    this.commissionOfTransferLabel = commissionOfTransferLabel;
    this.currencyRate = currencyRate;
    this.currencyRateLabel = currencyRateLabel;
    this.currencyTabWrapper = currencyTabWrapper;
    this.currencyWrapper = currencyWrapper;
    this.divider4 = divider4;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.invisibleAmount = invisibleAmount;
    this.leftCurrencyTxt = leftCurrencyTxt;
    this.leftCurrencyTxtBold = leftCurrencyTxtBold;
    this.leftTab = leftTab;
    this.limitInfoWrapper = limitInfoWrapper;
    this.moneyWrapper = moneyWrapper;
    this.recycleLabel = recycleLabel;
    this.recycleWrapper = recycleWrapper;
    this.rightCurrencyTxt = rightCurrencyTxt;
    this.rightCurrencyTxtBold = rightCurrencyTxtBold;
    this.rightTab = rightTab;
    this.selectedCurrencyEdt = selectedCurrencyEdt;
    this.selectedCurrencyLayout = selectedCurrencyLayout;
    this.shimmer = shimmer;
    this.totalAmount = totalAmount;
    this.totalAmountLabel = totalAmountLabel;
    this.totalPaymentAmount = totalPaymentAmount;
    this.totalPaymentAmountLabel = totalPaymentAmountLabel;
    this.transferInfoSecondline = transferInfoSecondline;
    this.transferInfoWrapper = transferInfoWrapper;
    this.transferInfofifthline = transferInfofifthline;
    this.transferInfofirstline = transferInfofirstline;
    this.transferInfofourthline = transferInfofourthline;
    this.transferInfosevenline = transferInfosevenline;
    this.transferInfosixline = transferInfosixline;
    this.transferInfothirdline = transferInfothirdline;
    this.transferPaymentMethodRecycler = transferPaymentMethodRecycler;
    this.tvLimitsAction = tvLimitsAction;
  }

  public abstract void setViewModel(
      @Nullable TransferPaymentMethodViewModel viewModel);

  /**
   * Convenience factory for callers that have no custom binding component; it produces the same
   * result as the two-argument overload with the default component.
   */
  @NonNull
  public static TransferPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() supplies whichever default component the app has
    // registered, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the Deprecated mark steers new code to
   * the one-argument overload.
   */
  @Deprecated
  @NonNull
  public static TransferPaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent set to false, so the root view is not added
    // to any container and gets no layout params from a parent; the caller must attach it, for
    // example by returning it from a fragment. The generic type argument makes inflateInternal
    // return this binding type directly.
    return ViewDataBinding.<TransferPaymentMethodFragmentBinding>inflateInternal(inflater, R.layout.transfer_payment_method_fragment, null, false, component);
  }
}
