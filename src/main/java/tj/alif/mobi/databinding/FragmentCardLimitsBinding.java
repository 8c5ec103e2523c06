/*
 * Holds public, final references to a layout's views: an AppBarLayout, a Toolbar, a
 * ConstraintLayout, an ImageView, two TextViews, a TabLayout and a ViewPager. A subclass finds
 * these views in the inflated layout and passes them in. The constructor stores them after handing
 * the binding component, root and local field count to ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCardLimitsBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView rightTxt;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    public FragmentCardLimitsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , ImageView icon
        , TextView rightTxt
        , TabLayout tabLayout
        , TextView title
        , Toolbar toolbar
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.constraintLayout2 = constraintLayout2;
        this.icon = icon;
        this.rightTxt = rightTxt;
        this.tabLayout = tabLayout;
        this.title = title;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
