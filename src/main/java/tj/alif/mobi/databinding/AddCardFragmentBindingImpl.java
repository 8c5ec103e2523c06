/*
 * Resolves the add-card layout into a 17-slot array and wires the included app bar as a child
 * binding. It tracks pending work with dirty-flag bits: 0x1 marks a whole-object change reported
 * by the app bar, and 0x4 marks a full invalidation. executeBindings clears both together, then
 * lets the child run its own bindings. setViewModel only stores the reference and sets no flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;

public class AddCardFragmentBindingImpl extends AddCardFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 matches the array size: the root at slot 0, the include at slot 1 and fifteen
        // ID-mapped views in slots 2 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The include sits under the root (index 0) and fills slot 1 with a binding for
        // common_collapse_layout.
        sIncludes.setIncludes(0
            , new String[] {"common_collapse_layout"}
            , new int[] {1}
            , new int[] {tj.alif.mobi.R.layout.common_collapse_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.mainConstraint, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.loadingProgressBar, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardNumberTextInputLayout, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardNumber, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardScanner, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.scanCardImage, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textInputLayout3, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardHolder, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.counter, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textInputLayout5, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardExpiration, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textInputLayout4, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardCvc, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cvvHelpImg, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.addCardButton, 16);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public AddCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AddCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 declares one observed local field, the included app bar, which onFieldChange later
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // Registers commonAppbar as a child, so it is treated as part of this binding rather than
        // as a standalone one.
        setContainedBinding(this.commonAppbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well makes a full refresh cover the included layout too.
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
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are zero.
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable ID returns false, so callers can tell the variable does not belong to
        // this layout.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.card.AddCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(tj.alif.mobi.card.AddCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included app bar, is observed; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; a change to a single property of the
        // child returns false without marking this binding dirty.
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
        // Flags are cleared before delegating, so a change the child raises during its own
        // execution sets fresh bits rather than being wiped.
        executeBindingsOn(commonAppbar);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction onward.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
