/*
 * Holds the views of R.layout.fragment_pay_all_my_house and offers static inflate methods that
 * create the concrete binding for that layout. The included toolbar is held as a nested
 * CommonToolbarBinding rather than as a plain view.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentPayAllMyHouseBinding extends ViewDataBinding {
  /**
   * A whole binding for the included common_toolbar layout, so the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final CommonToolbarBinding commonAppbar;

  /**
   * Typed as a plain View, so only View methods apply without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final FragmentContainerView paymentMethodFragment;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalDesc;

  public FragmentPayAllMyHouseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbarBinding commonAppbar, View line, Button paymentBtn,
      FragmentContainerView paymentMethodFragment, ConstraintLayout paymentMethodWrapper,
      RecyclerView recyclerView, TextView totalAmount, TextView totalDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.line = line;
    this.paymentBtn = paymentBtn;
    this.paymentMethodFragment = paymentMethodFragment;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.recyclerView = recyclerView;
    this.totalAmount = totalAmount;
    this.totalDesc = totalDesc;
  }

  @NonNull
  public static FragmentPayAllMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which stays null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayAllMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the root comes back detached and its
    // layout parameters are not resolved against any container.
    return ViewDataBinding.<FragmentPayAllMyHouseBinding>inflateInternal(inflater, R.layout.fragment_pay_all_my_house, null, false, component);
  }
}
