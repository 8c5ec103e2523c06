/*
 * Defines the view-holder type for the `card_details_fragment` layout: one public final reference
 * per view that has an id, and static factories that inflate the layout. The inflate methods go
 * through `ViewDataBinding.inflateInternal`, which builds the concrete binding subclass. That
 * subclass finds each view once and passes it to this class's constructor in a fixed order.
 * Callers then use the fields directly instead of calling `findViewById`. There is no observable
 * state, so every field keeps the same view for the binding's lifetime.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.utils.SwipeRefreshLayoutCustom;

/**
 * Abstract so that only the subclass that maps the inflated layout can create it; code that uses
 * the binding depends only on these fields and the inherited `ViewDataBinding` API (`getRoot`,
 * `executePendingBindings` and so on). The class holds 96 view fields, one for each id mapped in
 * the subclass. Each field is final and is assigned exactly once, in the constructor.
 */
public abstract class CardDetailsFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain `View`, so only base `View` methods such as visibility, background and layout
   * params are available without a cast. The same applies to `blockLine`, `cardGradient`,
   * `contactsLine`, `firstLine`, `line`, `view`, `view0` and `view1`.
   */
  @NonNull
  public final View Surface400;

  @NonNull
  public final RelativeLayout accountsHolder;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Toolbar appbarToolbar;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final TextView blockDesk;

  @NonNull
  public final View blockLine;

  @NonNull
  public final RelativeLayout blockView;

  @NonNull
  public final TextView blockedCardTitle;

  @NonNull
  public final FrameLayout blockedView;

  @NonNull
  public final TextView cardAccountSelector;

  @NonNull
  public final TextView cardAddAmount;

  @NonNull
  public final TextView cardAllContacts;

  @NonNull
  public final RelativeLayout cardBack;

  /**
   * A `CardView` from AndroidX, so corner radius, elevation and card background colour are set on
   * this object rather than on a plain layout.
   */
  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final AppCompatTextView cardBalance;

  @NonNull
  public final TextView cardChangePin;

  @NonNull
  public final TextView cardCvv;

  @NonNull
  public final LinearLayout cardCvvAndTermContainer;

  @NonNull
  public final TextView cardDetails;

  @NonNull
  public final View cardGradient;

  @NonNull
  public final TextView cardHistory;

  @NonNull
  public final ImageView cardHolder;

  @NonNull
  public final AppCompatTextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardPayment;

  @NonNull
  public final TextView cardReissue;

  @NonNull
  public final TextView cardRename;

  @NonNull
  public final TextView cardRequisite;

  @NonNull
  public final RelativeLayout cardRequisites;

  @NonNull
  public final TextView cardSettings;

  @NonNull
  public final TextView cardShare;

  @NonNull
  public final AppCompatImageView cardSystemLogo;

  @NonNull
  public final TextView cardTerm;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView cardTransfer;

  @NonNull
  public final TextView cardUnlock;

  /**
   * The `NestedScrollView` holding the scrolling body of the screen. Nested scrolling lets its
   * scroll events reach a coordinating parent such as the `AppBarLayout` held in `appbarLayout`.
   */
  @NonNull
  public final NestedScrollView child;

  @NonNull
  public final ConstraintLayout clBlockedCardView;

  /**
   * Works with `appbarLayout` and `appbarToolbar`: the collapsing layout reacts to the app bar's
   * offset as the content scrolls.
   */
  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final RelativeLayout contacts;

  @NonNull
  public final View contactsLine;

  /**
   * One of two `RecyclerView`s in this binding, the other being `recyclerView`. Each needs its own
   * layout manager and adapter set by the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView contactsRv;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final TextView cvv;

  @NonNull
  public final ConstraintLayout cvvLayout;

  @NonNull
  public final TextView dollarAccount;

  @NonNull
  public final RelativeLayout dollarHolder;

  @NonNull
  public final TextView dollarIsDefault;

  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView euroAccount;

  @NonNull
  public final RelativeLayout euroHolder;

  @NonNull
  public final TextView euroIsDefault;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageView firstDot;

  @NonNull
  public final View firstLine;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout historyLinearLayout;

  @NonNull
  public final ImageView ivDocs;

  @NonNull
  public final ImageView lastDot;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView reasonOfBlock;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout redFunctions;

  @NonNull
  public final TextView roubleAccount;

  @NonNull
  public final RelativeLayout roubleHolder;

  @NonNull
  public final TextView roubleIsDefault;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final ImageView secondDot;

  @NonNull
  public final TextView setMainCard;

  /**
   * The four `ShimmerFrameLayout` fields (`shimmerAccounts`, `shimmerCvv`, `shimmerPan`,
   * `shimmerTerm`) come from the Facebook Shimmer library. Their shimmer animation is started and
   * stopped by calls on these objects, not by anything in this class.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerAccounts;

  @NonNull
  public final ShimmerFrameLayout shimmerCvv;

  @NonNull
  public final ShimmerFrameLayout shimmerPan;

  @NonNull
  public final ShimmerFrameLayout shimmerTerm;

  @NonNull
  public final AppCompatTextView showCardInfo;

  @NonNull
  public final ConstraintLayout showMore;

  @NonNull
  public final TextView somoniAccount;

  @NonNull
  public final RelativeLayout somoniHolder;

  @NonNull
  public final TextView somoniIsDefault;

  @NonNull
  public final TextView sumAccount;

  @NonNull
  public final RelativeLayout sumHolder;

  @NonNull
  public final TextView sumIsDefault;

  /**
   * Typed as the app's own `SwipeRefreshLayoutCustom`, not the AndroidX class, so the widget class
   * in the layout must be this type or a subclass. Otherwise the cast in the subclass fails with
   * `ClassCastException`.
   */
  @NonNull
  public final SwipeRefreshLayoutCustom swipeCard;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvHistoryText;

  @NonNull
  public final TextView tvVisaBlock;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView updatedTime;

  @NonNull
  public final View view;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  @NonNull
  public final RelativeLayout visaBlock;

  @NonNull
  public final RelativeLayout visaContainer;

  @NonNull
  public final RelativeLayout visaHeader;

  /**
   * The order of parameters, not their names, decides which view lands in which field. The
   * subclass passes views positionally, so inserting, removing or reordering a parameter means
   * changing its argument list in exactly the same way. `_localFieldCount` is the number of
   * observable fields the superclass must track, and the subclass passes zero.
   */
  public CardDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View Surface400, RelativeLayout accountsHolder, AppBarLayout appbarLayout,
      Toolbar appbarToolbar, AppCompatImageView backImg, TextView blockDesk, View blockLine,
      RelativeLayout blockView, TextView blockedCardTitle, FrameLayout blockedView,
      TextView cardAccountSelector, TextView cardAddAmount, TextView cardAllContacts,
      RelativeLayout cardBack, CardView cardBackground, AppCompatTextView cardBalance,
      TextView cardChangePin, TextView cardCvv, LinearLayout cardCvvAndTermContainer,
      TextView cardDetails, View cardGradient, TextView cardHistory, ImageView cardHolder,
      AppCompatTextView cardName, TextView cardNumber, TextView cardPayment, TextView cardReissue,
      TextView cardRename, TextView cardRequisite, RelativeLayout cardRequisites,
      TextView cardSettings, TextView cardShare, AppCompatImageView cardSystemLogo,
      TextView cardTerm, TextView cardTitle, TextView cardTransfer, TextView cardUnlock,
      NestedScrollView child, ConstraintLayout clBlockedCardView,
      CollapsingToolbarLayout collapseToolbar, RelativeLayout contacts, View contactsLine,
      RecyclerView contactsRv, TextView contactsTitle, TextView cvv, ConstraintLayout cvvLayout,
      TextView dollarAccount, RelativeLayout dollarHolder, TextView dollarIsDefault,
      LinearLayout dots, ImageView emptyIcon, ConstraintLayout emptyLayout, TextView euroAccount,
      RelativeLayout euroHolder, TextView euroIsDefault, RelativeLayout first, ImageView firstDot,
      View firstLine, TextView history, LinearLayout historyLinearLayout, ImageView ivDocs,
      ImageView lastDot, View line, AppCompatTextView reasonOfBlock, RecyclerView recyclerView,
      RelativeLayout redFunctions, TextView roubleAccount, RelativeLayout roubleHolder,
      TextView roubleIsDefault, RelativeLayout second, ImageView secondDot, TextView setMainCard,
      ShimmerFrameLayout shimmerAccounts, ShimmerFrameLayout shimmerCvv,
      ShimmerFrameLayout shimmerPan, ShimmerFrameLayout shimmerTerm,
      AppCompatTextView showCardInfo, ConstraintLayout showMore, TextView somoniAccount,
      RelativeLayout somoniHolder, TextView somoniIsDefault, TextView sumAccount,
      RelativeLayout sumHolder, TextView sumIsDefault, SwipeRefreshLayoutCustom swipeCard,
      TextView toolbarTitle, TextView tvHistoryText, TextView tvVisaBlock, TextView txtEmpty,
      TextView updatedTime, View view, View view0, View view1, RelativeLayout visaBlock,
      RelativeLayout visaContainer, RelativeLayout visaHeader) {
    // The superclass must be set up before the fields are assigned, because Java requires `super`
    // to come first. `ViewDataBinding` uses the root and component from here for tagging and
    // rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.Surface400 = Surface400;
    this.accountsHolder = accountsHolder;
    this.appbarLayout = appbarLayout;
    this.appbarToolbar = appbarToolbar;
    this.backImg = backImg;
    this.blockDesk = blockDesk;
    this.blockLine = blockLine;
    this.blockView = blockView;
    this.blockedCardTitle = blockedCardTitle;
    this.blockedView = blockedView;
    this.cardAccountSelector = cardAccountSelector;
    this.cardAddAmount = cardAddAmount;
    this.cardAllContacts = cardAllContacts;
    this.cardBack = cardBack;
    this.cardBackground = cardBackground;
    this.cardBalance = cardBalance;
    this.cardChangePin = cardChangePin;
    this.cardCvv = cardCvv;
    this.cardCvvAndTermContainer = cardCvvAndTermContainer;
    this.cardDetails = cardDetails;
    this.cardGradient = cardGradient;
    this.cardHistory = cardHistory;
    this.cardHolder = cardHolder;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardPayment = cardPayment;
    this.cardReissue = cardReissue;
    this.cardRename = cardRename;
    this.cardRequisite = cardRequisite;
    this.cardRequisites = cardRequisites;
    this.cardSettings = cardSettings;
    this.cardShare = cardShare;
    this.cardSystemLogo = cardSystemLogo;
    this.cardTerm = cardTerm;
    this.cardTitle = cardTitle;
    this.cardTransfer = cardTransfer;
    this.cardUnlock = cardUnlock;
    this.child = child;
    this.clBlockedCardView = clBlockedCardView;
    this.collapseToolbar = collapseToolbar;
    this.contacts = contacts;
    this.contactsLine = contactsLine;
    this.contactsRv = contactsRv;
    this.contactsTitle = contactsTitle;
    this.cvv = cvv;
    this.cvvLayout = cvvLayout;
    this.dollarAccount = dollarAccount;
    this.dollarHolder = dollarHolder;
    this.dollarIsDefault = dollarIsDefault;
    this.dots = dots;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.euroAccount = euroAccount;
    this.euroHolder = euroHolder;
    this.euroIsDefault = euroIsDefault;
    this.first = first;
    this.firstDot = firstDot;
    this.firstLine = firstLine;
    this.history = history;
    this.historyLinearLayout = historyLinearLayout;
    this.ivDocs = ivDocs;
    this.lastDot = lastDot;
    this.line = line;
    this.reasonOfBlock = reasonOfBlock;
    this.recyclerView = recyclerView;
    this.redFunctions = redFunctions;
    this.roubleAccount = roubleAccount;
    this.roubleHolder = roubleHolder;
    this.roubleIsDefault = roubleIsDefault;
    this.second = second;
    this.secondDot = secondDot;
    this.setMainCard = setMainCard;
    this.shimmerAccounts = shimmerAccounts;
    this.shimmerCvv = shimmerCvv;
    this.shimmerPan = shimmerPan;
    this.shimmerTerm = shimmerTerm;
    this.showCardInfo = showCardInfo;
    this.showMore = showMore;
    this.somoniAccount = somoniAccount;
    this.somoniHolder = somoniHolder;
    this.somoniIsDefault = somoniIsDefault;
    this.sumAccount = sumAccount;
    this.sumHolder = sumHolder;
    this.sumIsDefault = sumIsDefault;
    this.swipeCard = swipeCard;
    this.toolbarTitle = toolbarTitle;
    this.tvHistoryText = tvHistoryText;
    this.tvVisaBlock = tvVisaBlock;
    this.txtEmpty = txtEmpty;
    this.updatedTime = updatedTime;
    this.view = view;
    this.view0 = view0;
    this.view1 = view1;
    this.visaBlock = visaBlock;
    this.visaContainer = visaContainer;
    this.visaHeader = visaHeader;
  }

  /**
   * Inflates without a parent, using the process-wide default `DataBindingComponent` from
   * `DataBindingUtil`. If no default was ever set, that component is null, which is the usual case
   * when the layout uses no binding adapters that need one.
   */
  public static CardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass a component explicitly; new callers use the single-argument
   * overload. The component is handed through unchanged to the binding that inflation creates.
   */
  @Deprecated
  public static CardDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with `attachToParent` false means the root's layout params from the
    // XML are not turned into real `LayoutParams`. The caller must attach the returned root to a
    // container itself. For example, a fragment returns `getRoot()` from `onCreateView`.
    return ViewDataBinding.<CardDetailsFragmentBinding>inflateInternal(inflater, R.layout.card_details_fragment, null, false, component);
  }
}
