/*
 * Fills the condition-selection binding from its inflated layout and chains the included
 * collapsing header's binding to this one. The static block puts common_collapse_layout at slot 1
 * inside the root and gives 20 ids slots 2 to 21. The public constructor has mapBindings fill 22
 * slots, and the private one casts them into the superclass's parameter order. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings also act on commonAppbar, and
 * onFieldChange turns a change reported for it into bit 0x1 of mDirtyFlags.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.BR;

public class FragmentSalomSelectConditionBindingImpl extends FragmentSalomSelectConditionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 slots: the root at 0, the included header at 1, and 20 views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The include inside slot 0 is inflated from common_collapse_layout, and its binding is
        // stored at slot 1, which the constructor casts to CommonCollapseLayoutBinding.
        sIncludes.setIncludes(0, 
            new String[] {"common_collapse_layout"},
            new int[] {1},
            new int[] {tj.alif.mobi.R.layout.common_collapse_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // titleTxt takes slot 2 yet is the last super argument, so slot numbers and parameter
        // order differ, and both must be kept in step with the superclass constructor.
        sViewsWithIds.put(tj.alif.mobi.R.id.titleTxt, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.condition_recyclerview, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.ic_arrow, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView36, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.comission, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.month_layout, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView41, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.payForMonth, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.next_payment_layout, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView4, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.nextPaymentDay, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.convertedAmountLayout, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView5, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.convertedAmount, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.currencyLayout, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView6, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.currency, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView46, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.amount, 20);
        // payViaSalomBtn holds slot 21, the highest, hence the array size of 22.
        sViewsWithIds.put(tj.alif.mobi.R.id.payViaSalomBtn, 21);
    }

    public FragmentSalomSelectConditionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSalomSelectConditionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0 for commonAppbar; bindings[0], the root
        // CoordinatorLayout, becomes mainConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's plain tag after mapping has read it; the root is reached through
        // mainConstraintLayout because this class has no separate field for it.
        this.mainConstraintLayout.setTag(null);
        // Makes the header binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(commonAppbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the header counts as pending here too.
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: with flags at 0, a header change whose fieldId equals BR._all ORs in 0x1, so
     * hasPendingBindings returns true until executeBindings resets the flags; any other fieldId
     * returns false and changes nothing.
     */
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
