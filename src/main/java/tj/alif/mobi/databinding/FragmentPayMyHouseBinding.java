/*
 * Holds the included toolbar binding, the pay button and the list of
 * R.layout.fragment_pay_my_house, and inflates that layout into its concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentPayMyHouseBinding extends ViewDataBinding {
  /**
   * The included common_toolbar layout, exposed as its own binding rather than as a view.
   */
  @NonNull
  public final CommonToolbarBinding commonLayout;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * payBtn and recyclerView are stored as passed; the subclass supplies them from their layout
   * slots.
   */
  public FragmentPayMyHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonToolbarBinding commonLayout, Button payBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonLayout = commonLayout;
    this.payBtn = payBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentPayMyHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayMyHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToParent false, so the caller attaches the root.
    return ViewDataBinding.<FragmentPayMyHouseBinding>inflateInternal(inflater, R.layout.fragment_pay_my_house, null, false, component);
  }
}
