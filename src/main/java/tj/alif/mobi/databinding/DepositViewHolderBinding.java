/*
 * Abstract binding for the deposit_view_holder layout that holds one Deposit.Payload and builds
 * instances by inflating that layout through ViewDataBinding.inflateInternal. Subclasses store the
 * payload in setDeposit, and getDeposit returns it, which is null until it is set.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.deposit.Deposit;

/**
 * DepositViewHolder1
 */
public abstract class DepositViewHolderBinding extends ViewDataBinding {
  /**
   * The subclass reads this in executeBindings to fill both text views.
   */
  @Bindable
  protected Deposit.Payload mDeposit;

  public DepositViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the payload and schedule a rebind; null is allowed.
   */
  public abstract void setDeposit(@Nullable Deposit.Payload deposit);

  @Nullable
  public Deposit.Payload getDeposit() {
    return mDeposit;
  }

  @NonNull
  public static DepositViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so the result matches the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DepositViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root at most supplies
    // layout parameters.
    return ViewDataBinding.<DepositViewHolderBinding>inflateInternal(inflater, R.layout.deposit_view_holder, root, attachToRoot, component);
  }
}
