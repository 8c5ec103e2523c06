/*
 * Holds five views of the provider_list_item layout as public final fields: a rate TextView, a
 * CircleImageView logo, two ImageViews and a title TextView. Callers fill them directly. Instances
 * come from inflate, which builds the layout and returns the concrete binding for it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;

public abstract class ProviderListItemBinding extends ViewDataBinding {
    public final TextView cashbackItemRate;
    public final CircleImageView logoCard;
    public final ImageView providerIcon;
    public final ImageView serviceIcon;
    public final TextView serviceTitle;
    /**
     * The order of the view arguments decides which view lands in which field, so a subclass must
     * pass them exactly in this order.
     */
    public ProviderListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cashbackItemRate, CircleImageView logoCard, ImageView providerIcon,
        ImageView serviceIcon, TextView serviceTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashbackItemRate = cashbackItemRate;
        this.logoCard = logoCard;
        this.providerIcon = providerIcon;
        this.serviceIcon = serviceIcon;
        this.serviceTitle = serviceTitle;
    }
    public static ProviderListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form using the default binding component held by
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProviderListItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // Inflates provider_list_item under root. With attachToRoot true the new view is added to
        // root; with false, root only supplies layout parameters.
        return ViewDataBinding.<ProviderListItemBinding>inflateInternal(inflater, R.layout.provider_list_item, root, attachToRoot, bindingComponent);
    }
}
