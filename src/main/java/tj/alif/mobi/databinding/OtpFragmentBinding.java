/*
 * Abstract binding for otp_fragment that exposes twelve views and an SMSCodeViewModel variable.
 * The concrete subclass passes the views into the protected constructor and implements
 * setViewModel. getViewModel returns mViewModel, which is null until a value is stored. Every
 * inflate and bind overload ends in ViewDataBinding with R.layout.otp_fragment, and the
 * non-deprecated ones use DataBindingUtil.getDefaultComponent().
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
 * Views of the OTP screen: six one-digit cells, the continue and send-again buttons, the
 * subtitle, the error line and the toolbar, with the SMSCodeViewModel variable.
 */
public abstract class OtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueBtn;

  @NonNull
  public final android.widget.TextView errorMessage;

  @NonNull
  public final android.widget.Button sendAgainButton;

  @NonNull
  public final android.widget.TextView smsSubTitle;

  /**
   * text1 through text6 are separate fields, so code that walks the cells must name each one.
   */
  @NonNull
  public final android.widget.EditText text1;

  @NonNull
  public final android.widget.EditText text2;

  @NonNull
  public final android.widget.EditText text3;

  @NonNull
  public final android.widget.EditText text4;

  @NonNull
  public final android.widget.EditText text5;

  @NonNull
  public final android.widget.EditText text6;

  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Declared as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final android.view.View wrongNumber;

  @Bindable
  protected tj.alif.mobi.registration.SMSCodeViewModel mViewModel;

  /**
   * Protected, so only subclasses create the binding. The twelve views must arrive in this
   * parameter order, and each is stored unchanged.
   */
  protected OtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button continueBtn, android.widget.TextView errorMessage, android.widget.Button sendAgainButton, android.widget.TextView smsSubTitle, android.widget.EditText text1, android.widget.EditText text2, android.widget.EditText text3, android.widget.EditText text4, android.widget.EditText text5, android.widget.EditText text6, androidx.appcompat.widget.Toolbar toolbar, android.view.View wrongNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtn = continueBtn;
    this.errorMessage = errorMessage;
    this.sendAgainButton = sendAgainButton;
    this.smsSubTitle = smsSubTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.toolbar = toolbar;
    this.wrongNumber = wrongNumber;
  }

  public abstract void setViewModel(@Nullable tj.alif.mobi.registration.SMSCodeViewModel viewModel);

  @Nullable
  public tj.alif.mobi.registration.SMSCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the layout is inflated against root for layout params only, and the
    // caller attaches it later.
    return ViewDataBinding.<OtpFragmentBinding>inflateInternal(inflater, R.layout.otp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtpFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<OtpFragmentBinding>inflateInternal(inflater, R.layout.otp_fragment, null, false, component);
  }

  public static OtpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated otp_fragment. The cast assumes the library maps that
    // layout to an OtpFragmentBinding.
    return (OtpFragmentBinding)bind(component, view, R.layout.otp_fragment);
  }
}
