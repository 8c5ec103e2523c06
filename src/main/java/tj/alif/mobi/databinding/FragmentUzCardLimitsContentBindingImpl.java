/*
 * Binds the card limits layout, which has no variables. mapBindings fills an eleven-slot array;
 * the shimmer container and the list go to the base class, two LinearLayouts are kept privately,
 * and slots 2 to 8 each become a ShimmerPlaceholderLayoutBinding. The dirty flags only record
 * whether a rebind was requested, and executeBindings clears them without updating any view.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentUzCardLimitsContentBindingImpl extends FragmentUzCardLimitsContentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 9 and 10 are found by id. The array length 11 passed to mapBindings is the
     * highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.parentShimmerLayout, 9);
        sViewsWithIds.put(R.ViewIds.limitsRecycler, 10);
    }

    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * These seven placeholder bindings are not registered as contained bindings, so invalidateAll,
     * hasPendingBindings and executeBindings here never reach them.
     */
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView11;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView12;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView13;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView14;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView15;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView16;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView17;

    public FragmentUzCardLimitsContentBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUzCardLimitsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list comes from slot 10 and the shimmer container from slot 9, matching the ids in
        // the static table.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            );
        // Slots 0 and 1 are the root and its first LinearLayout; their tags are cleared once the
        // array is filled.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 to 8 are not in sViewsWithIds. A null slot leaves its field null, so code using
        // mboundView11 to mboundView17 must check for null.
        this.mboundView11 = (bindings[2] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView12 = (bindings[3] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, bit 0x1 is the only flag and stands for a full rebind.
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
        // No local fields are observed (the count is 0 in the constructor), so every change is
        // ignored.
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
