/*
 * Fills the cashback home item binding from a three-slot array built by mapBindings. The root
 * ConstraintLayout in slot 0 doubles as the cashBackLayout field, so no separate root field is
 * kept. The binding takes no variables and observes nothing; mDirtyFlags is set by invalidateAll
 * and cleared by executeBindings, which writes nothing to the views.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CashbackHomeItemBindingImpl extends CashbackHomeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.cashback_item_image, 1);
        sViewsWithIds.put(R.ViewIds.cashBack_show_more, 2);
    }

    /**
     * Overwritten by the constructor's invalidateAll before any read.
     */
    private long mDirtyFlags = -1L;

    public CashbackHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CashbackHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and becomes cashBackLayout. The show-more text sits at slot 2 but is
        // the second view argument, ahead of the image at slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The tag is cleared through the inherited field because the root has no field of its own
        // here.
        this.cashBackLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses 0x2 as its pending value; any nonzero value makes
                // hasPendingBindings return true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state; no view changes.
            mDirtyFlags = 0;
        }
    }
}
