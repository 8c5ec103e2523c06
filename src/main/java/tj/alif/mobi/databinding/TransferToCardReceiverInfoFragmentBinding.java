/*
 * Holds typed references to the views of a layout built from an included header binding, a
 * continue button, two text views, and three edit fields, each paired with its TextInputLayout. No
 * bound variable is declared, so the class only stores views and offers inflate methods that
 * create the concrete binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public abstract class TransferToCardReceiverInfoFragmentBinding extends ViewDataBinding {
  /**
   * Binding of the included header layout rather than a plain view. The concrete subclass drives
   * its lifecycle and rebinds.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final AppCompatTextView helperTxt;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final AppCompatTextView phaseTitle;

  @NonNull
  public final AppCompatEditText receiverName;

  @NonNull
  public final TextInputLayout receiverNameInputLayout;

  @NonNull
  public final AppCompatEditText receiverPatronymic;

  @NonNull
  public final TextInputLayout receiverPatronymicInputLayout;

  @NonNull
  public final AppCompatEditText receiverSurname;

  @NonNull
  public final TextInputLayout receiverSurnameInputLayout;

  /**
   * _localFieldCount goes to the base class to size its table of observed fields; the concrete
   * subclass passes 1, for the header. All other arguments are stored as given.
   */
  public TransferToCardReceiverInfoFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonCollapseLayoutBinding commonAppbar, Button continueBtn,
      AppCompatTextView helperTxt, CoordinatorLayout homeLinearLayout,
      AppCompatTextView phaseTitle, AppCompatEditText receiverName,
      TextInputLayout receiverNameInputLayout, AppCompatEditText receiverPatronymic,
      TextInputLayout receiverPatronymicInputLayout, AppCompatEditText receiverSurname,
      TextInputLayout receiverSurnameInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.helperTxt = helperTxt;
    this.homeLinearLayout = homeLinearLayout;
    this.phaseTitle = phaseTitle;
    this.receiverName = receiverName;
    this.receiverNameInputLayout = receiverNameInputLayout;
    this.receiverPatronymic = receiverPatronymic;
    this.receiverPatronymicInputLayout = receiverPatronymicInputLayout;
    this.receiverSurname = receiverSurname;
    this.receiverSurnameInputLayout = receiverSurnameInputLayout;
  }

  @NonNull
  public static TransferToCardReceiverInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferToCardReceiverInfoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding built for it. The
    // component argument is passed through unchanged.
    return ViewDataBinding.<TransferToCardReceiverInfoFragmentBinding>inflateInternal(inflater, R.layout.transfer_to_card_receiver_info_fragment, root, attachToRoot, component);
  }
}
