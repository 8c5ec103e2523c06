/*
 * Wraps the single text view of the identification_ui_header_item layout and provides static
 * factories that inflate that layout or attach to a view already built from it. The short inflate
 * and bind overloads look up DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those call ViewDataBinding helpers with this layout's id, so the library can pick the
 * matching concrete subclass.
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
 * Typed holder for the views of R.layout.identification_ui_header_item. Each field is set once in the constructor.
 */
public abstract class IdentificationUiHeaderItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * The text view arrives already found; IdentificationUiHeaderItemBindingImpl supplies it from
   * slot 1 of its mapped views.
   */
  public IdentificationUiHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static IdentificationUiHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationUiHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentificationUiHeaderItemBinding>inflateInternal(inflater, R.layout.identification_ui_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static IdentificationUiHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, leaving the caller to place the returned root in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationUiHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentificationUiHeaderItemBinding>inflateInternal(inflater, R.layout.identification_ui_header_item, null, false, component);
  }

  public static IdentificationUiHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentificationUiHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an identification_ui_header_item layout.
    return (IdentificationUiHeaderItemBinding)bind(component, view, R.layout.identification_ui_header_item);
  }
}
