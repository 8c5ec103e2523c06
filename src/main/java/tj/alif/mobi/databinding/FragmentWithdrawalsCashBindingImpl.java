/*
 * Binds the cash withdrawal layout: ten child views are found by id into slots 1 to 10, and the
 * root takes slot 0. The constructor hands them to the base class in the base class's parameter
 * order. There are no variables or observed fields, so the dirty flag only records a pending
 * rebind, which executeBindings clears without touching any view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tj.alif.mobi.R;

public class FragmentWithdrawalsCashBindingImpl extends FragmentWithdrawalsCashBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers decide which array entry each field receives, so changing one means
     * changing the matching cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvAccountsTitle, 1);
        sViewsWithIds.put(R.ViewIds.rvAccounts, 2);
        sViewsWithIds.put(R.ViewIds.tvLimitsDescParent, 3);
        sViewsWithIds.put(R.ViewIds.tvLimitsDesc, 4);
        sViewsWithIds.put(R.ViewIds.llActions, 5);
        sViewsWithIds.put(R.ViewIds.cvManual, 6);
        sViewsWithIds.put(R.ViewIds.ivHeart, 7);
        sViewsWithIds.put(R.ViewIds.clMap, 8);
        sViewsWithIds.put(R.ViewIds.ivLocation, 9);
        sViewsWithIds.put(R.ViewIds.btnScanner, 10);
    }

    public FragmentWithdrawalsCashBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalsCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parameter order, not the slot order: btnScanner comes first but
        // reads slot 10, and clParent reads slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // clParent is the root, so its tag is cleared before setRootTag tags the root with this
        // binding.
        this.clParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so no id is set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
