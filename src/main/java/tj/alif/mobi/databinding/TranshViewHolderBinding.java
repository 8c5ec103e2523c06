/*
 * Holds typed references to the six text views of one row layout, plus two bindable inputs, a
 * currency label and a Tranche, that the subclass writes into them. The inflate methods pass the
 * parent and attach flag through, so a caller can inflate against a parent for its layout params
 * without attaching.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.payment.Tranche;

public abstract class TranshViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView goods;

  @NonNull
  public final TextView nextPaymentAmount;

  @NonNull
  public final TextView nextPaymentDay;

  @NonNull
  public final TextView partner;

  @NonNull
  public final TextView transhNumber;

  /**
   * Appended to the balance and the next payment amount by the subclass; set through
   * setCurrencyLabel there.
   */
  @Bindable
  protected String mCurrencyLabel;

  /**
   * Row data. The subclass reads the balance, next payment amount, next payment day and partner
   * from it.
   */
  @Bindable
  protected Tranche mTranshData;

  public TranshViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView goods, TextView nextPaymentAmount, TextView nextPaymentDay,
      TextView partner, TextView transhNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.goods = goods;
    this.nextPaymentAmount = nextPaymentAmount;
    this.nextPaymentDay = nextPaymentDay;
    this.partner = partner;
    this.transhNumber = transhNumber;
  }

  @NonNull
  public static TranshViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TranshViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TranshViewHolderBinding>inflateInternal(inflater, R.layout.transh_view_holder, root, attachToRoot, component);
  }
}
