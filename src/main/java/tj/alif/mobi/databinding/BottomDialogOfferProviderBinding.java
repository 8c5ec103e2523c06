/*
 * Supplies inflate and bind entry points for R.layout.bottom_dialog_offer_provider. This type has
 * no view fields, so callers reach the layout's views only through the root. The non-deprecated
 * overloads add the library's default component, and the deprecated ones hand the layout id to the
 * base class.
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
 * Typed holder for the views of R.layout.bottom_dialog_offer_provider. Each field is set once in the constructor.
 */
public abstract class BottomDialogOfferProviderBinding extends ViewDataBinding {
  /**
   * No views are passed in; only the component, root and field count go to the base class.
   */
  public BottomDialogOfferProviderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomDialogOfferProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root, attachToRoot is ignored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogOfferProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates this layout id and builds its binding; component may be null.
    return ViewDataBinding.<BottomDialogOfferProviderBinding>inflateInternal(inflater, R.layout.bottom_dialog_offer_provider, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogOfferProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomDialogOfferProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag leave the root detached and without parent-supplied layout
    // parameters.
    return ViewDataBinding.<BottomDialogOfferProviderBinding>inflateInternal(inflater, R.layout.bottom_dialog_offer_provider, null, false, component);
  }

  public static BottomDialogOfferProviderBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogOfferProviderBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding built for this id is not of this type.
    return (BottomDialogOfferProviderBinding)bind(component, view, R.layout.bottom_dialog_offer_provider);
  }
}
