/*
 * Holds the four view references of a transfer category row and the mTransferCategory slot, which
 * the concrete binding reads to write the title and subtitle. Views arrive once through the
 * constructor. This class declares no inflate helpers and no setter for the model.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel;

public abstract class TransferCategoryItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView commissionInfoAlertIv;

    @NonNull
    public final TextView itemTransferCategoryTitleTv;
    
    @NonNull
    public final TextView itemTransferSubTitleTv;
    
    @NonNull
    public final View view4;
    
    // variables
    @Nullable
    protected UiTransferCategoryModel mTransferCategory;

    public TransferCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView commissionInfoAlertIv, TextView itemTransferCategoryTitleTv,
            TextView itemTransferSubTitleTv, View view4) {
        // The base class takes the local field count first. Each view parameter is then stored in
        // its same-named field.
        super(_bindingComponent, _root, _localFieldCount);
        this.commissionInfoAlertIv = commissionInfoAlertIv;
        this.itemTransferCategoryTitleTv = itemTransferCategoryTitleTv;
        this.itemTransferSubTitleTv = itemTransferSubTitleTv;
        this.view4 = view4;
    }

}
