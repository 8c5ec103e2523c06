/*
 * Holds the typed views of the inline list item layout, one public final field per view, each set
 * once by the subclass constructor. Static inflate methods build the binding from
 * home_inline_list_item. No bound variables or setters are declared, so callers drive these views
 * directly through the fields.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeInlineListItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * addFav, card and topProviders are three separate CardViews. Each keeps its own handle, so
     * callers can switch between them.
     */
    public final androidx.cardview.widget.CardView addFav;
    public final androidx.cardview.widget.CardView card;
    public final android.widget.TextView favAccount;
    public final android.widget.FrameLayout frameIcons;
    /**
     * The item's icon and the three provider icons are CircleImageView instances from the
     * circleimageview library.
     */
    public final de.hdodenhof.circleimageview.CircleImageView icon;
    public final android.widget.ImageView iconPlus;
    public final de.hdodenhof.circleimageview.CircleImageView iconTopProviders1;
    public final de.hdodenhof.circleimageview.CircleImageView iconTopProviders2;
    public final de.hdodenhof.circleimageview.CircleImageView iconTopProviders3;
    public final android.widget.TextView itemLabel;
    public final android.widget.TextView itemLabelTopProviders;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout ripple;
    public final androidx.constraintlayout.widget.ConstraintLayout rippleTopProviders;
    public final androidx.cardview.widget.CardView topProviders;
    public final android.widget.FrameLayout wrapperFavorite;

    /**
     * The parameters must keep this order, because each one is stored in the field of the same
     * name. HomeInlineListItemBindingImpl passes 0 for _localFieldCount, since nothing is
     * observed.
     */
    public HomeInlineListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView addFav
        , androidx.cardview.widget.CardView card
        , android.widget.TextView favAccount
        , android.widget.FrameLayout frameIcons
        , de.hdodenhof.circleimageview.CircleImageView icon
        , android.widget.ImageView iconPlus
        , de.hdodenhof.circleimageview.CircleImageView iconTopProviders1
        , de.hdodenhof.circleimageview.CircleImageView iconTopProviders2
        , de.hdodenhof.circleimageview.CircleImageView iconTopProviders3
        , android.widget.TextView itemLabel
        , android.widget.TextView itemLabelTopProviders
        , android.widget.ProgressBar progressBar
        , androidx.constraintlayout.widget.ConstraintLayout ripple
        , androidx.constraintlayout.widget.ConstraintLayout rippleTopProviders
        , androidx.cardview.widget.CardView topProviders
        , android.widget.FrameLayout wrapperFavorite
    ) {
        // Java requires the super call to come first, so the base class receives the root and the
        // field count before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.addFav = addFav;
        this.card = card;
        this.favAccount = favAccount;
        this.frameIcons = frameIcons;
        this.icon = icon;
        this.iconPlus = iconPlus;
        this.iconTopProviders1 = iconTopProviders1;
        this.iconTopProviders2 = iconTopProviders2;
        this.iconTopProviders3 = iconTopProviders3;
        this.itemLabel = itemLabel;
        this.itemLabelTopProviders = itemLabelTopProviders;
        this.progressBar = progressBar;
        this.ripple = ripple;
        this.rippleTopProviders = rippleTopProviders;
        this.topProviders = topProviders;
        this.wrapperFavorite = wrapperFavorite;
    }

    public static HomeInlineListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeInlineListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates home_inline_list_item and returns its binding. The cast depends
        // on that layout resolving to this class, and attachToRoot decides whether the view is
        // added to root.
        return (HomeInlineListItemBinding) ViewDataBinding.inflateInternal(inflater, tj.alif.mobi.R.layout.home_inline_list_item, root, attachToRoot, component);
    }
}
