/*
 * Exposes the single cashBackImage view of home_cashbacks_item. Static factories either inflate
 * the layout or wrap a view already inflated from it. The constructor is protected, so only a
 * subclass can create an instance. All factories end in inflateInternal or the runtime's bind, and
 * the overloads without a component pass DataBindingUtil's default one.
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
 * Typed holder for the views of R.layout.home_cashbacks_item; HomeCashbacksItemBindingImpl fills it.
 */
public abstract class HomeCashbacksItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView cashBackImage;

  protected HomeCashbacksItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView cashBackImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashBackImage = cashBackImage;
  }

  @NonNull
  public static HomeCashbacksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; the returned binding still refers
    // to the inflated layout, not to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCashbacksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeCashbacksItemBinding>inflateInternal(inflater, R.layout.home_cashbacks_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeCashbacksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeCashbacksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false inflates a detached view, and its XML layout parameters are dropped
    // because no parent is available to create them.
    return ViewDataBinding.<HomeCashbacksItemBinding>inflateInternal(inflater, R.layout.home_cashbacks_item, null, false, component);
  }

  public static HomeCashbacksItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeCashbacksItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeCashbacksItemBinding)bind(component, view, R.layout.home_cashbacks_item);
  }
}
