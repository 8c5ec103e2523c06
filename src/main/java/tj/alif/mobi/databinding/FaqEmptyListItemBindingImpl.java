/*
 * Concrete binding for the empty FAQ row. It finds the title view and the root ConstraintLayout by
 * slot number. It accepts a FaqPayload through setVariable, but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.FaqPayload;

public class FaqEmptyListItemBindingImpl extends FaqEmptyListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the title; slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.listTitle, 1);
    }
    /**
     * The root ConstraintLayout has no id in sViewsWithIds, so it is held here from slot 0 rather
     * than as a public field.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaqEmptyListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FaqEmptyListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // Takes the root from slot 0 and clears its tag before setRootTag stores this binding on
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit here; any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id leaves the binding unchanged and returns
        // false so the caller can tell it was not handled.
        if (11 == variableId) {
            setFaqData((FaqPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqData(@Nullable FaqPayload FaqData) {
        // Stores the payload only: no dirty bit is set and no rebind is requested, and
        // executeBindings does not read mFaqData.
        this.mFaqData = FaqData;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
