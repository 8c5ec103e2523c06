/*
 * Holds typed references to the cash-out confirmation layout's views. These are the amount,
 * commission, currency and terminal texts with their titles, three plain View fields, an accounts
 * list, a confirm button and the binding of the included toolbar layout. The static inflate
 * methods inflate fragment_cash_out_confirm through ViewDataBinding.inflateInternal, which builds
 * the concrete subclass. That subclass passes the views to the constructor in field order.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentCashOutConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * This is a nested binding rather than a view; the subclass forwards invalidation, pending
   * checks and binding passes to it.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the same holds
   * for line2 and line3.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvAccountsTitle;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionDesc;

  @NonNull
  public final TextView tvCommissionTitle;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvTerminalAddress;

  @NonNull
  public final TextView tvTerminalName;

  public FragmentCashOutConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, ConstraintLayout clParent,
      CommonToolbarBinding commonAppbar, View line1, View line2, View line3,
      RecyclerView rvAccounts, TextView tvAccountsTitle, TextView tvAmount, TextView tvAmountTitle,
      TextView tvCommission, TextView tvCommissionDesc, TextView tvCommissionTitle,
      TextView tvCurrency, TextView tvCurrencyTitle, TextView tvTerminalAddress,
      TextView tvTerminalName) {
    // The subclass passes 1 as _localFieldCount, which reserves the slot that observes
    // commonAppbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.clParent = clParent;
    this.commonAppbar = commonAppbar;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.rvAccounts = rvAccounts;
    this.tvAccountsTitle = tvAccountsTitle;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCommission = tvCommission;
    this.tvCommissionDesc = tvCommissionDesc;
    this.tvCommissionTitle = tvCommissionTitle;
    this.tvCurrency = tvCurrency;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvTerminalAddress = tvTerminalAddress;
    this.tvTerminalName = tvTerminalName;
  }

  @NonNull
  public static FragmentCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload. The layout is inflated with no parent and is not attached, so the caller
   * must place the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentCashOutConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCashOutConfirmBinding>inflateInternal(inflater, R.layout.fragment_cash_out_confirm, null, false, component);
  }
}
