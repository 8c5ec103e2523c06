/*
 * Fills the cash-out terminal bottom sheet binding from a twenty-slot array that mapBindings
 * builds by walking the root view. sViewsWithIds assigns each of nineteen ids a slot from 1 to 19,
 * and slot 0 is the root ConstraintLayout. The private constructor reorders those slots into the
 * superclass's alphabetical parameter list. The binding has no variables or observed fields, so
 * mDirtyFlags, set by invalidateAll and cleared by executeBindings, is its only state.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CashOutTerminalBottomsheetBindingImpl extends CashOutTerminalBottomsheetBinding  {

    /**
     * Null: no included layouts are mapped.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order of the ids in the layout, from viewDrag at 1 to btnShowMap at
     * 19.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.viewDrag, 1);
        sViewsWithIds.put(R.ViewIds.tvTerminalName, 2);
        sViewsWithIds.put(R.ViewIds.tvDayLimitTitle, 3);
        sViewsWithIds.put(R.ViewIds.tvDayLimit, 4);
        sViewsWithIds.put(R.ViewIds.tvTerminalWarnings, 5);
        sViewsWithIds.put(R.ViewIds.view, 6);
        sViewsWithIds.put(R.ViewIds.barrier, 7);
        sViewsWithIds.put(R.ViewIds.tvAddressTitle, 8);
        sViewsWithIds.put(R.ViewIds.tvAddress, 9);
        sViewsWithIds.put(R.ViewIds.tvLandMarkTitle, 10);
        sViewsWithIds.put(R.ViewIds.tvLandMark, 11);
        sViewsWithIds.put(R.ViewIds.tvWorkTimeTitle, 12);
        sViewsWithIds.put(R.ViewIds.tvWorkTime, 13);
        sViewsWithIds.put(R.ViewIds.view2, 14);
        sViewsWithIds.put(R.ViewIds.tvTerminalLimitTitle, 15);
        sViewsWithIds.put(R.ViewIds.tvTerminalLimit, 16);
        sViewsWithIds.put(R.ViewIds.tvAvailableBanknotesTitle, 17);
        sViewsWithIds.put(R.ViewIds.tvAvailableBanknotes, 18);
        sViewsWithIds.put(R.ViewIds.btnShowMap, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CashOutTerminalBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twenty slots: the root at 0 plus nineteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CashOutTerminalBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave that view. barrier (slot 7) is the
        // first view argument, tvTerminalName (slot 2) is the thirteenth, and viewDrag (slot 1) is
        // the last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked pending until the deferred executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
            // Nothing is stored for any id, and the call always reports true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the superclass, no observable field can call in here.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the pending flag is reset; no view is written.
            mDirtyFlags = 0;
        }
    }
}
