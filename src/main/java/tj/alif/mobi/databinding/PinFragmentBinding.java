/*
 * Declares the typed views of the PIN screen, including a nested binding for the keypad layout,
 * and the view-model variable the screen is bound against. Static inflate and bind overloads
 * create the binding either from the pin_fragment layout or from an existing root view. The
 * overloads without a component forward the default binding component. The subclass supplies the
 * view lookups and setViewModel.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of the PIN screen: logo, back arrow, prompt texts, the four PIN dots in
 * constraintLayout7, the error line and the included keypad, with the PinAndTouchIdViewModel
 * variable.
 */
public abstract class PinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout constraintLayout7;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.ImageView icBack;

  @NonNull
  public final android.widget.ImageView iconMobi;

  @NonNull
  public final android.widget.ImageView imagePin1;

  @NonNull
  public final android.widget.ImageView imagePin2;

  @NonNull
  public final android.widget.ImageView imagePin3;

  @NonNull
  public final android.widget.ImageView imagePin4;

  /**
   * This field is a child binding rather than a view, so its rebinds and lifecycle owner have to
   * be driven by the enclosing binding.
   */
  @NonNull
  public final tj.alif.mobi.databinding.KeyboardWrapperBinding keyboard;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.widget.TextView pinErrorMessage;

  @Bindable
  protected tj.alif.mobi.registration.PinAndTouchIdViewModel mViewModel;

  /**
   * The arguments arrive in the order the subclass pulls them from its lookup array. Each is
   * stored once in a final field.
   */
  protected PinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout constraintLayout7, android.widget.TextView desc, android.widget.ImageView icBack, android.widget.ImageView iconMobi, android.widget.ImageView imagePin1, android.widget.ImageView imagePin2, android.widget.ImageView imagePin3, android.widget.ImageView imagePin4, tj.alif.mobi.databinding.KeyboardWrapperBinding keyboard, android.widget.TextView messageView, android.widget.TextView pinErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout7 = constraintLayout7;
    this.desc = desc;
    this.icBack = icBack;
    this.iconMobi = iconMobi;
    this.imagePin1 = imagePin1;
    this.imagePin2 = imagePin2;
    this.imagePin3 = imagePin3;
    this.imagePin4 = imagePin4;
    this.keyboard = keyboard;
    this.messageView = messageView;
    this.pinErrorMessage = pinErrorMessage;
  }

  /**
   * This method is abstract so that the subclass decides how storing a new model affects its dirty
   * state.
   */
  public abstract void setViewModel(@Nullable tj.alif.mobi.registration.PinAndTouchIdViewModel viewModel);

  @Nullable
  public tj.alif.mobi.registration.PinAndTouchIdViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is also added to root. With false, root only lends
    // layout parameters.
    return ViewDataBinding.<PinFragmentBinding>inflateInternal(inflater, R.layout.pin_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PinFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout parameters.
    return ViewDataBinding.<PinFragmentBinding>inflateInternal(inflater, R.layout.pin_fragment, null, false, component);
  }

  public static PinFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PinFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pin_fragment layout for this cast to hold.
    return (PinFragmentBinding)bind(component, view, R.layout.pin_fragment);
  }
}
