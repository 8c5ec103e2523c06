/*
 * Fills the row's title and description from the TransactionLimits in mLimitsData whenever bit 0
 * or bit 1 of mDirtyFlags is set. The constructor ends with invalidateAll, which sets bit 1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then writes both
 * texts together. setVariable declines every id and onFieldChange reports no change, so only the
 * flags decide when a pass writes anything.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R.ViewIds;
import tj.alif.mobi.core.model.config.TransactionLimits;

public class LimitsListItemBindingImpl extends LimitsListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 10 hold views that have ids but no expressions. Slot 0 is the root, slot 1 is
        // limitTitle and slot 2 is description; these three are found by their binding tags.
        sViewsWithIds.put(ViewIds.amount, 3);
        sViewsWithIds.put(ViewIds.progress_layout, 4);
        sViewsWithIds.put(ViewIds.progressBarLimit, 5);
        sViewsWithIds.put(ViewIds.textView4, 6);
        sViewsWithIds.put(ViewIds.amountSpent, 7);
        sViewsWithIds.put(ViewIds.textView6, 8);
        sViewsWithIds.put(ViewIds.amountLeft, 9);
        sViewsWithIds.put(ViewIds.line, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LimitsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LimitsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[10]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Removes the binding tags that located these two views, once mapping is done.
        this.description.setTag(null);
        this.limitTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them. Bit 1 alone passes the 0x3 mask, so
                // the next pass rewrites both texts.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionLimits limitsData = mLimitsData;
        java.lang.String limitsDataDescription = null;
        java.lang.String limitsDataTitle = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so both getters
        // run when limitsData is set. If it is null, both strings stay null and both views are
        // emptied.
        if ((dirtyFlags & 0x3L) != 0) {



                if (limitsData != null) {
                    // read limitsData.description
                    limitsDataDescription = limitsData.getDescription();
                    // read limitsData.title
                    limitsDataTitle = limitsData.getTitle();
                }
        }
        // Both views are written in the same pass, so any change to the model rewrites the title
        // and the description together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, limitsDataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitTitle, limitsDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): limitsData
        flag 1 (0x2L): null
    flag mapping end*/
}
