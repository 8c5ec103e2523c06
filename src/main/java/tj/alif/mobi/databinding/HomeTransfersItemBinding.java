/*
 * Holds the two image views and one title of a home transfers item, and offers static factories
 * that inflate R.layout.home_transfers_item or bind a view already made from it. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent to its deprecated twin, so both
 * paths reach the same inflateInternal or bind call.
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
 * Typed holder for the views of R.layout.home_transfers_item. Each field is set once in the constructor.
 */
public abstract class HomeTransfersItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView extendedIcon;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final TextView transferTitle;

  /**
   * The subclass passes the views in field order, with a local field count of 0 because nothing is
   * observed.
   */
  public HomeTransfersItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView extendedIcon, ImageView transferIcon, TextView transferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.extendedIcon = extendedIcon;
    this.transferIcon = transferIcon;
    this.transferTitle = transferTitle;
  }

  /**
   * A non-null root supplies layout params, and the view joins root only when attachToRoot is
   * true.
   */
  @NonNull
  public static HomeTransfersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTransfersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeTransfersItemBinding>inflateInternal(inflater, R.layout.home_transfers_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static HomeTransfersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTransfersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTransfersItemBinding>inflateInternal(inflater, R.layout.home_transfers_item, null, false, component);
  }

  /**
   * Expects a view that was inflated from home_transfers_item.
   */
  public static HomeTransfersItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base bind result to this type, and component is passed through unchanged.
   */
  @Deprecated
  public static HomeTransfersItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeTransfersItemBinding)bind(component, view, R.layout.home_transfers_item);
  }
}
