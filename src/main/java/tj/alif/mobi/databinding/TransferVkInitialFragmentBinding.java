/*
 * Declares typed fields for the initial VKontakte transfer step's views and the static methods
 * that inflate its layout. A subclass finds and casts each view and passes it to the constructor,
 * which stores it in a public final field. The view model is kept in a protected @Bindable field
 * written only through the abstract setViewModel. Both inflate overloads lead to inflateInternal
 * for R.layout.transfer_vk_initial_fragment.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.vKontakte.TransferVKontakteInitialViewModel;

public abstract class TransferVkInitialFragmentBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included app bar layout; the bar's views are reached through its
   * fields.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final EditText familyname;

  @NonNull
  public final TextInputLayout familynameInputLayout;

  @NonNull
  public final ConstraintLayout familynameWrapper;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final ConstraintLayout nameWrapper;

  /**
   * phoneInputLayout pairs with the EditText phoneNumber; in the other three fields the names
   * share a prefix with their EditText.
   */
  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ConstraintLayout phoneNumberWrapper;

  @NonNull
  public final EditText surname;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final ConstraintLayout surnameWrapper;

  @NonNull
  public final TextView title;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected TransferVKontakteInitialViewModel mViewModel;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table. The view parameters are sorted
   * by name, and callers must pass views in this exact order.
   */
  public TransferVkInitialFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonCollapseLayoutBinding commonAppbar, Button continueBtn,
      EditText familyname, TextInputLayout familynameInputLayout,
      ConstraintLayout familynameWrapper, CoordinatorLayout homeLinearLayout, EditText name,
      TextInputLayout nameInputLayout, ConstraintLayout nameWrapper,
      TextInputLayout phoneInputLayout, EditText phoneNumber, ConstraintLayout phoneNumberWrapper,
      EditText surname, TextInputLayout surnameInputLayout, ConstraintLayout surnameWrapper,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.familyname = familyname;
    this.familynameInputLayout = familynameInputLayout;
    this.familynameWrapper = familynameWrapper;
    this.homeLinearLayout = homeLinearLayout;
    this.name = name;
    this.nameInputLayout = nameInputLayout;
    this.nameWrapper = nameWrapper;
    this.phoneInputLayout = phoneInputLayout;
    this.phoneNumber = phoneNumber;
    this.phoneNumberWrapper = phoneNumberWrapper;
    this.surname = surname;
    this.surnameInputLayout = surnameInputLayout;
    this.surnameWrapper = surnameWrapper;
    this.title = title;
  }

  /**
   * Each subclass decides how much it does beyond keeping the reference.
   */
  public abstract void setViewModel(@Nullable TransferVKontakteInitialViewModel viewModel);

  @NonNull
  public static TransferVkInitialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component from DataBindingUtil, which may be null. root and
    // attachToRoot behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransferVkInitialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The data binding mapper chooses the concrete binding for this layout id; the type argument
    // only sets the static return type.
    return ViewDataBinding.<TransferVkInitialFragmentBinding>inflateInternal(inflater, R.layout.transfer_vk_initial_fragment, root, attachToRoot, bindingComponent);
  }
}
