/*
 * Declares typed handles for the views of the second top-up layout as public final fields, plus
 * static inflate methods that build a binding with no parent view. It holds no variables or
 * binding logic; callers use the fields directly after inflation.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class TopUpToAlifMobiSecondFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final LinearLayout fio;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ConstraintLayout logoWrapper;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout paymentMethodWrapper;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView providerLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView transferPaymentMethodFragment;

  /**
   * Stores each view handed over by the subclass; _localFieldCount is passed to the superclass as
   * the number of observed fields.
   */
  public TopUpToAlifMobiSecondFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, Button continueBtn, LinearLayout fio,
      CoordinatorLayout homeLinearLayout, ConstraintLayout logoWrapper, TextView name,
      ConstraintLayout paymentMethodWrapper, TextView phone, CircleImageView providerLogo,
      Toolbar toolbar, FragmentContainerView transferPaymentMethodFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.continueBtn = continueBtn;
    this.fio = fio;
    this.homeLinearLayout = homeLinearLayout;
    this.logoWrapper = logoWrapper;
    this.name = name;
    this.paymentMethodWrapper = paymentMethodWrapper;
    this.phone = phone;
    this.providerLogo = providerLogo;
    this.toolbar = toolbar;
    this.transferPaymentMethodFragment = transferPaymentMethodFragment;
  }

  @NonNull
  public static TopUpToAlifMobiSecondFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, tj.alif.mobi.R.layout.top_up_to_alif_mobi_second_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static TopUpToAlifMobiSecondFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attach flag mean the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<TopUpToAlifMobiSecondFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.top_up_to_alif_mobi_second_fragment, null, false, component);
  }
}
