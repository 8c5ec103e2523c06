/*
 * Declares typed handles for the cashier screen: a city list, a title, a fragment container and
 * the binding of an included common toolbar. Its inflate methods inflate with no parent, leaving
 * attachment to the caller.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopUpWithAlifCashierFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView citySection;

  @NonNull
  public final CommonToolbarBinding commonToolbar;

  @NonNull
  public final FragmentContainerView supportFragment;

  @NonNull
  public final TextView titleText;

  /**
   * commonToolbar is the nested binding of the included layout, not a plain view.
   */
  public TopUpWithAlifCashierFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView citySection, CommonToolbarBinding commonToolbar,
      FragmentContainerView supportFragment, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citySection = citySection;
    this.commonToolbar = commonToolbar;
    this.supportFragment = supportFragment;
    this.titleText = titleText;
  }

  @NonNull
  public static TopUpWithAlifCashierFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tj.alif.mobi.R.layout.top_up_with_alif_cashier_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TopUpWithAlifCashierFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false mean the returned root is not attached to any container.
    return ViewDataBinding.<TopUpWithAlifCashierFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.top_up_with_alif_cashier_fragment, null, false, component);
  }
}
