/*
 * Gives typed access to the four views of the topup category item layout and inflates that layout
 * into a binding. The three-argument inflate fills in the default binding component and delegates
 * to the four-argument form. The concrete subclass supplies the views it finds in the inflated
 * tree, and this class only stores them in final fields.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TopupCategoryItemBinding extends ViewDataBinding {

    public final TextView commission;

    public final ImageView icon;

    public final TextView title;

    /**
     * Root view of the item layout; the implementation clears its tag right after the views are
     * looked up.
     */
    public final ConstraintLayout topupCategoryItem;

    public TopupCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView commission, ImageView icon, TextView title,
            ConstraintLayout topupCategoryItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commission = commission;
        this.icon = icon;
        this.title = title;
        this.topupCategoryItem = topupCategoryItem;
    }

    public static TopupCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the returned root gets layout params from the
        // parent but is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopupCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopupCategoryItemBinding>inflateInternal(inflater, R.layout.topup_category_item, root, attachToRoot, component);
    }
}
