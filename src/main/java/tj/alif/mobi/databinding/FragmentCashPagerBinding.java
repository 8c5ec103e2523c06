/*
 * Declares the views of fragment_cash_pager that callers use, along with static inflate and bind
 * entry points for that layout. The views are a ViewPager2, a LinearLayout, a TextView, and the
 * included toolbar held as its own CommonToolbarBinding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which then gives the
 * layout id to inflateInternal or bind. commonAppbar is a binding rather than a view. It keeps its
 * own dirty state, which FragmentCashPagerBindingImpl drives along with its own.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import tj.alif.mobi.databinding.CommonToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Typed holder for the views of R.layout.fragment_cash_pager. Each field is set once in the constructor.
 */
public abstract class FragmentCashPagerBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 cashViewPager;

  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final CommonToolbarBinding commonAppbar;

  @NonNull
  public final TextView tab;

  public FragmentCashPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 cashViewPager, LinearLayout clParent, CommonToolbarBinding commonAppbar, TextView tab) {
    // FragmentCashPagerBindingImpl passes 1 here, where the other Impl classes beside it pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cashViewPager = cashViewPager;
    this.clParent = clParent;
    this.commonAppbar = commonAppbar;
    this.tab = tab;
  }

  @NonNull
  public static FragmentCashPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null the inflater ignores attachToRoot, because there is no parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentCashPagerBinding>inflateInternal(inflater, R.layout.fragment_cash_pager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout
    // parameters until a caller adds it somewhere.
    return ViewDataBinding.<FragmentCashPagerBinding>inflateInternal(inflater, R.layout.fragment_cash_pager, null, false, component);
  }

  public static FragmentCashPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashPagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_cash_pager tree.
    return (FragmentCashPagerBinding)bind(component, view, R.layout.fragment_cash_pager);
  }
}
