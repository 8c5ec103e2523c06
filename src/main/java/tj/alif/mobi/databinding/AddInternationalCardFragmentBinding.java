/*
 * Gives typed access to the international-card screen. It covers a toolbar with a back icon and
 * title, and a form area with a promo-code label, a country spinner and a next button. It holds
 * the AddInternationalCardViewModel, which the subclass's setViewModel stores and getViewModel
 * reads back. The inflate methods create the layout without a parent, leaving attachment to the
 * caller.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.card.AddInternationalCardViewModel;

public abstract class AddInternationalCardFragmentBinding extends ViewDataBinding {
  public final Toolbar appbarToolbar;

  public final ImageView backwardIv;

  public final ConstraintLayout constraintForms;

  public final ConstraintLayout constraintLayoutToolbar;

  public final TextView enterPromoCodeLabel;

  public final Button nextButton;

  public final Spinner pickCountrySpinner;

  public final TextView textView10;

  protected AddInternationalCardViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the views follow in
   * alphabetical order of field name.
   */
  public AddInternationalCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Toolbar appbarToolbar, ImageView backwardIv,
      ConstraintLayout constraintForms, ConstraintLayout constraintLayoutToolbar,
      TextView enterPromoCodeLabel, Button nextButton, Spinner pickCountrySpinner,
      TextView textView10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarToolbar = appbarToolbar;
    this.backwardIv = backwardIv;
    this.constraintForms = constraintForms;
    this.constraintLayoutToolbar = constraintLayoutToolbar;
    this.enterPromoCodeLabel = enterPromoCodeLabel;
    this.nextButton = nextButton;
    this.pickCountrySpinner = pickCountrySpinner;
    this.textView10 = textView10;
  }

  public abstract void setViewModel(AddInternationalCardViewModel viewModel);

  /**
   * Returns null until setViewModel has stored a view model.
   */
  public AddInternationalCardViewModel getViewModel() {
    return mViewModel;
  }

  public static AddInternationalCardFragmentBinding inflate(LayoutInflater inflater) {
    // Delegates with the default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddInternationalCardFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<AddInternationalCardFragmentBinding>inflateInternal(inflater, R.layout.add_international_card_fragment, null, false, component);
  }
}
