/*
 * Holds public, final references to a layout's views: an AppBarLayout, a Toolbar, a
 * ConstraintLayout, an ImageView, two TextViews and a RecyclerView. A subclass supplies the views
 * it found, and the constructor stores them after passing the component, root and local field
 * count to ViewDataBinding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentCardServicesBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout2;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView rightTxt;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    /**
     * FragmentCardServicesBindingImpl passes 0 for _localFieldCount. The views are stored
     * unchecked, so callers must supply non-null ones.
     */
    public FragmentCardServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appbar
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout2
        , ImageView icon
        , RecyclerView recyclerView
        , TextView rightTxt
        , TextView title
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.constraintLayout2 = constraintLayout2;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.rightTxt = rightTxt;
        this.title = title;
        this.toolbar = toolbar;
    }
}
