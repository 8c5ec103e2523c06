/*
 * Holds typed references to the views of the card_holder layout plus a bindable CardPayload, and
 * offers factory methods that inflate that layout through the data binding library. Both inflate
 * overloads end in ViewDataBinding.inflateInternal, which builds a concrete subclass whose
 * constructor passes each view found in the hierarchy into the constructor below. Callers reach
 * the views through the public final fields instead of findViewById. These references cannot
 * change once the constructor returns.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.card.CardPayload;

public abstract class CardHolderBinding extends ViewDataBinding {
  @NonNull public final ShimmerFrameLayout balanceShimmer;
  @NonNull public final RelativeLayout blockView;
  @NonNull public final AppCompatImageView blockedCardBack;
  @NonNull public final ConstraintLayout cardHolder;
  @NonNull public final CardView cardView;
  @NonNull public final ConstraintLayout constraintLayout4;
  @NonNull public final ConstraintLayout constraintLayout5;
  @NonNull public final ImageView idImageLogo;
  @NonNull public final ImageView moveIcon;
  @NonNull public final TextView txtCardBalance;
  @NonNull public final TextView txtCardType;
  @NonNull public final TextView txtMaskedNumber;
  /**
   * Card whose masked number the concrete binding writes into txtMaskedNumber when bindings run;
   * it may be null, in which case the adapter receives a null string.
   */
  @Bindable
  protected CardPayload mCardData;

  /**
   * Only stores the views handed over by the subclass; _localFieldCount sizes the base class's
   * table of observed fields, and the concrete subclass passes 0.
   */
  public CardHolderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ShimmerFrameLayout balanceShimmer,
      final RelativeLayout blockView, final AppCompatImageView blockedCardBack,
      final ConstraintLayout cardHolder, final CardView cardView,
      final ConstraintLayout constraintLayout4, final ConstraintLayout constraintLayout5,
      final ImageView idImageLogo, final ImageView moveIcon, final TextView txtCardBalance,
      final TextView txtCardType, final TextView txtMaskedNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceShimmer = balanceShimmer;
    this.blockView = blockView;
    this.blockedCardBack = blockedCardBack;
    this.cardHolder = cardHolder;
    this.cardView = cardView;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.idImageLogo = idImageLogo;
    this.moveIcon = moveIcon;
    this.txtCardBalance = txtCardBalance;
    this.txtCardType = txtCardType;
    this.txtMaskedNumber = txtMaskedNumber;
  }

  @NonNull
  public static CardHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app installed
    // one through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Inflates R.layout.card_holder with root as parent; when attachToRoot is false the root's
    // layout_ attributes are resolved against root, but the view is not added to it.
    return ViewDataBinding.<CardHolderBinding>inflateInternal(inflater, R.layout.card_holder, root, attachToRoot, component);
  }

}
