/*
 * Places the payment information row's views into the base class fields and otherwise does no
 * binding work. With no variables or expressions, executeBindings only clears the dirty flags. The
 * constructor's invalidateAll still schedules one pass, after which hasPendingBindings reports
 * false.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PaymentInformationItemBindingImpl extends PaymentInformationItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tvTitle, tvValue and line2 take slots 1 to 3 by id, and slot 0 is the root, found
        // through its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.tvTitle, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.tvValue, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.line2, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentInformationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentInformationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters run in the order line2, tvTitle, tvValue, so slot 3 is passed first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The single bit set here only makes hasPendingBindings true until the next executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting mDirtyFlags is all this pass does, and it is what lets hasPendingBindings turn
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
}
