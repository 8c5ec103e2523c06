/*
 * Declares the typed binding for the card_service_item layout, which finds its title and clear
 * views itself by id on the root instead of receiving them as arguments. Creation goes through
 * inflate, for a new tree, or bind, for an existing one. Each ends in ViewDataBinding with this
 * layout id, and the lookups run when the resulting binding is constructed.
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
 * Typed holder for the views of R.layout.card_service_item (the service's name and its remove button).
 */
public abstract class CardServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView clear;

  /**
   * Takes no view arguments; both fields are read from _root after the base constructor runs.
   */
  public CardServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
    // the generated Impl binds no ids of this layout, so its two views are looked up here
    this.title = _root.findViewById(R.id.title);
    this.clear = _root.findViewById(R.id.clear);
  }

  @NonNull
  public static CardServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardServiceItemBinding>inflateInternal(inflater, R.layout.card_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static CardServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is built detached and is not attached anywhere.
    return ViewDataBinding.<CardServiceItemBinding>inflateInternal(inflater, R.layout.card_service_item, null, false, component);
  }

  public static CardServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from card_service_item.
    return (CardServiceItemBinding)bind(component, view, R.layout.card_service_item);
  }
}
