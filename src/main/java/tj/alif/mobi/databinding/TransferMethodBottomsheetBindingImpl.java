/*
 * Finds the bottom sheet's title and list views in the inflated tree and passes them to the base
 * class. With no variables or observed fields, its binding cycle only records whether a first pass
 * is pending. mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, and
 * indexes 1 and 2 come from the ids in sViewsWithIds. invalidateAll sets the single flag and
 * requests a rebind, and executeBindings only clears it again.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class TransferMethodBottomsheetBindingImpl extends TransferMethodBottomsheetBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.bottomsheet_title, 1);
        sViewsWithIds.put(R.ViewIds.bottom_sheet_recycleview, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransferMethodBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TransferMethodBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, in line with onFieldChange, which returns false for every call.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so no id is set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
