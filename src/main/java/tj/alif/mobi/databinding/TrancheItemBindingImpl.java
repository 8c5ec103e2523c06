/*
 * Binds the tranche item layout's views to fields without any data expressions. The constructor
 * resolves the eleven ID-bearing views and the root card through mapBindings and hands them to the
 * superclass. Dirty-flag state is guarded by this object's lock: invalidateAll sets the single
 * root bit and requests a rebind, hasPendingBindings reads that bit, and executeBindings only
 * clears it, since no view is written. onFieldChange reports no observed fields.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TrancheItemBindingImpl extends TrancheItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view ID to its slot in the bindings array. Slot 0 is left for the root card,
        // so mapBindings needs 12 slots (0 to 11).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.installmentId, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.installmentExpiration, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.expirationTitle, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.view, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.productName, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.amountIndicator, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.installAmountTitle, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.balanceAmountTitle, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.paidAmount, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.unpaidAmount, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentACTV, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootCardView;

    public TrancheItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 12-slot array filled from the ID map
        // above, and the private constructor consumes that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TrancheItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. Views are passed in the superclass's
        // parameter order, not slot order: the progress bar from slot 6 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.rootCardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag mapBindings read on the root card, so the tag no longer carries binding
        // data.
        this.rootCardView.setTag(null);
        // The root is tagged with this binding before invalidateAll, so the first rebind finds a
        // fully wired object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, dropping the all-ones starting value to 0x1, the
                // root bit and the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        // Queues a pass that will call executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones value a new object starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views. Clearing the flags is all a pass does, and
            // it makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): root
    flag mapping end*/
}
