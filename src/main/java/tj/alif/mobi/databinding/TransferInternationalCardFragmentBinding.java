/*
 * Declares the view handles and the view-model slot for the international card transfer layout,
 * and leaves the binding logic to a concrete subclass. A caller gets an instance from inflate,
 * which inflates R.layout.transfer_international_card_fragment and casts the result to this type.
 * The constructor then stores each view that the subclass pulled out of the inflated tree. The
 * view model is written only through the abstract setViewModel, which the shown subclass
 * implements by storing mViewModel and scheduling a rebind. getViewModel reads it back.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferInternationalCardViewModel;

/**
 * Exposes the data to be used in the TransferInternationalCardFragment screen.
 */
public abstract class TransferInternationalCardFragmentBinding extends ViewDataBinding {
  public final AppCompatTextView amountSuffix;

  public final ConstraintLayout cardHolder;

  public final AppCompatTextView cardHolderLabel;

  public final AppCompatTextView cardHolderName;

  public final TextInputLayout cardInputLayout;

  public final MaskedEditText cardNumberEdt;

  public final ProgressBar cardStatusLoader;

  public final ConstraintLayout cardWrapper;

  /**
   * A nested binding for the included toolbar layout rather than a plain view. The subclass
   * registers it as a contained binding and forwards invalidation, lifecycle owner and rebinds to
   * it.
   */
  public final CommonToolbarBinding commonAppbar;

  public final Button continueBtn;

  public final TextView currencyText;

  public final CoordinatorLayout homeLinearLayout;

  public final ImageView icCurrency;

  /**
   * In the subclass its text is bound two-way to viewModel.card, the same value shown in
   * cardNumberEdt.
   */
  public final AppCompatTextView invisibleAmount;

  public final LinearLayout layout;

  public final TextInputLayout phoneInputLayout;

  public final EditText phonePayment;

  public final ConstraintLayout rateLayout;

  public final ConstraintLayout receiveToCard;

  public final ConstraintLayout receiveToMobi;

  public final TextView receivementTypeLabel;

  public final ConstraintLayout receivementTypeWrapper;

  public final TextView title;

  public final TextView toCardTxt;

  public final TextView toCardTxtBold;

  public final TextView toMobiTxt;

  public final TextView toMobiTxtBold;

  public final TextInputLayout walletInputLayout;

  public final EditText walletNumber;

  public final ProgressBar walletStatusLoader;

  public final ConstraintLayout walletWrapper;

  /**
   * Null until setViewModel is called, so every reader, including the subclass's inverse text
   * listeners, checks it for null first.
   */
  protected TransferInternationalCardViewModel mViewModel;

  /**
   * Only a subclass calls this, once it has found each view; _localFieldCount is the number of
   * observed slots the subclass tracks (4 in the card screen implementation), and each view
   * argument is stored as given, with no null check.
   */
  public TransferInternationalCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView amountSuffix, ConstraintLayout cardHolder,
      AppCompatTextView cardHolderLabel, AppCompatTextView cardHolderName,
      TextInputLayout cardInputLayout, MaskedEditText cardNumberEdt, ProgressBar cardStatusLoader,
      ConstraintLayout cardWrapper, CommonToolbarBinding commonAppbar, Button continueBtn,
      TextView currencyText, CoordinatorLayout homeLinearLayout, ImageView icCurrency,
      AppCompatTextView invisibleAmount, LinearLayout layout, TextInputLayout phoneInputLayout,
      EditText phonePayment, ConstraintLayout rateLayout, ConstraintLayout receiveToCard,
      ConstraintLayout receiveToMobi, TextView receivementTypeLabel,
      ConstraintLayout receivementTypeWrapper, TextView title, TextView toCardTxt,
      TextView toCardTxtBold, TextView toMobiTxt, TextView toMobiTxtBold,
      TextInputLayout walletInputLayout, EditText walletNumber, ProgressBar walletStatusLoader,
      ConstraintLayout walletWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSuffix = amountSuffix;
    this.cardHolder = cardHolder;
    this.cardHolderLabel = cardHolderLabel;
    this.cardHolderName = cardHolderName;
    this.cardInputLayout = cardInputLayout;
    this.cardNumberEdt = cardNumberEdt;
    this.cardStatusLoader = cardStatusLoader;
    this.cardWrapper = cardWrapper;
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.currencyText = currencyText;
    this.homeLinearLayout = homeLinearLayout;
    this.icCurrency = icCurrency;
    this.invisibleAmount = invisibleAmount;
    this.layout = layout;
    this.phoneInputLayout = phoneInputLayout;
    this.phonePayment = phonePayment;
    this.rateLayout = rateLayout;
    this.receiveToCard = receiveToCard;
    this.receiveToMobi = receiveToMobi;
    this.receivementTypeLabel = receivementTypeLabel;
    this.receivementTypeWrapper = receivementTypeWrapper;
    this.title = title;
    this.toCardTxt = toCardTxt;
    this.toCardTxtBold = toCardTxtBold;
    this.toMobiTxt = toMobiTxt;
    this.toMobiTxtBold = toMobiTxtBold;
    this.walletInputLayout = walletInputLayout;
    this.walletNumber = walletNumber;
    this.walletStatusLoader = walletStatusLoader;
    this.walletWrapper = walletWrapper;
  }

  /**
   * The implementation both stores the model and marks the view-model flag dirty, so the next
   * binding pass rereads card, wallet and phone; passing null makes that pass hand null text to
   * the bound fields.
   */
  public abstract void setViewModel(TransferInternationalCardViewModel viewModel);

  /**
   * Returns null before the first setViewModel call or after null was set.
   */
  @Nullable
  public TransferInternationalCardViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default binding component; the layout is inflated with no parent and is not
   * attached, so the caller must add getRoot() to its container itself.
   */
  public static TransferInternationalCardFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransferInternationalCardFragmentBinding inflate(
      LayoutInflater inflater, Object component) {
    // The cast relies on the binding created for this layout id being a subclass of this type, as
    // TransferInternationalCardFragmentBindingImpl is.
    return (TransferInternationalCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transfer_international_card_fragment, null, false, component);
  }
}
