/*
 * Declares the view references and view-model slot of the add-payment layout, plus static inflate
 * entry points. FragmentAddPaymentBindingImpl passes the resolved views to the constructor, which
 * only stores them in final fields. The same subclass implements setViewModel to keep mViewModel
 * and react to its LiveData. An inflated binding has a null view model until setViewModel is
 * called.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.favorite.myHouse.MyHouseViewModel;

public abstract class FragmentAddPaymentBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final TextInputLayout amountEditTextInputLayout;

  @NonNull
  public final EditText amountPayment;

  @NonNull
  public final TextView amountSuffix;

  @NonNull
  public final ConstraintLayout amountWrapper;

  @NonNull
  public final ConstraintLayout extraDetailsInfo;

  @NonNull
  public final ConstraintLayout fieldsWrapper;

  @NonNull
  public final ConstraintLayout frame1;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView invisibleAmount;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputLayout phoneEditTextInputLayout;

  @NonNull
  public final EditText phonePayment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView providerFields;

  @NonNull
  public final EditText spinnerEditText;

  @NonNull
  public final TextInputLayout spinnerLayout;

  @Bindable
  protected MyHouseViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots the base tracks; every view argument is stored
   * as given, so the subclass's casts from its bindings array must follow this exact parameter
   * order.
   */
  public FragmentAddPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, TextInputLayout amountEditTextInputLayout, EditText amountPayment,
      TextView amountSuffix, ConstraintLayout amountWrapper, ConstraintLayout extraDetailsInfo,
      ConstraintLayout fieldsWrapper, ConstraintLayout frame1, FrameLayout frameLayout,
      ImageView icBack, TextView infoTxt, TextView invisibleAmount, ImageView logo, TextView name,
      TextInputLayout phoneEditTextInputLayout, EditText phonePayment, ProgressBar progressBar,
      RecyclerView providerFields, EditText spinnerEditText, TextInputLayout spinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amountPayment = amountPayment;
    this.amountSuffix = amountSuffix;
    this.amountWrapper = amountWrapper;
    this.extraDetailsInfo = extraDetailsInfo;
    this.fieldsWrapper = fieldsWrapper;
    this.frame1 = frame1;
    this.frameLayout = frameLayout;
    this.icBack = icBack;
    this.infoTxt = infoTxt;
    this.invisibleAmount = invisibleAmount;
    this.logo = logo;
    this.name = name;
    this.phoneEditTextInputLayout = phoneEditTextInputLayout;
    this.phonePayment = phonePayment;
    this.progressBar = progressBar;
    this.providerFields = providerFields;
    this.spinnerEditText = spinnerEditText;
    this.spinnerLayout = spinnerLayout;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind; null is accepted,
   * and both bound EditTexts then receive null text on the next pass.
   */
  public abstract void setViewModel(@Nullable MyHouseViewModel viewModel);

  @NonNull
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_add_payment with no parent and without attaching, so the caller must add
    // the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentAddPaymentBinding>inflateInternal(inflater, R.layout.fragment_add_payment, null, false, component);
  }
}
