/*
 * Declares the typed view handles of the home screen layout and the static methods that inflate
 * it. A concrete subclass resolves each view and hands it to the constructor, which stores it in a
 * public final field. The view model is held in a protected field and replaced only through the
 * abstract setViewModel, so the subclass can mark the change and schedule a rebind. The
 * three-argument inflate delegates to the four-argument form with the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Included layouts are exposed as their own binding objects rather than as views, so their
     * inner views are reached through these. The subclass passes null for accountsShimmer when
     * slot 3 holds no view.
     */
    public final tj.alif.mobi.databinding.AccountsShimmerPlaceholderBinding accountsShimmer;
    public final androidx.constraintlayout.widget.ConstraintLayout addCardLayout;
    public final android.widget.TextView addCardText;
    public final androidx.fragment.app.FragmentContainerView appDataFragment;
    public final android.widget.ProgressBar balanceLoader;
    /**
     * In HomeFragmentBindingImpl this included binding is observed as local field 0, so a
     * whole-object change in it marks this binding dirty.
     */
    public final tj.alif.mobi.databinding.BalanseShimmerLayoutBinding balanceShimmer;
    public final android.widget.ImageView bellIcon;
    public final android.widget.LinearLayout bottomLayout;
    public final android.widget.ImageView chatIcon;
    public final androidx.constraintlayout.widget.ConstraintLayout clBalance;
    public final androidx.constraintlayout.widget.ConstraintLayout clTopData;
    public final com.google.android.material.appbar.AppBarLayout collapseToolbar;
    public final com.google.android.material.appbar.CollapsingToolbarLayout ctLayout;
    public final android.widget.ImageView icHideBalance;
    public final android.widget.ImageView ivTopIcon;
    public final android.view.View line;
    public final android.view.View line1;
    public final android.widget.ImageView menuIcon;
    public final android.widget.ImageView notificationBadge;
    public final android.widget.ImageView notificationIcon;
    public final android.widget.ImageView notifyBadge;
    public final android.widget.ImageView profileIcon;
    public final androidx.recyclerview.widget.RecyclerView rvTopItems;
    public final android.widget.Button saveBtn;
    public final androidx.constraintlayout.widget.ConstraintLayout showBalanceLayout;
    public final android.widget.TextView showHideTxt;
    /**
     * The custom swipe layout is the layout's root; HomeFragmentBindingImpl reads it from slot 0
     * of the mapped array.
     */
    public final tj.alif.mobi.utils.SwipeRefreshLayoutCustom swipeHome;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout topMenu;
    public final android.widget.ImageView tuneIcon;
    public final android.widget.TextView tvBalance;
    public final android.widget.TextView tvBonus;
    public final android.widget.TextView tvTopTitle;
    /**
     * HomeFragmentBindingImpl reads only the bonus text from this model. While it is null, tvBonus
     * is given null text.
     */
    protected tj.alif.mobi.home.ui.home.HomeViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed child objects the base class tracks;
     * HomeFragmentBindingImpl passes 1, for the shimmer binding. The remaining parameters must
     * arrive in exactly this order, because each one is stored in the field of the same name.
     */
    public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tj.alif.mobi.databinding.AccountsShimmerPlaceholderBinding accountsShimmer
        , androidx.constraintlayout.widget.ConstraintLayout addCardLayout
        , android.widget.TextView addCardText
        , androidx.fragment.app.FragmentContainerView appDataFragment
        , android.widget.ProgressBar balanceLoader
        , tj.alif.mobi.databinding.BalanseShimmerLayoutBinding balanceShimmer
        , android.widget.ImageView bellIcon
        , android.widget.LinearLayout bottomLayout
        , android.widget.ImageView chatIcon
        , androidx.constraintlayout.widget.ConstraintLayout clBalance
        , androidx.constraintlayout.widget.ConstraintLayout clTopData
        , com.google.android.material.appbar.AppBarLayout collapseToolbar
        , com.google.android.material.appbar.CollapsingToolbarLayout ctLayout
        , android.widget.ImageView icHideBalance
        , android.widget.ImageView ivTopIcon
        , android.view.View line
        , android.view.View line1
        , android.widget.ImageView menuIcon
        , android.widget.ImageView notificationBadge
        , android.widget.ImageView notificationIcon
        , android.widget.ImageView notifyBadge
        , android.widget.ImageView profileIcon
        , androidx.recyclerview.widget.RecyclerView rvTopItems
        , android.widget.Button saveBtn
        , androidx.constraintlayout.widget.ConstraintLayout showBalanceLayout
        , android.widget.TextView showHideTxt
        , tj.alif.mobi.utils.SwipeRefreshLayoutCustom swipeHome
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout topMenu
        , android.widget.ImageView tuneIcon
        , android.widget.TextView tvBalance
        , android.widget.TextView tvBonus
        , android.widget.TextView tvTopTitle
    ) {
        // The root and the observed-field count go to ViewDataBinding before any view field is
        // set, since Java requires the super call to come first.
        super(_bindingComponent, _root, _localFieldCount);
        this.accountsShimmer = accountsShimmer;
        this.addCardLayout = addCardLayout;
        this.addCardText = addCardText;
        this.appDataFragment = appDataFragment;
        this.balanceLoader = balanceLoader;
        this.balanceShimmer = balanceShimmer;
        this.bellIcon = bellIcon;
        this.bottomLayout = bottomLayout;
        this.chatIcon = chatIcon;
        this.clBalance = clBalance;
        this.clTopData = clTopData;
        this.collapseToolbar = collapseToolbar;
        this.ctLayout = ctLayout;
        this.icHideBalance = icHideBalance;
        this.ivTopIcon = ivTopIcon;
        this.line = line;
        this.line1 = line1;
        this.menuIcon = menuIcon;
        this.notificationBadge = notificationBadge;
        this.notificationIcon = notificationIcon;
        this.notifyBadge = notifyBadge;
        this.profileIcon = profileIcon;
        this.rvTopItems = rvTopItems;
        this.saveBtn = saveBtn;
        this.showBalanceLayout = showBalanceLayout;
        this.showHideTxt = showHideTxt;
        this.swipeHome = swipeHome;
        this.toolbar = toolbar;
        this.topMenu = topMenu;
        this.tuneIcon = tuneIcon;
        this.tvBalance = tvBalance;
        this.tvBonus = tvBonus;
        this.tvTopTitle = tvTopTitle;
    }

    /**
     * Implementations store the model, set its dirty bit and request a rebind. The new bonus text
     * reaches the view later, in executeBindings, not during this call.
     */
    public abstract void setViewModel(tj.alif.mobi.home.ui.home.HomeViewModel viewModel);

    public static HomeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component from DataBindingUtil, so callers need not supply
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates home_fragment and returns the binding that DataBindingUtil
        // creates for it. The cast depends on that layout resolving to a HomeFragmentBinding
        // subclass. When attachToRoot is true, the inflated view is also added to root.
        return (HomeFragmentBinding) ViewDataBinding.inflateInternal(inflater, tj.alif.mobi.R.layout.home_fragment, root, attachToRoot, component);
    }
}
