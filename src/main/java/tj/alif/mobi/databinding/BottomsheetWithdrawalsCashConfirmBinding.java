/*
 * Exposes the confirm button and seven text views of the cash-withdrawal confirmation sheet as
 * typed final fields. Going by their names, the text views hold the amount, address, commission,
 * date, total and write-off account. Callers get an instance by inflating
 * R.layout.bottomsheet_withdrawals_cash_confirm or by binding a view that already holds it. The
 * non-deprecated overloads add the library's default component and forward to component-taking
 * overloads, which call the base class with the layout id and cast the result.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.bottomsheet_withdrawals_cash_confirm. Each field is set once in the constructor.
 */
public abstract class BottomsheetWithdrawalsCashConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvConfirmAmount;

  @NonNull
  public final TextView tvWithdrawalAddress;

  @NonNull
  public final TextView tvWithdrawalAmount;

  @NonNull
  public final TextView tvWithdrawalCommission;

  @NonNull
  public final TextView tvWithdrawalDate;

  @NonNull
  public final TextView tvWithdrawalTotalAmount;

  @NonNull
  public final TextView tvWithdrawalWriteOffAccount;

  /**
   * The nine view parameters are positional, so the caller must pass them in the declared order.
   * Swapping two TextViews would compile but leave each field pointing at the other's view.
   */
  public BottomsheetWithdrawalsCashConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, TextView tvConfirmAmount, TextView tvWithdrawalAddress, TextView tvWithdrawalAmount, TextView tvWithdrawalCommission, TextView tvWithdrawalDate, TextView tvWithdrawalTotalAmount, TextView tvWithdrawalWriteOffAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.tvConfirmAmount = tvConfirmAmount;
    this.tvWithdrawalAddress = tvWithdrawalAddress;
    this.tvWithdrawalAmount = tvWithdrawalAmount;
    this.tvWithdrawalCommission = tvWithdrawalCommission;
    this.tvWithdrawalDate = tvWithdrawalDate;
    this.tvWithdrawalTotalAmount = tvWithdrawalTotalAmount;
    this.tvWithdrawalWriteOffAccount = tvWithdrawalWriteOffAccount;
  }

  @NonNull
  public static BottomsheetWithdrawalsCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If root is null, attachToRoot is ignored and the view stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWithdrawalsCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates this layout id and builds the matching binding; component may be
    // null.
    return ViewDataBinding.<BottomsheetWithdrawalsCashConfirmBinding>inflateInternal(inflater, R.layout.bottomsheet_withdrawals_cash_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetWithdrawalsCashConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetWithdrawalsCashConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root returned here is never attached and gets no layout parameters from a container.
    return ViewDataBinding.<BottomsheetWithdrawalsCashConfirmBinding>inflateInternal(inflater, R.layout.bottomsheet_withdrawals_cash_confirm, null, false, component);
  }

  public static BottomsheetWithdrawalsCashConfirmBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetWithdrawalsCashConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding built for this layout id is of another type.
    return (BottomsheetWithdrawalsCashConfirmBinding)bind(component, view, R.layout.bottomsheet_withdrawals_cash_confirm);
  }
}
