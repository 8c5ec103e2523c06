/*
 * Gives typed access to the map_search_item row: a text view for the merchant's name, a plain view
 * with the id view, and the merchant value bound into the row. Every inflate and bind overload
 * ends in ViewDataBinding with R.layout.map_search_item. The overloads that take no component
 * first fill in DataBindingUtil's default component. The concrete subclass stores the merchant and
 * writes its name into merchantName on a later binding pass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.MerchantLocationPayload;

/**
 * Typed holder for the views of R.layout.map_search_item (the merchant's name, the divider that
 * MapSearchAdapter shows on the first row) and its variable, the merchant.
 */
public abstract class MapSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView merchantName;

  @NonNull
  public final View view;

  /**
   * Null until setMerchant runs. getMerchant reads it back, and so does each binding pass in the
   * subclass.
   */
  @Nullable
  protected MerchantLocationPayload mMerchant;

  public MapSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView merchantName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.merchantName = merchantName;
    this.view = view;
  }

  /**
   * Implementations store the value in mMerchant and request a rebind, so the name view changes on
   * the next pass rather than inside this call.
   */
  public abstract void setMerchant(@Nullable MerchantLocationPayload merchant);

  @Nullable
  public MerchantLocationPayload getMerchant() {
    return mMerchant;
  }

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapSearchItemBinding>inflateInternal(inflater, R.layout.map_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached, and the caller has to add it to a container.
    return ViewDataBinding.<MapSearchItemBinding>inflateInternal(inflater, R.layout.map_search_item, null, false, component);
  }

  public static MapSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from map_search_item.
    return (MapSearchItemBinding)bind(component, view, R.layout.map_search_item);
  }
}
