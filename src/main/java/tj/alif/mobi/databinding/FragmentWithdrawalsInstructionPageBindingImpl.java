/*
 * Binds one instruction page layout: three child views are found by id into slots 1 to 3, and the
 * root is slot 0. The constructor hands all four to the base class. There are no variables or
 * observed fields, so the single dirty bit only records that a rebind was requested, and
 * executeBindings clears it without changing any view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tj.alif.mobi.R;

public class FragmentWithdrawalsInstructionPageBindingImpl extends FragmentWithdrawalsInstructionPageBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvPageTitle, 1);
        sViewsWithIds.put(R.ViewIds.ivPhone, 2);
        sViewsWithIds.put(R.ViewIds.ivCheck, 3);
    }

    public FragmentWithdrawalsInstructionPageBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 4 is the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalsInstructionPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: ivCheck reads slot 3 and tvPageTitle reads slot
        // 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // clParent is the root in slot 0; its tag is cleared before setRootTag tags the root with
        // this binding.
        this.clParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
