/*
 * Base binding for the first step of the card-transfer flow. It holds a public final reference to
 * each view of its layout: text views and fields, images, several RecyclerViews, a GridView, a
 * nested scroll container and the included app-bar binding. A concrete subclass resolves the
 * views, passes them all to the constructor and defines setViewModel. The static inflate methods
 * build such an instance through ViewDataBinding.inflateInternal, and callers then reach views
 * through these fields instead of lookups by id.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel;

/**
 * Declares no binding logic of its own: everything here is field storage plus inflation.
 */
public abstract class TransferToCardInitialPhaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout addCardLayout;

  @NonNull
  public final TextView amountLimits;

  @NonNull
  public final AppCompatTextView amountSuffix;

  @NonNull
  public final ConstraintLayout cardHolder;

  @NonNull
  public final AppCompatTextView cardHolderLabel;

  @NonNull
  public final AppCompatTextView cardHolderName;

  @NonNull
  public final AppCompatImageView cardLogo;

  @NonNull
  public final TextInputLayout cardNumWrapper;

  /**
   * The card number is entered in a MaskedEditText, while phoneNumber below is a plain EditText.
   */
  @NonNull
  public final MaskedEditText cardNumber;

  @NonNull
  public final ConstraintLayout cardNumberWrapper;

  @NonNull
  public final ProgressBar cardStatusLoader;

  /**
   * A binding of the included layout; its views are reached through this object rather than
   * directly.
   */
  @NonNull
  public final CommonCollapseLayoutBinding commonAppbar;

  @NonNull
  public final ConstraintLayout contactsLayout;

  /**
   * The layout has four RecyclerViews (contactsRecyclerView, frequentsAccount, recyclerView and
   * typeRecyclerview), and this class attaches no adapter to any of them.
   */
  @NonNull
  public final RecyclerView contactsRecyclerView;

  @NonNull
  public final AppCompatButton continueBtn;

  @NonNull
  public final TextView currentRate;

  @NonNull
  public final TextView currentRateTitle;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ConstraintLayout extraDetailsInfo;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView frequentsAccount;

  /**
   * A GridView shows nothing until an adapter is set, and this class does not set one.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final AppCompatTextView helperTxt;

  @NonNull
  public final CoordinatorLayout homeLinearLayout;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final ImageView iconLimits;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final AppCompatTextView invisibleAmount;

  @NonNull
  public final CardView limitsLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout paymentWrapper;

  @NonNull
  public final AppCompatTextView phaseTitle;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final ConstraintLayout rateLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView scanCardImage;

  @NonNull
  public final AppCompatTextView selectFromFavoriteWrapper;

  @NonNull
  public final RecyclerView typeRecyclerview;

  @NonNull
  public final TextInputLayout walletNumberLayout;

  @NonNull
  public final TextView yourLimitDesc;

  /**
   * Protected, so the subclass's setViewModel can store the model here; this base class declares
   * no getter for it.
   */
  protected TransferToCardInitialPhaseViewModel mViewModel;

  /**
   * All 43 references arrive already resolved. The parameter order must match the subclass call
   * exactly, because several parameters share a type and a swapped pair would still compile.
   */
  public TransferToCardInitialPhaseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout addCardLayout, TextView amountLimits,
      AppCompatTextView amountSuffix, ConstraintLayout cardHolder, AppCompatTextView cardHolderLabel,
      AppCompatTextView cardHolderName, AppCompatImageView cardLogo, TextInputLayout cardNumWrapper,
      MaskedEditText cardNumber, ConstraintLayout cardNumberWrapper, ProgressBar cardStatusLoader,
      CommonCollapseLayoutBinding commonAppbar, ConstraintLayout contactsLayout,
      RecyclerView contactsRecyclerView, AppCompatButton continueBtn, TextView currentRate,
      TextView currentRateTitle, AppCompatImageView emptyIcon, ConstraintLayout emptyLayout,
      TextView errorMessage, ConstraintLayout extraDetailsInfo, FrameLayout frameLayout,
      RecyclerView frequentsAccount, GridView gridView, AppCompatTextView helperTxt,
      CoordinatorLayout homeLinearLayout, ImageView icArrow, ImageView icPlus, ImageView iconLimits,
      TextView infoTxt, AppCompatTextView invisibleAmount, CardView limitsLayout,
      NestedScrollView nestedScrollView, ConstraintLayout paymentWrapper,
      AppCompatTextView phaseTitle, EditText phoneNumber, ConstraintLayout rateLayout,
      RecyclerView recyclerView, AppCompatImageView scanCardImage,
      AppCompatTextView selectFromFavoriteWrapper, RecyclerView typeRecyclerview,
      TextInputLayout walletNumberLayout, TextView yourLimitDesc) {
    // The base constructor must run first; only then are the final fields assigned, each exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardLayout = addCardLayout;
    this.amountLimits = amountLimits;
    this.amountSuffix = amountSuffix;
    this.cardHolder = cardHolder;
    this.cardHolderLabel = cardHolderLabel;
    this.cardHolderName = cardHolderName;
    this.cardLogo = cardLogo;
    this.cardNumWrapper = cardNumWrapper;
    this.cardNumber = cardNumber;
    this.cardNumberWrapper = cardNumberWrapper;
    this.cardStatusLoader = cardStatusLoader;
    this.commonAppbar = commonAppbar;
    this.contactsLayout = contactsLayout;
    this.contactsRecyclerView = contactsRecyclerView;
    this.continueBtn = continueBtn;
    this.currentRate = currentRate;
    this.currentRateTitle = currentRateTitle;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.errorMessage = errorMessage;
    this.extraDetailsInfo = extraDetailsInfo;
    this.frameLayout = frameLayout;
    this.frequentsAccount = frequentsAccount;
    this.gridView = gridView;
    this.helperTxt = helperTxt;
    this.homeLinearLayout = homeLinearLayout;
    this.icArrow = icArrow;
    this.icPlus = icPlus;
    this.iconLimits = iconLimits;
    this.infoTxt = infoTxt;
    this.invisibleAmount = invisibleAmount;
    this.limitsLayout = limitsLayout;
    this.nestedScrollView = nestedScrollView;
    this.paymentWrapper = paymentWrapper;
    this.phaseTitle = phaseTitle;
    this.phoneNumber = phoneNumber;
    this.rateLayout = rateLayout;
    this.recyclerView = recyclerView;
    this.scanCardImage = scanCardImage;
    this.selectFromFavoriteWrapper = selectFromFavoriteWrapper;
    this.typeRecyclerview = typeRecyclerview;
    this.walletNumberLayout = walletNumberLayout;
    this.yourLimitDesc = yourLimitDesc;
  }

  /**
   * Abstract, so the subclass decides whether storing a model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable TransferToCardInitialPhaseViewModel viewModel);

  @NonNull
  public static TransferToCardInitialPhaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the globally set default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static TransferToCardInitialPhaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root to a container, and
    // layout parameters on the root element are not applied.
    return ViewDataBinding.<TransferToCardInitialPhaseFragmentBinding>inflateInternal(inflater, tj.alif.mobi.R.layout.transfer_to_card_initial_phase_fragment, null, false, component);
  }
}
