/*
 * Exposes the two text inputs of provider_field_edittext_item, each an EditText paired with a
 * material TextInputLayout, plus a nullable ProviderFields variable for the layout's expressions.
 * The implementing subclass supplies setProviderData. getProviderData returns whatever that
 * subclass stored in mProviderData. The inflate overloads create the tree and binding together,
 * and bind wraps a tree that already exists. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms that do the work.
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
 * Typed holder for the views of R.layout.provider_field_edittext_item; ProviderFieldEdittextItemBindingImpl fills it.
 */
public abstract class ProviderFieldEdittextItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText providerField;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout providerWrapper;

  @NonNull
  public final android.widget.EditText spinnerEditText;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout spinnerLayout;

  /**
   * Null until the subclass stores a value, and null again after setProviderData(null).
   */
  @Nullable
  protected tj.alif.mobi.core.model.provider.ProviderFields mProviderData;

  /**
   * Protected, so only a subclass builds it. The four views arrive already found in the inflated
   * tree and are stored as given.
   */
  protected ProviderFieldEdittextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText providerField, com.google.android.material.textfield.TextInputLayout providerWrapper, android.widget.EditText spinnerEditText, com.google.android.material.textfield.TextInputLayout spinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.providerField = providerField;
    this.providerWrapper = providerWrapper;
    this.spinnerEditText = spinnerEditText;
    this.spinnerLayout = spinnerLayout;
  }

  /**
   * Abstract: storing the value and any rebinding it triggers are left to the subclass.
   */
  public abstract void setProviderData(@Nullable tj.alif.mobi.core.model.provider.ProviderFields providerData);

  @Nullable
  public tj.alif.mobi.core.model.provider.ProviderFields getProviderData() {
    return mProviderData;
  }

  @NonNull
  public static ProviderFieldEdittextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderFieldEdittextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, a non-null root is
    // used only to build the root's layout params.
    return ViewDataBinding.<ProviderFieldEdittextItemBinding>inflateInternal(inflater, R.layout.provider_field_edittext_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderFieldEdittextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderFieldEdittextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its layout_
    // attributes are not applied against a container.
    return ViewDataBinding.<ProviderFieldEdittextItemBinding>inflateInternal(inflater, R.layout.provider_field_edittext_item, null, false, component);
  }

  public static ProviderFieldEdittextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderFieldEdittextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a tree inflated from provider_field_edittext_item without inflating
    // again. The cast relies on the layout id matching that tree.
    return (ProviderFieldEdittextItemBinding)bind(component, view, R.layout.provider_field_edittext_item);
  }
}
