/*
 * Base type for the account_view_holder binding: it holds the bound Deposit.Payload and inflates
 * the layout, while the subclass stores the item and pushes its fields into the views.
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
 * AccountViewHolder1
 */
public abstract class AccountViewHolderBinding extends ViewDataBinding {
  /**
   * The subclass reads this in executeBindings to fill both text views.
   */
  @Bindable
  protected Deposit.Payload mAccountItem;

  public AccountViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations record the item and schedule a rebind; null is accepted.
   */
  public abstract void setAccountItem(@Nullable Deposit.Payload accountItem);

  @Nullable
  public Deposit.Payload getAccountItem() {
    return mAccountItem;
  }

  @NonNull
  public static AccountViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates account_view_holder into root when attachToRoot is true and returns the binding for
    // it, cast to this type.
    return ViewDataBinding.<AccountViewHolderBinding>inflateInternal(inflater, R.layout.account_view_holder, root, attachToRoot, component);
  }
}
