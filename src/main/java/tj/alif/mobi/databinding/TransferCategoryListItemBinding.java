/*
 * Holds a transfer category list row's views: two title text views, a subtitle, an info wrapper
 * and an image, plus the mTransferCategory slot. The three-argument inflate supplies the default
 * binding component and forwards to the four-argument form. That form inflates
 * R.layout.transfer_category_list_item through inflateInternal and returns its binding.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel;

public abstract class TransferCategoryListItemBinding extends ViewDataBinding {

    /**
     * In the concrete binding this view receives the same title string as
     * itemTransferCategoryTitleTv.
     */
    @NonNull
    public final TextView centeredTitleTv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout infoWrapper;

    @NonNull
    public final TextView itemTransferCategoryTitleTv;
    
    @NonNull
    public final TextView itemTransferSubTitleTv;
    
    @NonNull
    public final ImageView transferCategoryImg;
    
    // variables
    @Nullable
    protected UiTransferCategoryModel mTransferCategory;

    public TransferCategoryListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView centeredTitleTv,
            androidx.constraintlayout.widget.ConstraintLayout infoWrapper,
            TextView itemTransferCategoryTitleTv, TextView itemTransferSubTitleTv,
            ImageView transferCategoryImg) {
        // The base class takes the local field count first. Each parameter is then stored in its
        // same-named field.
        super(_bindingComponent, _root, _localFieldCount);
        this.centeredTitleTv = centeredTitleTv;
        this.infoWrapper = infoWrapper;
        this.itemTransferCategoryTitleTv = itemTransferCategoryTitleTv;
        this.itemTransferSubTitleTv = itemTransferSubTitleTv;
        this.transferCategoryImg = transferCategoryImg;
    }

    @NonNull
    public static TransferCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TransferCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root. With false, root only supplies layout
        // params, as in LayoutInflater.
        return ViewDataBinding.<TransferCategoryListItemBinding>inflateInternal(inflater, R.layout.transfer_category_list_item, root, attachToRoot, component);
    }
}
