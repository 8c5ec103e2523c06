/*
 * Declares the abstract binding for the transfer_no_card_fragment layout, holding a final
 * reference to every named view plus a bindable view-model field. A generated subclass supplies
 * the views through the constructor in a fixed parameter order and implements setViewModel. The
 * static inflate methods create an instance from the layout resource.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.transfer.TransferNoCardViewModel;

public abstract class TransferNoCardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button addVSAMCRCard;

  @NonNull
  public final ImageView bonusLogo;

  @NonNull
  public final TextView bonusSubtitle;

  @NonNull
  public final TextView bonusTitle;

  @NonNull
  public final ConstraintLayout bonusWrapper;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ImageView cardsLogo;

  @NonNull
  public final TextView cardsSubtitle;

  @NonNull
  public final TextView cardsTitle;

  @NonNull
  public final ConstraintLayout cardsWrapper;

  @NonNull
  public final ImageView comLogo;

  @NonNull
  public final TextView comSubtitle;

  @NonNull
  public final TextView comTitle;

  @NonNull
  public final ConstraintLayout comWrapper;

  @NonNull
  public final ConstraintLayout currencyInfo;

  @NonNull
  public final ImageView currencyLogo;

  @NonNull
  public final TextView currencyRub;

  @NonNull
  public final TextView currencySubtitle;

  @NonNull
  public final TextView currencyTextInfo;

  @NonNull
  public final TextView currencyTitle;

  @NonNull
  public final TextView currencyTjs;

  @NonNull
  public final ConstraintLayout currencyWrapper;

  /**
   * divider2 is typed as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView equal;

  @NonNull
  public final ImageView instantLogo;

  @NonNull
  public final TextView instantSubtitle;

  @NonNull
  public final TextView instantTitle;

  @NonNull
  public final ConstraintLayout instantWrapper;

  /**
   * scrollView is typed as a ConstraintLayout, and toolbar below is an ImageView; code using these
   * fields works with them as those classes.
   */
  @NonNull
  public final ConstraintLayout scrollView;

  @NonNull
  public final ImageView toolbar;

  @NonNull
  public final TextView transferNoCardFragmentSubtitle;

  @NonNull
  public final TextView transferNoCardFragmentTitle;

  @NonNull
  public final TextView transferWithoutCard;

  /**
   * Set by the subclass's setViewModel and returned by getViewModel; it is null until set.
   */
  @Bindable
  protected TransferNoCardViewModel mViewModel;

  /**
   * Parameters are in alphabetical order of the field names, and the subclass must pass each view
   * in exactly this order; since most share a type, a misordered argument still compiles but binds
   * the wrong view.
   */
  public TransferNoCardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addVSAMCRCard, ImageView bonusLogo, TextView bonusSubtitle,
      TextView bonusTitle, ConstraintLayout bonusWrapper, ConstraintLayout bottomView,
      ImageView cardsLogo, TextView cardsSubtitle, TextView cardsTitle,
      ConstraintLayout cardsWrapper, ImageView comLogo, TextView comSubtitle, TextView comTitle,
      ConstraintLayout comWrapper, ConstraintLayout currencyInfo, ImageView currencyLogo,
      TextView currencyRub, TextView currencySubtitle, TextView currencyTextInfo,
      TextView currencyTitle, TextView currencyTjs, ConstraintLayout currencyWrapper,
      View divider2, TextView equal, ImageView instantLogo, TextView instantSubtitle,
      TextView instantTitle, ConstraintLayout instantWrapper, ConstraintLayout scrollView,
      ImageView toolbar, TextView transferNoCardFragmentSubtitle, TextView transferNoCardFragmentTitle,
      TextView transferWithoutCard) {
    // Forwards the local field count; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addVSAMCRCard = addVSAMCRCard;
    this.bonusLogo = bonusLogo;
    this.bonusSubtitle = bonusSubtitle;
    this.bonusTitle = bonusTitle;
    this.bonusWrapper = bonusWrapper;
    this.bottomView = bottomView;
    this.cardsLogo = cardsLogo;
    this.cardsSubtitle = cardsSubtitle;
    this.cardsTitle = cardsTitle;
    this.cardsWrapper = cardsWrapper;
    this.comLogo = comLogo;
    this.comSubtitle = comSubtitle;
    this.comTitle = comTitle;
    this.comWrapper = comWrapper;
    this.currencyInfo = currencyInfo;
    this.currencyLogo = currencyLogo;
    this.currencyRub = currencyRub;
    this.currencySubtitle = currencySubtitle;
    this.currencyTextInfo = currencyTextInfo;
    this.currencyTitle = currencyTitle;
    this.currencyTjs = currencyTjs;
    this.currencyWrapper = currencyWrapper;
    this.divider2 = divider2;
    this.equal = equal;
    this.instantLogo = instantLogo;
    this.instantSubtitle = instantSubtitle;
    this.instantTitle = instantTitle;
    this.instantWrapper = instantWrapper;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.transferNoCardFragmentSubtitle = transferNoCardFragmentSubtitle;
    this.transferNoCardFragmentTitle = transferNoCardFragmentTitle;
    this.transferWithoutCard = transferWithoutCard;
  }

  public abstract void setViewModel(@Nullable TransferNoCardViewModel viewModel);

  @Nullable
  public TransferNoCardViewModel getViewModel() {
    // Returns the last stored view model, or null before setViewModel is called.
    return mViewModel;
  }

  @NonNull
  public static TransferNoCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the application-wide default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferNoCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToParent is false, so the caller must attach the returned root
    // view. Only this overload, with an explicit component, is deprecated.
    return ViewDataBinding.<TransferNoCardFragmentBinding>inflateInternal(inflater, R.layout.transfer_no_card_fragment, null, false, component);
  }
}
