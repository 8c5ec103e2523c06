/*
 * Abstract binding for open_deposit_layout that holds one bindable OpenAccount variable and no
 * view fields. The subclass implements setOpendeposit and reads mOpendeposit when it rebinds. The
 * inflate overloads go through ViewDataBinding, and the three-argument one uses the default
 * component.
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
import tj.alif.mobi.deposit.OpenAccount;

/**
 * OpenDepositLayout1
 */
public abstract class OpenDepositLayoutBinding extends ViewDataBinding {
  /**
   * The subclass reads this in executeBindings to fill both text views.
   */
  @Bindable
  protected OpenAccount mOpendeposit;

  /**
   * Passes on the local field count the subclass gives, which is 0 because no observable fields
   * are tracked.
   */
  public OpenDepositLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOpendeposit(@Nullable OpenAccount opendeposit);

  /**
   * Returns whatever setOpendeposit last stored, or null before the first call.
   */
  @Nullable
  public OpenAccount getOpendeposit() {
    return mOpendeposit;
  }

  @NonNull
  public static OpenDepositLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OpenDepositLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OpenDepositLayoutBinding>inflateInternal(inflater, R.layout.open_deposit_layout, root, attachToRoot, component);
  }
}
