/*
 * Exposes the views of the home section item layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.home_section_item. The concrete
 * subclass finds the views and passes them into the constructor. Two fields hold bindings of
 * included layouts rather than views, so callers reach the pray-time and Ramadan-time views
 * through those bindings.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.home_section_item. Each field is set once in the constructor.
 */
public abstract class HomeSectionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addFav;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final LinearLayout containerNasia;

  @NonNull
  public final LinearLayout containerPray;

  @NonNull
  public final LinearLayout headerCardEmpty;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final LinearLayout headerFavoriteEmpty;

  @NonNull
  public final TextView homeEmptyCardText;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView linkCardButton;

  /**
   * Binding of the included pray_time_layout, not a view. Its own fields hold the views inside
   * that include, and the subclass forwards invalidation, pending checks and the lifecycle owner
   * to it.
   */
  @NonNull
  public final PrayTimeLayoutBinding prayTimeLayout;

  @NonNull
  public final RamadanTimeLayoutBinding ramadanTimeLayout;

  @NonNull
  public final TextView sectionShowMoreButton;

  @NonNull
  public final TextView sectionTitle;

  /**
   * _localFieldCount is the number of observable slots the base class tracks, and the subclass
   * passes 0. Arguments arrive in the same order as the fields, so any reordering here must also
   * be made in the subclass's super call.
   */
  public HomeSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView addFav, ComposeView composeView, LinearLayout containerNasia, LinearLayout containerPray, LinearLayout headerCardEmpty, LinearLayout headerContainer, LinearLayout headerFavoriteEmpty, TextView homeEmptyCardText, RecyclerView itemRecyclerView, TextView linkCardButton, PrayTimeLayoutBinding prayTimeLayout, RamadanTimeLayoutBinding ramadanTimeLayout, TextView sectionShowMoreButton, TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFav = addFav;
    this.composeView = composeView;
    this.containerNasia = containerNasia;
    this.containerPray = containerPray;
    this.headerCardEmpty = headerCardEmpty;
    this.headerContainer = headerContainer;
    this.headerFavoriteEmpty = headerFavoriteEmpty;
    this.homeEmptyCardText = homeEmptyCardText;
    this.itemRecyclerView = itemRecyclerView;
    this.linkCardButton = linkCardButton;
    this.prayTimeLayout = prayTimeLayout;
    this.ramadanTimeLayout = ramadanTimeLayout;
    this.sectionShowMoreButton = sectionShowMoreButton;
    this.sectionTitle = sectionTitle;
  }

  /**
   * With a non-null root, the inflated view gets that parent's layout params. It is added to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSectionItemBinding>inflateInternal(inflater, R.layout.home_section_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSectionItemBinding>inflateInternal(inflater, R.layout.home_section_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from home_section_item, and the cast expects the binding created
   * for that layout.
   */
  public static HomeSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeSectionItemBinding)bind(component, view, R.layout.home_section_item);
  }
}
