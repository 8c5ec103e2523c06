/*
 * Fills the cash-out limit bottom sheet binding from a six-slot array built by mapBindings. Slot 0
 * is the root ConstraintLayout, and slots 1 to 5 hold the ids listed in sViewsWithIds. The binding
 * observes nothing and takes no variables. mDirtyFlags only tracks whether a rebind is pending
 * between invalidateAll and executeBindings, which clears it and writes nothing to the views.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CashOutLimitBottomsheetBindingImpl extends CashOutLimitBottomsheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.dragger, 1);
        sViewsWithIds.put(R.ViewIds.ivIcon, 2);
        sViewsWithIds.put(R.ViewIds.tvLimitsTitle, 3);
        sViewsWithIds.put(R.ViewIds.tvLimitsDesk, 4);
        sViewsWithIds.put(R.ViewIds.btnShowMap, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CashOutLimitBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CashOutLimitBottomsheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds, not argument order: btnShowMap sits at slot 5 yet is the
        // first view argument, and tvLimitsDesk (slot 4) is passed before tvLimitsTitle (slot 3).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared, then setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts the object with a pending rebind, so hasPendingBindings stays true until the
        // scheduled executeBindings runs.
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
        // No variable is stored, and every id reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with the locked write in invalidateAll. A concurrent
        // invalidate either lands before this clear or sets the flag again after it, so a request
        // is never lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
