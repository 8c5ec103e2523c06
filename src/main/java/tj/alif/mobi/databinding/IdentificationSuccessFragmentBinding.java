/*
 * Wraps the identification_success_fragment layout, whose only exposed view is goHomeButton, and
 * supplies static factories to inflate that layout or bind to an existing copy. The overloads
 * without a component fetch DataBindingUtil.getDefaultComponent and forward to the deprecated
 * ones. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.identification_success_fragment.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.identification_success_fragment. Each field is set once in the constructor.
 */
public abstract class IdentificationSuccessFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 by the subclass, so the view at that id must be a Button for the cast to
   * succeed.
   */
  @NonNull
  public final Button goHomeButton;

  /**
   * The subclass passes 0 as the local field count because nothing is observed.
   */
  public IdentificationSuccessFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button goHomeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goHomeButton = goHomeButton;
  }

  /**
   * A non-null root lends its layout params, and the view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static IdentificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IdentificationSuccessFragmentBinding>inflateInternal(inflater, R.layout.identification_success_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout params apply.
   */
  @NonNull
  public static IdentificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IdentificationSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IdentificationSuccessFragmentBinding>inflateInternal(inflater, R.layout.identification_success_fragment, null, false, component);
  }

  /**
   * The view must be the root of identification_success_fragment.
   */
  public static IdentificationSuccessFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IdentificationSuccessFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (IdentificationSuccessFragmentBinding)bind(component, view, R.layout.identification_success_fragment);
  }
}
