/*
 * Binds the confirmation layout, which includes the common toolbar. mapBindings fills sixteen
 * slots from the include table and the id table; slot 1 becomes the toolbar binding, which the
 * constructor registers as contained and which is tracked as local field 0. Invalidation, pending
 * checks and execution each pass through to the toolbar, so both bindings move together. A change
 * reported by the toolbar sets bit 0x1 and a full invalidation sets 0x2, and executeBindings
 * clears both before running the toolbar's bindings.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tj.alif.mobi.R;

public class FragmentWithdrawalsCashConfirmBindingImpl extends FragmentWithdrawalsCashConfirmBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // Declares one include inside slot 0, the root: the common_toolbar layout goes to slot 1,
        // so the id-mapped child views start at slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.tvAccountsTitle, 2);
        sViewsWithIds.put(R.ViewIds.rvAccounts, 3);
        sViewsWithIds.put(R.ViewIds.inlAmount, 4);
        sViewsWithIds.put(R.ViewIds.amount_withdrawals, 5);
        sViewsWithIds.put(R.ViewIds.siffix_amount, 6);
        sViewsWithIds.put(R.ViewIds.tvCommissionTitle, 7);
        sViewsWithIds.put(R.ViewIds.ProgressBarCommission, 8);
        sViewsWithIds.put(R.ViewIds.tvCommissionParent, 9);
        sViewsWithIds.put(R.ViewIds.tvCommission, 10);
        sViewsWithIds.put(R.ViewIds.ivTariffAndCommission, 11);
        sViewsWithIds.put(R.ViewIds.line3, 12);
        sViewsWithIds.put(R.ViewIds.tvСashBoxName, 13);
        sViewsWithIds.put(R.ViewIds.tvСashBoxAddress, 14);
        sViewsWithIds.put(R.ViewIds.btnConfirm, 15);
    }

    public FragmentWithdrawalsCashConfirmBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 16 is the highest slot, 15, plus one; the include table was created with the same size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentWithdrawalsCashConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed local field, the toolbar binding, which onFieldChange
        // receives as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.clParent.setTag(null);
        // Makes this binding the toolbar binding's container, so a rebind the toolbar requests is
        // passed up to this binding.
        setContainedBinding(this.commonAppbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before this binding requests its own rebind, so both are
        // dirty when the pass runs.
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are clear.
        if (commonAppbar.hasPendingBindings()) {
            return true;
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
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the toolbar marks this binding dirty; any other id returns false
            // and leaves the flags unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, so a change that arrives while the toolbar executes sets a
        // fresh bit instead of being erased.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
