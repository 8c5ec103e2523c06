/*
 * Gives typed access to the prefix_item layout: a TextView and a View with id line, both handed in
 * by the Impl constructor and kept in final fields. New trees come from the inflate overloads and
 * existing ones are wrapped by bind, all through ViewDataBinding with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.prefix_item. Each field is set once in the constructor.
 */
public abstract class PrefixItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View line;

  public PrefixItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, View line) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.line = line;
  }

  @NonNull
  public static PrefixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<PrefixItemBinding>inflateInternal(inflater, R.layout.prefix_item, root, attachToRoot, component);
  }

  @NonNull
  public static PrefixItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefixItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PrefixItemBinding>inflateInternal(inflater, R.layout.prefix_item, null, false, component);
  }

  public static PrefixItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrefixItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class built for view before the cast.
    return (PrefixItemBinding)bind(component, view, R.layout.prefix_item);
  }
}
