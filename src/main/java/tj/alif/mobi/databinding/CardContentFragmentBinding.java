/*
 * Declares the typed view handles for the card content screen: a swipe-refresh root, a ViewPager
 * and a RecyclerView, an empty-state block with icon and text, a shimmer container, an order-Visa
 * block with image, icon and description, and the included common toolbar binding. The constructor
 * only stores the views it is given and passes the binding component, root and local field count
 * to ViewDataBinding. Finding those views in the inflated layout is left to a subclass. Every
 * field is final and marked non-null, so callers can use them directly.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.utils.SwipeRefreshLayoutCustom;

public abstract class CardContentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardRecycler;

  @NonNull
  public final ViewPager cardsViewPager;

  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ConstraintLayout orderVisa;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayoutCustom swipeCard;

  @NonNull
  public final TextView txtEmpty;

  @NonNull
  public final TextView visaDescription;

  @NonNull
  public final ImageView visaImage;

  @NonNull
  public final ImageView visaNextIcon;

  public CardContentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardRecycler, ViewPager cardsViewPager, CommonToolbarBinding commonAppbar,
      ImageView emptyIcon, ConstraintLayout emptyLayout, ConstraintLayout orderVisa,
      ShimmerFrameLayout shimmerLayout, SwipeRefreshLayoutCustom swipeCard, TextView txtEmpty,
      TextView visaDescription, ImageView visaImage, ImageView visaNextIcon) {
    // The local field count tells the base class how many observable sources the subclass will
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRecycler = cardRecycler;
    this.cardsViewPager = cardsViewPager;
    this.commonAppbar = commonAppbar;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.orderVisa = orderVisa;
    this.shimmerLayout = shimmerLayout;
    this.swipeCard = swipeCard;
    this.txtEmpty = txtEmpty;
    this.visaDescription = visaDescription;
    this.visaImage = visaImage;
    this.visaNextIcon = visaNextIcon;
  }
}
