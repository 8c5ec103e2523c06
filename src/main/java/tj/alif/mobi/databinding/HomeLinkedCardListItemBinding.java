/*
 * Holds the typed views of the linked-card list item, eight public final fields each set once in
 * the constructor, plus static methods that inflate home_linked_card_list_item and return its
 * binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import tj.alif.mobi.R;

public abstract class HomeLinkedCardListItemBinding extends ViewDataBinding {
  public final TextView addCard;

  public final View backgroundView;

  public final TextView balance;

  /**
   * Here balanceShimmer is a ShimmerFrameLayout view from the shimmer library, not an included
   * binding like HomeFragmentBinding's field of the same name.
   */
  public final ShimmerFrameLayout balanceShimmer;

  public final RelativeLayout blockView;

  public final CardView cardView;

  public final ConstraintLayout layout;

  public final TextView name;

  /**
   * The view arguments must arrive in this order, because each is assigned to the field of the
   * same name.
   */
  public HomeLinkedCardListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addCard, View backgroundView, TextView balance,
      ShimmerFrameLayout balanceShimmer, RelativeLayout blockView, CardView cardView,
      ConstraintLayout layout, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCard = addCard;
    this.backgroundView = backgroundView;
    this.balance = balance;
    this.balanceShimmer = balanceShimmer;
    this.blockView = blockView;
    this.cardView = cardView;
    this.layout = layout;
    this.name = name;
  }

  public static HomeLinkedCardListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeLinkedCardListItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on home_linked_card_list_item resolving to this binding type. If
    // attachToRoot is true, the inflated view is added to root.
    return (HomeLinkedCardListItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.home_linked_card_list_item, root, attachToRoot, component);
  }
}
