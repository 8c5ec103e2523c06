/*
 * Holds the icon and name views of the filter_item_list layout, along with the bindable ItemsModel
 * that feeds them. It also provides static inflate methods that build a binding for the layout. A
 * concrete subclass sets mItemData and writes its name into filterItem.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.history.ItemsModel;

public abstract class FilterItemListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterItem;

  /**
   * Written by the subclass's setItemData and read when binding. While it is null, the subclass
   * shows no name.
   */
  @Bindable
  protected ItemsModel mItemData;

  /**
   * The subclass passes the views in this order, already cast from its bindings array.
   */
  public FilterItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterIcon, TextView filterItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterIcon = filterIcon;
    this.filterItem = filterItem;
  }

  @NonNull
  public static FilterItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.filter_item_list into root, attaching it only when attachToRoot is true,
    // and returns the binding cast to this type.
    return ViewDataBinding.<FilterItemListBinding>inflateInternal(inflater, R.layout.filter_item_list, root, attachToRoot, component);
  }
}
