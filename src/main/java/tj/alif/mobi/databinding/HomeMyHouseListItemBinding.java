/*
 * Exposes four views of home_my_house_list_item, three LinearLayouts and a title TextView, as
 * final fields, and gives static factories to obtain a binding. The inflating factories call
 * inflateInternal with the layout id, while the bind factories wrap a view that was already
 * inflated. The one- and three-argument inflate and the one-argument bind supply DataBindingUtil's
 * default component and delegate to the deprecated overloads.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.home_my_house_list_item. Each field is set once in the constructor.
 */
public abstract class HomeMyHouseListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewHouse;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView title;

  /**
   * Arguments arrive in the order addNewHouse, parentLayout, mainLayout, title; since three of
   * them share the LinearLayout type, swapping them still compiles but binds the wrong views.
   */
  public HomeMyHouseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout addNewHouse, LinearLayout parentLayout, LinearLayout mainLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewHouse = addNewHouse;
    this.parentLayout = parentLayout;
    this.mainLayout = mainLayout;
    this.title = title;
  }

  @NonNull
  public static HomeMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root, yet the binding still describes the
    // item layout itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMyHouseListItemBinding>inflateInternal(inflater, R.layout.home_my_house_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeMyHouseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMyHouseListItemBinding>inflateInternal(inflater, R.layout.home_my_house_list_item, null, false, component);
  }

  public static HomeMyHouseListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMyHouseListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root inflated from home_my_house_list_item for the cast to
    // succeed.
    return (HomeMyHouseListItemBinding)bind(component, view, R.layout.home_my_house_list_item);
  }
}
