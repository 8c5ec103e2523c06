/*
 * Holds final references to 34 views: text views, images, one card, one button and several
 * ConstraintLayout containers. A subclass resolves them once from the inflated layout, so callers
 * reach them as fields rather than by lookup. Being abstract and having no inflate method, the
 * class is reached only through a subclass that passes each view to the constructor.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextView account;

  @NonNull
  public final TextView amount;

  /**
   * Declared as AppCompatTextView, unlike most of the labels here, so AppCompat text methods work
   * on it without a cast.
   */
  @NonNull
  public final AppCompatTextView cardHolder;

  @NonNull
  public final AppCompatTextView cardHolderTitle;

  @NonNull
  public final TextView cardProfile;

  @NonNull
  public final TextView cardProfileTitle;

  @NonNull
  public final TextView cashbackAmount;

  /**
   * Typed as CardView, so card elevation and corner settings are reachable directly.
   */
  @NonNull
  public final CardView cashbackCardView;

  @NonNull
  public final TextView cashbackInfo;

  @NonNull
  public final TextView commission;

  @NonNull
  public final TextView convertedAmount;

  /**
   * A container typed as ConstraintLayout; changing its visibility affects every child view along
   * with it.
   */
  @NonNull
  public final ConstraintLayout convertedAmountLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final ConstraintLayout currencyLayout;

  @NonNull
  public final ImageView icCashback;

  @NonNull
  public final ImageView icWarning;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View imageView2;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView issuer;

  @NonNull
  public final TextView issuerTxt;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * The only Button among these fields.
   */
  @NonNull
  public final Button paymentButton;

  @NonNull
  public final TextView paymentMethod;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView receiverTxt;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  /**
   * Typed as ConstraintLayout, not CardView, so it offers no card-specific methods.
   */
  @NonNull
  public final ConstraintLayout visaDirectCardView;

  @NonNull
  public final TextView warningInfo;

  @NonNull
  public final TextView withdrawalAmount;

  @NonNull
  public final TextView withdrawalAmountLabel;

  @NonNull
  public final ConstraintLayout withdrawalAmountLayout;

  /**
   * Takes the views by position. 21 of the 34 view parameters are TextView and five are
   * ConstraintLayout, so two of them swapped at a call site still compile but bind the wrong
   * views.
   */
  public FragmentPaymentConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView account, TextView amount, AppCompatTextView cardHolder,
      AppCompatTextView cardHolderTitle, TextView cardProfile, TextView cardProfileTitle,
      TextView cashbackAmount, CardView cashbackCardView, TextView cashbackInfo, TextView commission,
      TextView convertedAmount, ConstraintLayout convertedAmountLayout, TextView currency,
      ConstraintLayout currencyLayout, ImageView icCashback, ImageView icWarning, View imageView2,
      ImageView imageView25, TextView issuer, TextView issuerTxt, ConstraintLayout layout,
      Button paymentButton, TextView paymentMethod, TextView paymentTitle, TextView receiverTxt,
      TextView txt2, TextView txt3, TextView txt4, TextView txt5,
      ConstraintLayout visaDirectCardView, TextView warningInfo, TextView withdrawalAmount,
      TextView withdrawalAmountLabel, ConstraintLayout withdrawalAmountLayout) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.account = account;
    this.amount = amount;
    this.cardHolder = cardHolder;
    this.cardHolderTitle = cardHolderTitle;
    this.cardProfile = cardProfile;
    this.cardProfileTitle = cardProfileTitle;
    this.cashbackAmount = cashbackAmount;
    this.cashbackCardView = cashbackCardView;
    this.cashbackInfo = cashbackInfo;
    this.commission = commission;
    this.convertedAmount = convertedAmount;
    this.convertedAmountLayout = convertedAmountLayout;
    this.currency = currency;
    this.currencyLayout = currencyLayout;
    this.icCashback = icCashback;
    this.icWarning = icWarning;
    this.imageView2 = imageView2;
    this.imageView25 = imageView25;
    this.issuer = issuer;
    this.issuerTxt = issuerTxt;
    this.layout = layout;
    this.paymentButton = paymentButton;
    this.paymentMethod = paymentMethod;
    this.paymentTitle = paymentTitle;
    this.receiverTxt = receiverTxt;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.visaDirectCardView = visaDirectCardView;
    this.warningInfo = warningInfo;
    this.withdrawalAmount = withdrawalAmount;
    this.withdrawalAmountLabel = withdrawalAmountLabel;
    // Every field is final and set only here, so the references never change after construction.
    this.withdrawalAmountLayout = withdrawalAmountLayout;
  }
}
