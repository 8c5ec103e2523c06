/*
 * Declares the receipt screen binding: twenty public final references to its text views, wrapper
 * layouts, send card, share container and stamp, plus a nested toolbar binding. A subclass passes
 * these in through the constructor. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding before storing the references. The static inflate
 * methods create R.layout.receipt_fragment without a parent, so the caller still has to place the
 * returned root in a container.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ReceiptFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountConverted;

  @NonNull
  public final TextView amountTitleReceipt;

  @NonNull
  public final TextView commissionReceipt;

  /**
   * Unlike the other fields, this holds the binding of an included layout, not a view; the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final LinearLayout convertedAmountWrapper;

  @NonNull
  public final TextView convertedCommissionReceipt;

  @NonNull
  public final LinearLayout convertedCommissionView;

  @NonNull
  public final TextView dateAndTimeReceipt;

  @NonNull
  public final TextView historyQovTransactionIdReceipt;

  @NonNull
  public final TextView historyReceiverAccountReceipt;

  @NonNull
  public final TextView historyServiceReceipt;

  @NonNull
  public final TextView historyTotalReceipt;

  @NonNull
  public final TextView historyTransactionIdReceipt;

  @NonNull
  public final LinearLayout llQOVItem;

  @NonNull
  public final TextView paymentMethodReceipt;

  @NonNull
  public final TextView rateTxt;

  @NonNull
  public final LinearLayout rateWrapper;

  @NonNull
  public final CardView sendButton;

  @NonNull
  public final FrameLayout shareContent;

  @NonNull
  public final TextView stamp;

  /**
   * _localFieldCount counts observed fields; ReceiptFragmentBindingImpl passes 1, for
   * commonToolbar.
   */
  public ReceiptFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountConverted, TextView amountTitleReceipt, TextView commissionReceipt,
      CommonToolbarBinding commonToolbar, LinearLayout convertedAmountWrapper,
      TextView convertedCommissionReceipt, LinearLayout convertedCommissionView,
      TextView dateAndTimeReceipt, TextView historyQovTransactionIdReceipt,
      TextView historyReceiverAccountReceipt, TextView historyServiceReceipt,
      TextView historyTotalReceipt, TextView historyTransactionIdReceipt,
      LinearLayout llQOVItem, TextView paymentMethodReceipt, TextView rateTxt,
      LinearLayout rateWrapper, CardView sendButton, FrameLayout shareContent, TextView stamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountConverted = amountConverted;
    this.amountTitleReceipt = amountTitleReceipt;
    this.commissionReceipt = commissionReceipt;
    this.commonToolbar = commonToolbar;
    this.convertedAmountWrapper = convertedAmountWrapper;
    this.convertedCommissionReceipt = convertedCommissionReceipt;
    this.convertedCommissionView = convertedCommissionView;
    this.dateAndTimeReceipt = dateAndTimeReceipt;
    this.historyQovTransactionIdReceipt = historyQovTransactionIdReceipt;
    this.historyReceiverAccountReceipt = historyReceiverAccountReceipt;
    this.historyServiceReceipt = historyServiceReceipt;
    this.historyTotalReceipt = historyTotalReceipt;
    this.historyTransactionIdReceipt = historyTransactionIdReceipt;
    this.llQOVItem = llQOVItem;
    this.paymentMethodReceipt = paymentMethodReceipt;
    this.rateTxt = rateTxt;
    this.rateWrapper = rateWrapper;
    this.sendButton = sendButton;
    this.shareContent = shareContent;
    this.stamp = stamp;
  }

  @NonNull
  public static ReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one has been set
    // app-wide.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent means no container supplies layout params for the root, and nothing
    // is attached; the caller must add getRoot() itself.
    return ViewDataBinding.<ReceiptFragmentBinding>inflateInternal(inflater, R.layout.receipt_fragment, null, false, component);
  }
}
