/*
 * Declares typed handles for a city section row: a city label, a RecyclerView for its addresses
 * and a button. Its inflate methods let the caller choose a parent and whether to attach to it,
 * which suits rows built inside a list.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class TopUpWithAlifCashierCitySectionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressItem;

  @NonNull
  public final Button btn;

  @NonNull
  public final TextView city;

  /**
   * Keeps the three views handed over by the subclass; _localFieldCount goes to the superclass.
   */
  public TopUpWithAlifCashierCitySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView addressItem, Button btn, TextView city) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressItem = addressItem;
    this.btn = btn;
    this.city = city;
  }

  @NonNull
  public static TopUpWithAlifCashierCitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tj.alif.mobi.R.layout.top_up_with_alif_cashier_city_section, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static TopUpWithAlifCashierCitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach flag straight through, unlike the screen-level
    // bindings that pass null and false.
    return ViewDataBinding.<TopUpWithAlifCashierCitySectionBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.top_up_with_alif_cashier_city_section, root, attachToRoot, component);
  }
}
