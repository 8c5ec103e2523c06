/*
 * Declares the cash-back screen's binding as 24 public final references. They cover two
 * AppBarLayouts, two Toolbars, several ConstraintLayouts, ImageViews and TextViews, an EditText, a
 * TabLayout, a ViewPager, a RecyclerView, a ShimmerFrameLayout, two plain Views and a nested
 * NodataLayoutBinding. A subclass finds these views and passes them to the constructor. The
 * constructor stores them unchanged once ViewDataBinding has recorded the component, root and
 * local field count. The static inflate builds the fragment_cash_back layout through the data
 * binding library and returns its binding.
 */
package tj.alif.mobi.databinding;

import tj.alif.mobi.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCashBackBinding extends ViewDataBinding {
    /**
     * Distinct from appbar below: FragmentCashBackBindingImpl fills this from slot 26 and appbar
     * from slot 11.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final TextView cashBackTitle;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final ImageView iconClose;
    @NonNull
    public final ImageView iconDown;
    @NonNull
    public final ConstraintLayout layoutEmpty;
    @NonNull
    public final ConstraintLayout layoutRegion;
    /**
     * A nested binding rather than a view; FragmentCashBackBindingImpl registers it as contained,
     * so its pending work counts toward this binding's.
     */
    @NonNull
    public final NodataLayoutBinding noCashBacks;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView region;
    @NonNull
    public final ImageView searchBtn;
    @NonNull
    public final EditText searchEdt;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final Toolbar searchToolbar;
    /**
     * Typed as plain View, so callers get no wider API without a cast; shadow1 is the same.
     */
    @NonNull
    public final View shadow;
    @NonNull
    public final View shadow1;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final Toolbar toolbarCashback;
    @NonNull
    public final ImageView toolbarIcon;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Arguments are stored in the order given with no null check. FragmentCashBackBindingImpl
     * passes 1 local field, which its onFieldChange uses for noCashBacks.
     */
    public FragmentCashBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , AppBarLayout appbar
        , TextView cashBackTitle
        , ConstraintLayout content
        , ImageView emptyIcon
        , ImageView iconClose
        , ImageView iconDown
        , ConstraintLayout layoutEmpty
        , ConstraintLayout layoutRegion
        , NodataLayoutBinding noCashBacks
        , RecyclerView recyclerView
        , TextView region
        , ImageView searchBtn
        , EditText searchEdt
        , ConstraintLayout searchLayout
        , Toolbar searchToolbar
        , View shadow
        , View shadow1
        , ShimmerFrameLayout shimmerLayout
        , TabLayout tablayout
        , Toolbar toolbarCashback
        , ImageView toolbarIcon
        , TextView toolbarTitle
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.appbar = appbar;
        this.cashBackTitle = cashBackTitle;
        this.content = content;
        this.emptyIcon = emptyIcon;
        this.iconClose = iconClose;
        this.iconDown = iconDown;
        this.layoutEmpty = layoutEmpty;
        this.layoutRegion = layoutRegion;
        this.noCashBacks = noCashBacks;
        this.recyclerView = recyclerView;
        this.region = region;
        this.searchBtn = searchBtn;
        this.searchEdt = searchEdt;
        this.searchLayout = searchLayout;
        this.searchToolbar = searchToolbar;
        this.shadow = shadow;
        this.shadow1 = shadow1;
        this.shimmerLayout = shimmerLayout;
        this.tablayout = tablayout;
        this.toolbarCashback = toolbarCashback;
        this.toolbarIcon = toolbarIcon;
        this.toolbarTitle = toolbarTitle;
        this.viewPager = viewPager;
    }

  /**
   * Inflates fragment_cash_back with no parent; the caller places the returned root itself.
   */
  @NonNull
  public static FragmentCashBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses inflateInternal with a null parent, attachToParent false and the default component from
    // DataBindingUtil. The type argument only sets the declared return type; no check is made
    // here.
    return ViewDataBinding.<FragmentCashBackBinding>inflateInternal(inflater, R.layout.fragment_cash_back, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
