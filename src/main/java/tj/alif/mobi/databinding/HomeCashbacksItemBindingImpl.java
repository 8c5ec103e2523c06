/*
 * Binds the cashback item layout, a CardView root holding one ImageView that is found by its id
 * and passed to the base class. No variables are bound, so the dirty-flag cycle only records that
 * a rebind was requested and then clears that record.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class HomeCashbacksItemBindingImpl extends HomeCashbacksItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is the array index that the constructor casts to ImageView. The root takes slot 0
        // and has no id entry, so mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.cashBackImage, 1);
    }

    private final androidx.cardview.widget.CardView mboundView0;

    private long mDirtyFlags = -1L;

    public HomeCashbacksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeCashbacksItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );

        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root card's tag is cleared after mapping and before setRootTag links this binding to
        // the root.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because no expressions are bound, and executeBindings only resets
            // it to 0.
            mDirtyFlags = 1L;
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

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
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
}
