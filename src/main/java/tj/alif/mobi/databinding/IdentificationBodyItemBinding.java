/*
 * Exposes three TextViews and a plain View of the identification body item, plus static factories
 * that inflate R.layout.identification_body_item or bind an existing instance of it. Inflation and
 * binding both end in ViewDataBinding, using the default component unless a caller passes its own
 * through the deprecated overloads.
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
 * Typed holder for the views of R.layout.identification_body_item. Each field is set once in the constructor.
 */
public abstract class IdentificationBodyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  /**
   * Typed only as View, so callers get no widget-specific methods, and any view at R.id.parent
   * passes the subclass cast.
   */
  @NonNull
  public final View parent;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  /**
   * Arguments follow field order, matching slots 1 to 4 in the subclass.
   */
  public IdentificationBodyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView description, View parent, TextView text, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.parent = parent;
    this.text = text;
    this.textView = textView;
  }

  /**
   * Layout params come from root when it is non-null, and the view is attached only if
   * attachToRoot is true.
   */
  @NonNull
  public static IdentificationBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentificationBodyItemBinding>inflateInternal(inflater, R.layout.identification_body_item, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout params.
   */
  @NonNull
  public static IdentificationBodyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationBodyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentificationBodyItemBinding>inflateInternal(inflater, R.layout.identification_body_item, null, false, component);
  }

  /**
   * The view must be the root of an identification_body_item layout.
   */
  public static IdentificationBodyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentificationBodyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdentificationBodyItemBinding)bind(component, view, R.layout.identification_body_item);
  }
}
