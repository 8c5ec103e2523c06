/*
 * Abstract view binding for the top_up_to_alif_mobi_fragment layout. Its eleven public final
 * fields are fixed in the constructor, and two of them, commonAppbar and loaderView, are binding
 * objects rather than plain views. Subclasses fill a bindable view model field through
 * setViewModel. inflate builds the concrete subclass from the layout without attaching it to a
 * parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel;

public abstract class TopUpToAlifMobiFragmentBinding extends ViewDataBinding {
  /**
   * Held as a binding object, so the views inside it are reached through its own fields.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  /**
   * Also a binding object rather than a view, reached the same way as commonAppbar.
   */
  @NonNull
  public final LoaderBinding loaderView;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final TextInputLayout phoneEditTextInputLayout;

  @NonNull
  public final ConstraintLayout providerWrapper;

  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  @NonNull
  public final EditText walletNumber;

  @NonNull
  public final ProgressBar walletStatusLoader;

  /**
   * Filled through setViewModel; which of its values the layout reads is decided by the concrete
   * subclass.
   */
  @Bindable
  protected TopUpToAlifMobiViewModel mViewModel;

  /**
   * The view arguments come in alphabetical order of field name. _localFieldCount sets how many
   * observed-value slots the subclass uses.
   */
  public TopUpToAlifMobiFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonCollapseLayoutBinding commonAppbar, Button continueBtn,
      CoordinatorLayout homeLinearLayout, LoaderBinding loaderView,
      ConstraintLayout paymentMethodWrapper, ConstraintLayout paymentWrapper,
      TextInputLayout phoneEditTextInputLayout, ConstraintLayout providerWrapper,
      FragmentContainerView transferPaymentMethodFragment, EditText walletNumber,
      ProgressBar walletStatusLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonAppbar = commonAppbar;
    this.continueBtn = continueBtn;
    this.homeLinearLayout = homeLinearLayout;
    this.loaderView = loaderView;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.paymentWrapper = paymentWrapper;
    this.phoneEditTextInputLayout = phoneEditTextInputLayout;
    this.providerWrapper = providerWrapper;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
    this.walletNumber = walletNumber;
    this.walletStatusLoader = walletStatusLoader;
  }

  /**
   * The concrete binding stores the model and schedules a rebind so bound views pick it up.
   */
  public abstract void setViewModel(@Nullable TopUpToAlifMobiViewModel viewModel);

  @NonNull
  public static TopUpToAlifMobiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopUpToAlifMobiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false gives no container layout params, and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<TopUpToAlifMobiFragmentBinding>inflateInternal(inflater, R.layout.top_up_to_alif_mobi_fragment, null, false, component);
  }
}
