/*
 * Gives typed access to the check_card_fragment form: a card-number input, a wallet-number field,
 * a country spinner with two labels, an action button, a divider and an arrow icon, held in a
 * coordinator layout that includes a collapsing app bar binding. The constructor stores views that
 * a subclass resolves. The static methods inflate the layout with no parent and without attaching
 * it, and the one-argument form uses the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public abstract class CheckCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowDownPaymentMethod;

  @NonNull
  public final TextInputLayout cardNum;

  /**
   * This is the binding of the included collapsing app bar layout, not a plain view. Its own
   * fields reach the toolbar and the logo.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final ConstraintLayout constraintForms;

  @NonNull
  public final View divider4;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final Button integrate;

  @NonNull
  public final TextView paymentMethodSpinnerLabel;

  @NonNull
  public final Spinner pickCountrySpinner;

  @NonNull
  public final TextView spinnerLabel;

  @NonNull
  public final EditText walletNumber;

  /**
   * Views arrive already resolved. paymentMethodSpinnerLabel and spinnerLabel are both TextViews,
   * so only the argument order links each one to its field.
   */
  public CheckCardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowDownPaymentMethod, TextInputLayout cardNum,
      CommonCollapseLayoutBinding commonAppbar, ConstraintLayout constraintForms, View divider4,
      CoordinatorLayout homeLinearLayout, Button integrate, TextView paymentMethodSpinnerLabel,
      Spinner pickCountrySpinner, TextView spinnerLabel, EditText walletNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowDownPaymentMethod = arrowDownPaymentMethod;
    this.cardNum = cardNum;
    this.commonAppbar = commonAppbar;
    this.constraintForms = constraintForms;
    this.divider4 = divider4;
    this.homeLinearLayout = homeLinearLayout;
    this.integrate = integrate;
    this.paymentMethodSpinnerLabel = paymentMethodSpinnerLabel;
    this.pickCountrySpinner = pickCountrySpinner;
    this.spinnerLabel = spinnerLabel;
    this.walletNumber = walletNumber;
  }

  @NonNull
  public static CheckCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CheckCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching mean the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<CheckCardFragmentBinding>inflateInternal(inflater, R.layout.check_card_fragment, null, false, component);
  }
}
