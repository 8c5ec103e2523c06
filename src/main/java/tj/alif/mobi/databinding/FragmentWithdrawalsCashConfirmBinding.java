/*
 * Declares the views of the cash withdrawal confirmation screen as final fields, each set once in
 * the constructor. One field is the binding of an included toolbar layout rather than a view. The
 * inflate methods build the layout and return its binding, with the base class receiving the root
 * and the count of observed fields while the subclass supplies each view.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentWithdrawalsCashConfirmBinding extends ViewDataBinding {
  public final ProgressBar ProgressBarCommission;

  public final EditText amountWithdrawals;

  public final Button btnConfirm;

  public final ConstraintLayout clParent;

  /**
   * Unlike the other fields, this is the binding of a separate layout, not a view, so the
   * toolbar's own views are reached through it.
   */
  public final CommonToolbarBinding commonAppbar;

  public final TextInputLayout inlAmount;

  public final ImageView ivTariffAndCommission;

  public final View line3;

  public final RecyclerView rvAccounts;

  public final TextView siffixAmount;

  public final TextView tvAccountsTitle;

  public final TextView tvAshBoxAddress;

  public final TextView tvAshBoxName;

  public final TextView tvCommission;

  public final LinearLayout tvCommissionParent;

  public final TextView tvCommissionTitle;

  /**
   * Only stores references in the given order; a null argument leaves its field null.
   */
  public FragmentWithdrawalsCashConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar ProgressBarCommission, EditText amountWithdrawals,
      Button btnConfirm, ConstraintLayout clParent, CommonToolbarBinding commonAppbar,
      TextInputLayout inlAmount, ImageView ivTariffAndCommission, View line3,
      RecyclerView rvAccounts, TextView siffixAmount, TextView tvAccountsTitle,
      TextView tvAshBoxAddress, TextView tvAshBoxName, TextView tvCommission,
      LinearLayout tvCommissionParent, TextView tvCommissionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ProgressBarCommission = ProgressBarCommission;
    this.amountWithdrawals = amountWithdrawals;
    this.btnConfirm = btnConfirm;
    this.clParent = clParent;
    this.commonAppbar = commonAppbar;
    this.inlAmount = inlAmount;
    this.ivTariffAndCommission = ivTariffAndCommission;
    this.line3 = line3;
    this.rvAccounts = rvAccounts;
    this.siffixAmount = siffixAmount;
    this.tvAccountsTitle = tvAccountsTitle;
    this.tvAshBoxAddress = tvAshBoxAddress;
    this.tvAshBoxName = tvAshBoxName;
    this.tvCommission = tvCommission;
    this.tvCommissionParent = tvCommissionParent;
    this.tvCommissionTitle = tvCommissionTitle;
  }

  public static FragmentWithdrawalsCashConfirmBinding inflate(LayoutInflater inflater) {
    // Passes the default binding component from DataBindingUtil, so callers need none of their
    // own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWithdrawalsCashConfirmBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToRoot false. The caller must add the returned binding's
    // root view to a container, and no layout params from a parent are applied.
    return ViewDataBinding.<FragmentWithdrawalsCashConfirmBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.fragment_withdrawals_cash_confirm, null, false, component);
  }
}
