/*
 * Holds the four views of the filter_item layout: an icon, a title, a down arrow and an icon
 * wrapper. It also provides static inflate methods that build a binding for that layout. There is
 * no bindable variable, so the binding only gives typed access to the views.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class FilterItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView filterDown;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final ConstraintLayout iconWrapper;

  /**
   * Each view is stored as it is passed in. The subclass supplies them from its bindings array in
   * this order.
   */
  public FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView filterDown, ImageView filterIcon, TextView filterTitle,
      ConstraintLayout iconWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterDown = filterDown;
    this.filterIcon = filterIcon;
    this.filterTitle = filterTitle;
    this.iconWrapper = iconWrapper;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.filter_item, attaching it to root only when attachToRoot is true, and
    // returns the typed binding.
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.filter_item, root, attachToRoot, component);
  }
}
