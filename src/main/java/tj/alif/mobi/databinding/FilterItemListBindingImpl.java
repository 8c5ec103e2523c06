/*
 * Binds one row of the filter list by writing an ItemsModel's name into filterItem. setItemData
 * stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the instance lock, then writes the name when
 * either bit is set. mDirtyFlags is the state these methods share, and each of them accesses it
 * inside synchronized(this).
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FilterItemListBindingImpl extends FilterItemListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by id, at slot 2. Slot 0, the root, and slot 1, the name text,
        // are found by their binding tags.
        sViewsWithIds.put(R.id.filter_icon, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    // Constructor
    public FilterItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the bound name view and the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes filterIcon and slot 1 becomes filterItem, matching the base constructor's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // filterItem is already assigned by the base constructor, so its tag can be cleared before
        // boundView0 is set.
        this.filterItem.setTag(null);
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with the catch-all 0x2, which executeBindings
                // still picks up through its 0x3 mask.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id for itemData. Any other id is ignored, and false is returned.
        if (17 == variableId) {
            setItemData((tj.alif.mobi.history.ItemsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemData(@Nullable tj.alif.mobi.history.ItemsModel ItemData) {
        this.mItemData = ItemData;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and any pending 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one lock means a setItemData call arriving
            // mid-pass sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataName = null;
        tj.alif.mobi.history.ItemsModel itemData = mItemData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the name null, so the text is cleared rather than kept from
                // a reused row.
                if (itemData != null) {
                    // read itemData.name
                    itemDataName = itemData.getName();
                }
        }
        // Example: setItemData alone leaves the flags at 0x1, and 0x1 & 0x3 is non-zero, so
        // filterItem gets the model's name.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterItem, itemDataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemData
        flag 1 (0x2L): null
    flag mapping end*/
}
