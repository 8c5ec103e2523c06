/*
 * Exposes the amount, description, status and imgIcon views of R.layout.history_list_item as final
 * fields, plus static factories that inflate the layout or bind a view already inflated from it.
 * Factories without a component use DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * HistoryListItemBindingImpl passes the views in from its mapBindings slots.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.history_list_item. Each field is set once in the constructor.
 */
public abstract class HistoryListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView status;

  /**
   * Argument order is slot order 1 to 4 in HistoryListItemBindingImpl. Because amount, description
   * and status share the TextView type, a wrong order still compiles.
   */
  public HistoryListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amount, TextView description, ImageView imgIcon, TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.description = description;
    this.imgIcon = imgIcon;
    this.status = status;
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and root non-null, the inflated layout becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so nothing is attached.
    return ViewDataBinding.<HistoryListItemBinding>inflateInternal(inflater, R.layout.history_list_item, null, false, component);
  }

  public static HistoryListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type.
    return (HistoryListItemBinding)bind(component, view, R.layout.history_list_item);
  }
}
