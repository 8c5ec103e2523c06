/*
 * Exposes nine views of home_ordered_card_list_item as final fields, from the MaterialCardView
 * addCard to the tvCardName and tvStatus labels. Factories either inflate the layout or wrap an
 * existing view of it. All factories route to the ViewDataBinding runtime: inflate goes through
 * inflateInternal with the layout id, and bind goes through the runtime's bind. The overloads
 * without a component supply DataBindingUtil's default component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.home_ordered_card_list_item. Each field is set once in the constructor.
 */
public abstract class HomeOrderedCardListItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView addCard;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView balance;

  /**
   * balanceShimmer, blockView and name are declared as plain View, so any subtype-specific API
   * needs a cast by the caller.
   */
  @NonNull
  public final View balanceShimmer;

  @NonNull
  public final View blockView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View name;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvStatus;

  /**
   * The nine view arguments follow the local field count in declaration order; several share the
   * View or TextView type, so an ordering mistake compiles and silently binds the wrong view.
   */
  public HomeOrderedCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView addCard, View backgroundView, TextView balance, View balanceShimmer, View blockView, LinearLayout layout, View name, TextView tvCardName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCard = addCard;
    this.backgroundView = backgroundView;
    this.balance = balance;
    this.balanceShimmer = balanceShimmer;
    this.blockView = blockView;
    this.layout = layout;
    this.name = name;
    this.tvCardName = tvCardName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static HomeOrderedCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOrderedCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root also supplies the
    // layout parameters of the inflated root.
    return ViewDataBinding.<HomeOrderedCardListItemBinding>inflateInternal(inflater, R.layout.home_ordered_card_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeOrderedCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeOrderedCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeOrderedCardListItemBinding>inflateInternal(inflater, R.layout.home_ordered_card_list_item, null, false, component);
  }

  public static HomeOrderedCardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeOrderedCardListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from this layout; the cast assumes the runtime returned this layout's
    // binding.
    return (HomeOrderedCardListItemBinding)bind(component, view, R.layout.home_ordered_card_list_item);
  }
}
