/*
 * Gives the withdrawals tariff bottom dialog typed, non-null handles to its icon, title and
 * description views and two AppCompat buttons. A subclass supplies the views to the constructor,
 * which stores them once the base class has taken the root. The inflate factories inflate
 * R.layout.withdrawals_bottom_dialog_tarrif through data binding without a parent and without
 * attaching it, so the caller places the returned root.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class WithdrawalsBottomDialogTarrifBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnGotIt;

  @NonNull
  public final AppCompatButton btnToIdentScreen;

  @NonNull
  public final ImageView ivWithdrawalsIcon;

  @NonNull
  public final TextView tvWithdrawalsDesc;

  @NonNull
  public final TextView tvWithdrawalsTitle;

  public WithdrawalsBottomDialogTarrifBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnGotIt, AppCompatButton btnToIdentScreen,
      ImageView ivWithdrawalsIcon, TextView tvWithdrawalsDesc, TextView tvWithdrawalsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.btnToIdentScreen = btnToIdentScreen;
    this.ivWithdrawalsIcon = ivWithdrawalsIcon;
    this.tvWithdrawalsDesc = tvWithdrawalsDesc;
    this.tvWithdrawalsTitle = tvWithdrawalsTitle;
  }

  public static WithdrawalsBottomDialogTarrifBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component; the two-argument overload inflates the
    // layout and casts the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WithdrawalsBottomDialogTarrifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WithdrawalsBottomDialogTarrifBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.withdrawals_bottom_dialog_tarrif, null, false, component);
  }
}
