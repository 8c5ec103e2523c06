/*
 * Gives typed access to the message_item_holder layout, which exposes no child views and no
 * variables, only the root held by ViewDataBinding. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.message_item_holder. Those without a component first take
 * DataBindingUtil's default.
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
 * Typed holder for the views of R.layout.message_item_holder. Each field is set once in the constructor.
 */
public abstract class MessageItemHolderBinding extends ViewDataBinding {
  /**
   * There is nothing to store, so the arguments go straight to ViewDataBinding.
   */
  public MessageItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MessageItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is marked deprecated, and the overloads without it supply the
    // default.
    return ViewDataBinding.<MessageItemHolderBinding>inflateInternal(inflater, R.layout.message_item_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MessageItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached and gets no layout params from a container.
    return ViewDataBinding.<MessageItemHolderBinding>inflateInternal(inflater, R.layout.message_item_holder, null, false, component);
  }

  public static MessageItemHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageItemHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from message_item_holder.
    return (MessageItemHolderBinding)bind(component, view, R.layout.message_item_holder);
  }
}
