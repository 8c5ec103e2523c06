/*
 * Gives typed access to the my_house_pay_all_list_item row: text views for a title, a receiver, an
 * amount and a cash-back value, plus a delete image. The fields are set once from constructor
 * arguments. Instances come from the inflate or bind overloads, which all resolve through
 * ViewDataBinding with R.layout.my_house_pay_all_list_item. When no component is given, the
 * overloads fill in DataBindingUtil's default.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.my_house_pay_all_list_item. Each field is set once in the constructor.
 */
public abstract class MyHousePayAllListItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView receiver;

  @NonNull
  public final android.widget.TextView favAmount;

  @NonNull
  public final android.widget.TextView favCashBack;

  /**
   * An ImageView; the holder of the binding attaches any delete click handling.
   */
  @NonNull
  public final android.widget.ImageView delete;

  /**
   * Views are stored as given, so callers must keep this parameter order. The four TextView
   * parameters share a type, so a swap would compile yet fill the wrong fields.
   */
  public MyHousePayAllListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView title, android.widget.TextView receiver, android.widget.TextView favAmount, android.widget.TextView favCashBack, android.widget.ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.receiver = receiver;
    this.favAmount = favAmount;
    this.favCashBack = favCashBack;
    this.delete = delete;
  }

  @NonNull
  public static MyHousePayAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHousePayAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyHousePayAllListItemBinding>inflateInternal(inflater, R.layout.my_house_pay_all_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MyHousePayAllListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyHousePayAllListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<MyHousePayAllListItemBinding>inflateInternal(inflater, R.layout.my_house_pay_all_list_item, null, false, component);
  }

  public static MyHousePayAllListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyHousePayAllListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from my_house_pay_all_list_item.
    return (MyHousePayAllListItemBinding)bind(component, view, R.layout.my_house_pay_all_list_item);
  }
}
