/*
 * Concrete binding for the international-card layout. Eight ID-mapped views plus the root fill a
 * 9-slot array whose entries are cast into the parent's fields. With no includes and no observed
 * fields, onFieldChange always returns false. A rebind only clears the 0x2 flag that invalidateAll
 * sets.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;

public class AddInternationalCardFragmentBindingImpl extends AddInternationalCardFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because the root always occupies slot 0 of the bindings array.
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.constraintLayoutToolbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.appbar_toolbar, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.backwardIv, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView10, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.constraintForms, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.enterPromoCodeLabel, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.pickCountrySpinner, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.nextButton, 8);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AddInternationalCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus eight mapped views, so it must grow whenever an ID is added to the
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AddInternationalCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields; each cast must match the view type in the layout, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Spinner) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The root has no public field, so it is held privately here and its tag cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to zero.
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
        // Accepts a value only under BR.viewModel; a value of another type under that ID throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.card.AddInternationalCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(tj.alif.mobi.card.AddInternationalCardViewModel ViewModel) {
        // Stores the reference without setting a dirty flag or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a rebind counts as pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
