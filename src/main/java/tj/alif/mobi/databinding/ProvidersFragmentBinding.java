/*
 * Holds 29 views of the providers_fragment layout as public final fields, each set once in the
 * constructor. They include three RecyclerViews, a search EditText, a ShimmerFrameLayout, a
 * CoordinatorLayout root and a nested HomeMyHouseLayoutUzBinding for an included layout. inflate
 * builds the layout and returns the concrete binding that fills these fields. No data is bound
 * here; callers drive the views through the fields.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import tj.alif.mobi.R;

public abstract class ProvidersFragmentBinding extends ViewDataBinding {
    public final Button addFav;
    public final AppBarLayout appbar;
    public final CollapsingToolbarLayout collapseToolbar;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout constraintLayout12;
    public final LinearLayout containerEmptyIcon;
    public final ConstraintLayout emptyProviders;
    public final FrameLayout favContainer;
    public final LinearLayout favLayout;
    public final RecyclerView favRecycler;
    public final TextView favTitle;
    public final ConstraintLayout headerFavoriteEmpty;
    public final TextView homeEmptyFavoriteText;
    /**
     * The concrete class supplies this from slot 0 of its bindings array, making it the layout's
     * root view.
     */
    public final CoordinatorLayout homeLinearLayout;
    public final ImageView iconEmpty;
    public final RecyclerView itemRecyclerView;
    public final LinearLayout myHomeLayout;
    public final TextView myHomeTitle;
    public final FrameLayout myHouseContainer;
    /**
     * Unlike the other fields, this is a binding object, not a View. The concrete constructor
     * passes null when the included layout's root was not found, so callers must check it before
     * use.
     */
    public final HomeMyHouseLayoutUzBinding myHouseUz;
    public final Button offerButton;
    public final Button offerButtonInCV;
    public final CardView offerCV;
    public final TextView offerText;
    public final RecyclerView providersRecycler;
    public final EditText search;
    public final ShimmerFrameLayout shimmerLayout;
    public final Toolbar toolbar;
    public final TextView txtEmpty;
    /**
     * The 29 view arguments must arrive in this order; swapping two of the same type, such as the
     * three RecyclerViews, would compile but wire the wrong views.
     */
    public ProvidersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addFav, AppBarLayout appbar, CollapsingToolbarLayout collapseToolbar,
        ConstraintLayout constraintLayout, ConstraintLayout constraintLayout12,
        LinearLayout containerEmptyIcon, ConstraintLayout emptyProviders, FrameLayout favContainer,
        LinearLayout favLayout, RecyclerView favRecycler, TextView favTitle,
        ConstraintLayout headerFavoriteEmpty, TextView homeEmptyFavoriteText,
        CoordinatorLayout homeLinearLayout, ImageView iconEmpty, RecyclerView itemRecyclerView,
        LinearLayout myHomeLayout, TextView myHomeTitle, FrameLayout myHouseContainer,
        HomeMyHouseLayoutUzBinding myHouseUz, Button offerButton, Button offerButtonInCV,
        CardView offerCV, TextView offerText, RecyclerView providersRecycler, EditText search,
        ShimmerFrameLayout shimmerLayout, Toolbar toolbar, TextView txtEmpty
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFav = addFav;
        this.appbar = appbar;
        this.collapseToolbar = collapseToolbar;
        this.constraintLayout = constraintLayout;
        this.constraintLayout12 = constraintLayout12;
        this.containerEmptyIcon = containerEmptyIcon;
        this.emptyProviders = emptyProviders;
        this.favContainer = favContainer;
        this.favLayout = favLayout;
        this.favRecycler = favRecycler;
        this.favTitle = favTitle;
        this.headerFavoriteEmpty = headerFavoriteEmpty;
        this.homeEmptyFavoriteText = homeEmptyFavoriteText;
        this.homeLinearLayout = homeLinearLayout;
        this.iconEmpty = iconEmpty;
        this.itemRecyclerView = itemRecyclerView;
        this.myHomeLayout = myHomeLayout;
        this.myHomeTitle = myHomeTitle;
        this.myHouseContainer = myHouseContainer;
        this.myHouseUz = myHouseUz;
        this.offerButton = offerButton;
        this.offerButtonInCV = offerButtonInCV;
        this.offerCV = offerCV;
        this.offerText = offerText;
        this.providersRecycler = providersRecycler;
        this.search = search;
        this.shimmerLayout = shimmerLayout;
        this.toolbar = toolbar;
        this.txtEmpty = txtEmpty;
    }
    public static ProvidersFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default binding component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProvidersFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates providers_fragment under root. With attachToRoot true the view is added to
        // root; with false, root only supplies layout parameters.
        return ViewDataBinding.<ProvidersFragmentBinding>inflateInternal(inflater, R.layout.providers_fragment, root, attachToRoot, bindingComponent);
    }
}
