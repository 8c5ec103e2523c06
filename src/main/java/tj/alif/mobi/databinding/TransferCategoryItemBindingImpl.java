/*
 * Binds a transfer category row's title and subtitle text from mTransferCategory. The constructor
 * maps five slots, passes four views to the superclass and queues a first pass. executeBindings
 * snapshots and clears the dirty flags under the lock, then, when either the model bit or the root
 * bit is set, reads the title and description and writes them with TextViewBindingAdapter.setText.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel;

public class TransferCategoryItemBindingImpl extends TransferCategoryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon and view4 have ID slots, 3 and 4. The two text views sit in slots 1 and 2
        // and the root in slot 0, giving 5 slots.
        sViewsWithIds.put(tj.alif.mobi.R.id.commissionInfoAlertIv, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.view4, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TransferCategoryItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransferCategoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // The text views are reached through the superclass fields, so their tags can only be
        // cleared after the super call has assigned them.
        this.itemTransferCategoryTitleTv.setTag(null);
        this.itemTransferSubTitleTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which fills the texts from whatever mTransferCategory holds at
        // that time.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the root bit 0x2. executeBindings' 0x3 mask still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock. A bit set while the pass runs
            // therefore stays pending for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferCategoryTitle = null;
        UiTransferCategoryModel transferCategory = mTransferCategory;
        java.lang.String transferCategoryDescription = null;

        // The mask 0x3 covers the model bit 0x1 and the root bit 0x2. After invalidateAll,
        // dirtyFlags is 0x2 and 0x2 & 0x3 = 0x2, so the texts are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both strings null, and null is then passed to setText for
                // both views.
                if (transferCategory != null) {
                    // read transferCategory.title
                    transferCategoryTitle = transferCategory.getTitle();
                    // read transferCategory.description
                    transferCategoryDescription = transferCategory.getDescription();
                }
        }
        // Uses the same mask as the read step, so views are written only in a pass that read the
        // values.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.itemTransferCategoryTitleTv, transferCategoryTitle);
            TextViewBindingAdapter.setText(this.itemTransferSubTitleTv, transferCategoryDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transferCategory
        flag 1 (0x2L): root
    flag mapping end*/
}
