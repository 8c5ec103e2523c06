/*
 * Exposes the icon, label, parent layout and badge views of home_block_list_item as final fields.
 * Static factories either inflate the layout or attach to a view that is already inflated. Every
 * factory goes through the ViewDataBinding runtime, which fills the fields through the
 * constructor. The overloads without a component argument pass DataBindingUtil's default component
 * and delegate to the deprecated forms.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.home_block_list_item. Each field is set once in the constructor.
 */
public abstract class HomeBlockListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewBadge;

  public HomeBlockListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView itemLabel, LinearLayout parentLayout, View viewBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.itemLabel = itemLabel;
    this.parentLayout = parentLayout;
    this.viewBadge = viewBadge;
  }

  @NonNull
  public static HomeBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBlockListItemBinding>inflateInternal(inflater, R.layout.home_block_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBlockListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBlockListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and its XML layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<HomeBlockListItemBinding>inflateInternal(inflater, R.layout.home_block_list_item, null, false, component);
  }

  public static HomeBlockListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBlockListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's result, so the view must be the root inflated from this layout for the
    // cast to hold.
    return (HomeBlockListItemBinding)bind(component, view, R.layout.home_block_list_item);
  }
}
