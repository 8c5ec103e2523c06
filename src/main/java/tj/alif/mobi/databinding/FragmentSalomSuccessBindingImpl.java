/*
 * Fills the success-screen binding from its inflated layout, a layout with no bound variables,
 * expressions or includes. The static block gives 10 ids slots 1 to 10, and the public constructor
 * has mapBindings fill 11 slots. The private constructor casts those slots into the superclass's
 * parameter order and keeps the root. invalidateAll sets mDirtyFlags to 0x1, hasPendingBindings
 * reports whether it is non-zero, and executeBindings only resets it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSalomSuccessBindingImpl extends FragmentSalomSuccessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags, so only plain views are mapped.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 stays reserved for the root; for example, view7 gets slot 1 and is passed as the
        // last super argument, typed as a plain View.
        sViewsWithIds.put(tj.alif.mobi.R.id.view7, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView15, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.salom_title, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView22, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView23, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView25, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView35, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.loadDocBtn, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView30, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.btn, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSalomSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSalomSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        // The root ConstraintLayout has no public field, so it is kept here and its plain tag is
        // cleared after mapping.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        0: null
    flag mapping end*/
}
