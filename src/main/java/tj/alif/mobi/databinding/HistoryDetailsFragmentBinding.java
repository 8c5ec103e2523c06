/*
 * Exposes typed references to the views of the history_details_fragment layout and creates
 * instances by inflating that layout through the data binding library. The abstract class holds
 * one final field per view that has an id. A subclass resolves those views from the inflated tree
 * and passes them to the constructor, which only stores them. The static inflate methods use the
 * default component and no parent, so the returned root view is not attached and the caller must
 * add it somewhere, for example as a fragment's content view.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

/**
 * Cannot be created directly; inflate returns an instance of a concrete subclass. Every public
 * field is final and marked non-null, so after construction each one keeps referring to the same
 * view for the life of the binding.
 */
public abstract class HistoryDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Fields follow the constructor's parameter order, which is alphabetical by name. A subclass
   * must pass the views in exactly this order, since neighbouring parameters often share a type
   * and a swap would compile but wire up the wrong view.
   */
  @NonNull
  public final ConstraintLayout addToFav;

  @NonNull
  public final AppCompatImageView alifLogo;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout cardHolderLayout;

  @NonNull
  public final AppCompatTextView cardHolderName;

  @NonNull
  public final AppCompatTextView cause;

  @NonNull
  public final LinearLayout causeLinearLayout;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final AppCompatTextView commission;

  @NonNull
  public final LinearLayout commissionLayout;

  @NonNull
  public final AppCompatTextView convertedAmount;

  @NonNull
  public final AppCompatTextView convertedCommission;

  @NonNull
  public final LinearLayout convertedCommissionLayout;

  @NonNull
  public final LinearLayout currencyLayout;

  @NonNull
  public final AppCompatTextView currencyRate;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final LinearLayout downloadReceipt;

  @NonNull
  public final ConstraintLayout getFiscalReceipt;

  @NonNull
  public final ConstraintLayout getReceipt;

  @NonNull
  public final AppCompatTextView help;

  /**
   * icHand is typed as a plain ImageView, while the other images are AppCompatImageView. The
   * declared type must match the class of the view in the layout, or the subclass's cast of that
   * view fails.
   */
  @NonNull
  public final ImageView icHand;

  @NonNull
  public final AppCompatImageView iconFav;

  @NonNull
  public final AppCompatImageView iconGetFiscalReceipt;

  @NonNull
  public final AppCompatImageView iconGetReceipt;

  @NonNull
  public final AppCompatImageView iconMessage;

  @NonNull
  public final AppCompatImageView iconRepeat;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final LinearLayout layoutSender;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * line is held as a bare View, so only View methods such as visibility are available on it
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearMainView;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final AppCompatTextView merchant;

  @NonNull
  public final AppCompatTextView merchantAddress;

  @NonNull
  public final LinearLayout merchantAddressAddLayout;

  @NonNull
  public final LinearLayout merchantLayout;

  @NonNull
  public final AppCompatTextView method;

  @NonNull
  public final LinearLayout methodLayout;

  @NonNull
  public final AppCompatTextView receiver;

  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final ConstraintLayout repeat;

  @NonNull
  public final ConstraintLayout sendMessage;

  @NonNull
  public final AppCompatTextView sender;

  @NonNull
  public final AppCompatImageView showMenuBtnSender;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatTextView statusTitle;

  @NonNull
  public final AppCompatTextView terminalId;

  @NonNull
  public final LinearLayout terminalLayout;

  @NonNull
  public final AppCompatTextView textErrorStatus;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final AppCompatTextView transactionId;

  @NonNull
  public final LinearLayout transactionIdLayout;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view. It does no lookup and no null check, so a null passed
   * in would break the non-null promise of the matching field.
   */
  public HistoryDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout addToFav, AppCompatImageView alifLogo, AppCompatTextView amount,
      AppBarLayout appBarLayout, LinearLayout cardHolderLayout, AppCompatTextView cardHolderName,
      AppCompatTextView cause, LinearLayout causeLinearLayout, AppCompatTextView comment,
      LinearLayout commentLayout, AppCompatTextView commission, LinearLayout commissionLayout,
      AppCompatTextView convertedAmount, AppCompatTextView convertedCommission,
      LinearLayout convertedCommissionLayout, LinearLayout currencyLayout,
      AppCompatTextView currencyRate, AppCompatTextView date, LinearLayout downloadReceipt,
      ConstraintLayout getFiscalReceipt, ConstraintLayout getReceipt, AppCompatTextView help,
      ImageView icHand, AppCompatImageView iconFav, AppCompatImageView iconGetFiscalReceipt,
      AppCompatImageView iconGetReceipt, AppCompatImageView iconMessage, AppCompatImageView iconRepeat,
      ConstraintLayout layout1, LinearLayout layoutSender, LinearLayout layoutStatus, View line,
      LinearLayout linearMainView, AppCompatImageView logo, AppCompatTextView merchant,
      AppCompatTextView merchantAddress, LinearLayout merchantAddressAddLayout,
      LinearLayout merchantLayout, AppCompatTextView method, LinearLayout methodLayout,
      AppCompatTextView receiver, LinearLayout receiverLayout, ConstraintLayout repeat,
      ConstraintLayout sendMessage, AppCompatTextView sender, AppCompatImageView showMenuBtnSender,
      AppCompatTextView status, AppCompatImageView statusImage, AppCompatTextView statusTitle,
      AppCompatTextView terminalId, LinearLayout terminalLayout, AppCompatTextView textErrorStatus,
      AppCompatTextView title, ConstraintLayout topLayout, AppCompatTextView transactionId,
      LinearLayout transactionIdLayout) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToFav = addToFav;
    this.alifLogo = alifLogo;
    this.amount = amount;
    this.appBarLayout = appBarLayout;
    this.cardHolderLayout = cardHolderLayout;
    this.cardHolderName = cardHolderName;
    this.cause = cause;
    this.causeLinearLayout = causeLinearLayout;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.commission = commission;
    this.commissionLayout = commissionLayout;
    this.convertedAmount = convertedAmount;
    this.convertedCommission = convertedCommission;
    this.convertedCommissionLayout = convertedCommissionLayout;
    this.currencyLayout = currencyLayout;
    this.currencyRate = currencyRate;
    this.date = date;
    this.downloadReceipt = downloadReceipt;
    this.getFiscalReceipt = getFiscalReceipt;
    this.getReceipt = getReceipt;
    this.help = help;
    this.icHand = icHand;
    this.iconFav = iconFav;
    this.iconGetFiscalReceipt = iconGetFiscalReceipt;
    this.iconGetReceipt = iconGetReceipt;
    this.iconMessage = iconMessage;
    this.iconRepeat = iconRepeat;
    this.layout1 = layout1;
    this.layoutSender = layoutSender;
    this.layoutStatus = layoutStatus;
    this.line = line;
    this.linearMainView = linearMainView;
    this.logo = logo;
    this.merchant = merchant;
    this.merchantAddress = merchantAddress;
    this.merchantAddressAddLayout = merchantAddressAddLayout;
    this.merchantLayout = merchantLayout;
    this.method = method;
    this.methodLayout = methodLayout;
    this.receiver = receiver;
    this.receiverLayout = receiverLayout;
    this.repeat = repeat;
    this.sendMessage = sendMessage;
    this.sender = sender;
    this.showMenuBtnSender = showMenuBtnSender;
    this.status = status;
    this.statusImage = statusImage;
    this.statusTitle = statusTitle;
    this.terminalId = terminalId;
    this.terminalLayout = terminalLayout;
    this.textErrorStatus = textErrorStatus;
    this.title = title;
    this.topLayout = topLayout;
    this.transactionId = transactionId;
    this.transactionIdLayout = transactionIdLayout;
  }

  /**
   * Shortcut to the two-argument form that uses the library's default component. No parent is
   * given, so the layout parameters of the layout's root element do not take effect until the
   * caller attaches the view.
   */
  @NonNull
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet the one-argument form still delegates here. component may be null and
   * is passed on unchanged.
   */
  @NonNull
  @Deprecated
  public static HistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.history_details_fragment with a null parent and attachToRoot false, then
    // lets the library build the binding for that layout. The result is typed as this class, which
    // relies on the layout being bound to it.
    return ViewDataBinding.<HistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.history_details_fragment, null, false, component);
  }
}
