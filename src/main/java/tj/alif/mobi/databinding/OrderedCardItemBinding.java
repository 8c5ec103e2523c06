/*
 * Abstract binding for ordered_card_item that exposes its card name and status text views. All
 * static inflate and bind overloads reach ViewDataBinding with R.layout.ordered_card_item, and the
 * non-deprecated ones pass the default component. The library returns the concrete subclass.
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

/**
 * Typed holder for the views of R.layout.ordered_card_item. Each field is set once in the constructor.
 */
public abstract class OrderedCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvCardName and tvStatus must be passed in the order in which the subclass casts slots 1 and 2.
   */
  public OrderedCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCardName,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCardName = tvCardName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static OrderedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OrderedCardItemBinding>inflateInternal(inflater, R.layout.ordered_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static OrderedCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderedCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderedCardItemBinding>inflateInternal(inflater, R.layout.ordered_card_item, null, false, component);
  }

  /**
   * Expects the root view of an inflated ordered_card_item. The result is cast from the library's
   * lookup by layout id.
   */
  public static OrderedCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderedCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (OrderedCardItemBinding)bind(component, view, R.layout.ordered_card_item);
  }
}
