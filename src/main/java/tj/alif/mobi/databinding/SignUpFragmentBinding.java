/*
 * Declares the typed view fields and the viewModel variable for the sign-up layout. Concrete work
 * such as storing the view model and running bindings is left to a generated subclass. Callers
 * create an instance through inflate, which passes the layout resource and a binding component to
 * ViewDataBinding.inflateInternal, and then attach a PhoneNumberViewModel through setViewModel.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.registration.PhoneNumberViewModel;

public abstract class SignUpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout constraintPhoneNumber;

  @NonNull
  public final TextView help;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final AppCompatTextView privacyText;

  @NonNull
  public final TextView registerDescription;

  @NonNull
  public final TextView registerTitle;

  @NonNull
  public final Button sendOtpButton;

  @NonNull
  public final TextView txtCountry;

  /**
   * Holds the current view model and is read by subclass bindings. It is null until setViewModel
   * is called.
   */
  @Bindable
  protected PhoneNumberViewModel mViewModel;

  /**
   * The concrete binding calls this constructor with views taken from its mapped slot array.
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  public SignUpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, ConstraintLayout constraintPhoneNumber, TextView help,
      ImageView imageView18, EditText phoneNumber, LinearLayout privacyLayout,
      AppCompatTextView privacyText, TextView registerDescription, TextView registerTitle,
      Button sendOtpButton, TextView txtCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.constraintPhoneNumber = constraintPhoneNumber;
    this.help = help;
    this.imageView18 = imageView18;
    this.phoneNumber = phoneNumber;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
    this.registerDescription = registerDescription;
    this.registerTitle = registerTitle;
    this.sendOtpButton = sendOtpButton;
    this.txtCountry = txtCountry;
  }

  /**
   * An implementation has to store the model and schedule a rebind, so that views reading it are
   * refreshed.
   */
  public abstract void setViewModel(@Nullable PhoneNumberViewModel viewModel);

  /**
   * Uses the app-wide default binding component, which may be null if none was set.
   */
  @NonNull
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   *
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static SignUpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attach is false, so the returned root is detached and the caller must
    // add it to a container itself.
    return ViewDataBinding.<SignUpFragmentBinding>inflateInternal(inflater, R.layout.sign_up_fragment, null, false, component);
  }
}
