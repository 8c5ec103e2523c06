/*
 * Binds a transfer category list row to a model by writing its title into two text views and its
 * description into a third. setTransferCategory stores the model, sets dirty bit 0x1 under the
 * lock, notifies property 28 and requests a rebind. executeBindings then snapshots and clears the
 * flags and writes the texts when either the model bit or the root bit 0x2 is set. setVariable
 * routes only id 28 to that setter.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.core.model.transfer.UiTransferCategoryModel;

public class TransferCategoryListItemBindingImpl extends TransferCategoryListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image and info wrapper get ID slots 4 and 5. The three text views fill slots 1 to 3
        // and the root slot 0, so 6 slots are mapped.
        sViewsWithIds.put(tj.alif.mobi.R.id.transfer_category_img, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.info_wrapper, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TransferCategoryListItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransferCategoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order: the centered title from slot 2
        // first, and the image from slot 4 last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Tag clears follow the super call because these fields are assigned there.
        this.centeredTitleTv.setTag(null);
        this.itemTransferCategoryTitleTv.setTag(null);
        this.itemTransferSubTitleTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass after all fields and tags are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the root bit 0x2, replacing the all-ones starting value.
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
        // Only id 28 is routed to setTransferCategory. Any other id returns false, telling the
        // caller the variable was not handled.
        if (28 == variableId) {
            setTransferCategory((UiTransferCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTransferCategory(@Nullable UiTransferCategoryModel TransferCategory) {
        // The field is stored before the dirty bit is set, so the pass triggered below reads the
        // new model.
        this.mTransferCategory = TransferCategory;
        synchronized(this) {
            // ORs rather than overwrites, so a pending root bit survives. 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notification runs outside the lock, after the bit is recorded.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear are done together under the lock, so a setter call during the pass
        // leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transferCategoryTitle = null;
        UiTransferCategoryModel transferCategory = mTransferCategory;
        java.lang.String transferCategoryDescription = null;

        // After setTransferCategory on a clean binding, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so
        // the model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null model keeps both strings null, and null is then written to all three text
                // views.
                if (transferCategory != null) {
                    // read transferCategory.title
                    transferCategoryTitle = transferCategory.getTitle();
                    // read transferCategory.description
                    transferCategoryDescription = transferCategory.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both title views receive the same title string, and the subtitle view receives the
            // description.
            TextViewBindingAdapter.setText(this.centeredTitleTv, transferCategoryTitle);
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
