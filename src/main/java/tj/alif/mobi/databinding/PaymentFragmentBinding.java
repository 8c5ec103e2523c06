/*
 * Declares the view handles and the PaymentViewModel variable for the payment screen layout. That
 * layout holds an app bar with a toolbar and a circular image, a scrolling form of text inputs and
 * recycler views, a fragment container, a progress bar and a button. A subclass fills each final
 * field from the inflated hierarchy and implements setViewModel. inflate is the entry point that
 * builds the hierarchy and returns the binding attached to its root.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.payment.PaymentViewModel;

public abstract class PaymentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout amountEditTextInputLayout;

  @NonNull
  public final EditText amountPayment;

  @NonNull
  public final TextView amountSuffix;

  @NonNull
  public final ConstraintLayout amountWrapper;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout extraDetailsInfo;

  @NonNull
  public final ConstraintLayout fieldsWrapper;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView frequentsAccount;

  @NonNull
  public final RecyclerView frequentsAmount;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final TextView invisibleAmount;

  /**
   * Binding of the included loader layout. It is null when the inflated hierarchy has no view
   * under that id, so check it before use.
   */
  @Nullable
  public final LoaderBinding loaderView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final FragmentContainerView paymentMethodFragment;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final TextInputLayout phoneEditTextInputLayout;

  @NonNull
  public final EditText phonePayment;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView providerFields;

  @NonNull
  public final CircleImageView providerLogo;

  @NonNull
  public final LinearLayout providerWrapper;

  @NonNull
  public final EditText spinnerEditText;

  @NonNull
  public final TextInputLayout spinnerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass reads this during binding and in its text listeners. When it is null, bound texts
   * are set to null and user edits are dropped.
   */
  @Bindable
  protected PaymentViewModel mViewModel;

  /**
   * The local field count tells the base class how many observable slots to reserve, and the
   * subclass passes 2. Each view argument is stored as given, so the subclass decides which view
   * lands in which field.
   */
  public PaymentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout amountEditTextInputLayout, EditText amountPayment, TextView amountSuffix,
      ConstraintLayout amountWrapper, AppBarLayout appbar,
      CollapsingToolbarLayout collapseToolbar, ConstraintLayout extraDetailsInfo,
      ConstraintLayout fieldsWrapper, FrameLayout frameLayout, RecyclerView frequentsAccount,
      RecyclerView frequentsAmount, CoordinatorLayout homeLinearLayout, TextView infoTxt,
      TextView invisibleAmount, LoaderBinding loaderView, NestedScrollView nestedScrollView,
      Button paymentButton, FragmentContainerView paymentMethodFragment,
      ConstraintLayout paymentMethodWrapper, ConstraintLayout paymentWrapper,
      TextInputLayout phoneEditTextInputLayout, EditText phonePayment, ProgressBar progressBar,
      RecyclerView providerFields, CircleImageView providerLogo, LinearLayout providerWrapper,
      EditText spinnerEditText, TextInputLayout spinnerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditTextInputLayout = amountEditTextInputLayout;
    this.amountPayment = amountPayment;
    this.amountSuffix = amountSuffix;
    this.amountWrapper = amountWrapper;
    this.appbar = appbar;
    this.collapseToolbar = collapseToolbar;
    this.extraDetailsInfo = extraDetailsInfo;
    this.fieldsWrapper = fieldsWrapper;
    this.frameLayout = frameLayout;
    this.frequentsAccount = frequentsAccount;
    this.frequentsAmount = frequentsAmount;
    this.homeLinearLayout = homeLinearLayout;
    this.infoTxt = infoTxt;
    this.invisibleAmount = invisibleAmount;
    this.loaderView = loaderView;
    this.nestedScrollView = nestedScrollView;
    this.paymentButton = paymentButton;
    this.paymentMethodFragment = paymentMethodFragment;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.paymentWrapper = paymentWrapper;
    this.phoneEditTextInputLayout = phoneEditTextInputLayout;
    this.phonePayment = phonePayment;
    this.progressBar = progressBar;
    this.providerFields = providerFields;
    this.providerLogo = providerLogo;
    this.providerWrapper = providerWrapper;
    this.spinnerEditText = spinnerEditText;
    this.spinnerLayout = spinnerLayout;
    this.toolbar = toolbar;
  }

  /**
  * Inflates the layout with the given binding component.
  */
  @Deprecated
  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against a container. The caller must add the returned root view itself.
    return ViewDataBinding.<PaymentFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.payment_fragment, null, false, component);
  }

  /**
   * Same as the deprecated overload, but uses the default component held by DataBindingUtil.
   */
  @NonNull
  public static PaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass marks the model dirty and schedules a rebind. Passing null clears the bound texts
   * and stops edits from reaching any model.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);
}
