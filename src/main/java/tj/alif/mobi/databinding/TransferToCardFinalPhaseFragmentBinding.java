/*
 * Holds typed references to the views of the final-phase card-transfer layout and to the view
 * model it is given, and offers static factories that inflate that layout. The abstract
 * constructor receives every view already resolved, so a concrete subclass must find them in the
 * inflated hierarchy first. The subclass also decides what setViewModel does beyond storing the
 * field that getViewModel returns. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * and the one-argument form supplies the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.transfer.TransferToCardFinalPhaseViewModel;

/**
 * The fields are final and set once in the constructor, so an instance points at the same views
 * for its whole lifetime; binding a different hierarchy needs a new instance.
 */
public abstract class TransferToCardFinalPhaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView helperTxt;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LoaderBinding loaderView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView maskedNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final TextView rightTxt;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button transfer;

  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  /**
   * Protected so the concrete subclass can write it from its setViewModel override; getViewModel
   * only reads it.
   */
  protected TransferToCardFinalPhaseViewModel mViewModel;

  public TransferToCardFinalPhaseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, CommonCollapseLayoutBinding commonAppbar,
      ConstraintLayout constraintLayout2, TextView helperTxt, CoordinatorLayout homeLinearLayout,
      ImageView icon, ConstraintLayout layout, LoaderBinding loaderView, ImageView logo,
      TextView maskedNumber, TextView name, ConstraintLayout paymentWrapper, TextView rightTxt,
      TextView title, Toolbar toolbar, Button transfer,
      FragmentContainerView transferPaymentMethodFragment) {
    // _localFieldCount tells the base class how many observable sources the subclass tracks by
    // index.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.commonAppbar = commonAppbar;
    this.constraintLayout2 = constraintLayout2;
    this.helperTxt = helperTxt;
    this.homeLinearLayout = homeLinearLayout;
    this.icon = icon;
    this.layout = layout;
    this.loaderView = loaderView;
    this.logo = logo;
    this.maskedNumber = maskedNumber;
    this.name = name;
    this.paymentWrapper = paymentWrapper;
    this.rightTxt = rightTxt;
    this.title = title;
    this.toolbar = toolbar;
    this.transfer = transfer;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
  }

  public abstract void setViewModel(@Nullable TransferToCardFinalPhaseViewModel viewModel);

  @Nullable
  public TransferToCardFinalPhaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TransferToCardFinalPhaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() returns whatever component was set globally, which may
    // be null; the call then goes through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static TransferToCardFinalPhaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container; layout attributes on the root element are not applied without a parent.
    return ViewDataBinding.<TransferToCardFinalPhaseFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.transfer_to_card_final_phase_fragment, null, false, component);
  }
}
