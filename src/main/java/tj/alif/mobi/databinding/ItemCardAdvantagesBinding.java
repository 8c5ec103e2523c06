/*
 * Gives static ways to build a binding for the item_card_advantages layout, either by inflating it
 * or by wrapping a view already inflated from it; the binding has no typed view fields. Each
 * overload that omits the component looks up DataBindingUtil's default one and forwards to a
 * deprecated overload. That overload hands this layout's id to a ViewDataBinding helper.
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
 * Typed holder for the views of R.layout.item_card_advantages. Each field is set once in the constructor.
 */
public abstract class ItemCardAdvantagesBinding extends ViewDataBinding {
  public ItemCardAdvantagesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true the new view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardAdvantagesBinding>inflateInternal(inflater, R.layout.item_card_advantages, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the returned root where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardAdvantagesBinding>inflateInternal(inflater, R.layout.item_card_advantages, null, false, component);
  }

  public static ItemCardAdvantagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardAdvantagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardAdvantagesBinding)bind(component, view, R.layout.item_card_advantages);
  }
}
