/*
 * Finds the cash-back screen's views, wires up its nested bindings and drives their rebinding; no
 * layout variables are stored. mapBindings fills a 32-slot array. Slot 0 is the root and slot 1 a
 * LinearLayout. Slot 2 is the layout holding a no-data include, whose binding lands in slot 9.
 * Slots 3 to 8 hold views that are each wrapped as a shimmer placeholder binding, and slots 10 to
 * 31 hold the views listed by id. mDirtyFlags, guarded by the instance lock, uses bit 0 for
 * changes reported by the no-data binding and bit 2 for a full refresh. executeBindings clears
 * both and runs the no-data binding's pending work.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCashBackBindingImpl extends FragmentCashBackBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 32 must match the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
        // The nodata_layout include inside slot 2 gets its binding placed in slot 9, which the
        // constructor passes on as noCashBacks.
        sIncludes.setIncludes(2, 
            new String[] {"nodata_layout"},
            new int[] {9},
            new int[] {tj.alif.mobi.R.layout.nodata_layout});
        // Covers slots 10 to 31, for example R.id.recyclerView to slot 30, which is cast to
        // RecyclerView below; slots 3 to 8 appear in neither table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.content, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.appbar, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar_cashback, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.search_btn, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.cash_back_title, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.layout_region, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.region, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.icon_down, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar_title, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar_icon, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.layout_empty, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.empty_icon, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.view_pager, 22);
        sViewsWithIds.put(tj.alif.mobi.R.id.tablayout, 23);
        sViewsWithIds.put(tj.alif.mobi.R.id.shadow, 24);
        sViewsWithIds.put(tj.alif.mobi.R.id.shimmerLayout, 25);
        sViewsWithIds.put(tj.alif.mobi.R.id.app_bar_layout, 26);
        sViewsWithIds.put(tj.alif.mobi.R.id.search_toolbar, 27);
        sViewsWithIds.put(tj.alif.mobi.R.id.search_edt, 28);
        sViewsWithIds.put(tj.alif.mobi.R.id.icon_close, 29);
        sViewsWithIds.put(tj.alif.mobi.R.id.recyclerView, 30);
        sViewsWithIds.put(tj.alif.mobi.R.id.shadow1, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView11;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView12;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView13;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView14;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView15;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView16;

    public FragmentCashBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs once before the private constructor, so every field reads from the same
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentCashBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, handled as slot 0 by onFieldChange. The casts follow the
        // superclass parameter order, so slot 26 becomes appBarLayout and slot 11 becomes appbar.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[26]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (tj.alif.mobi.databinding.NodataLayoutBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[31]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[25]
            , (com.google.android.material.tabs.TabLayout) bindings[23]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3 to 8 hold views rather than bindings. Each present view is bound as its own
        // ShimmerPlaceholderLayoutBinding, and an empty slot yields null instead of calling bind.
        this.mboundView11 = bindings[3] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView14 = bindings[6] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView15 = bindings[7] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView16 = bindings[8] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        // Makes noCashBacks a contained binding, so this binding drives its rebinding.
        setContainedBinding(this.noCashBacks);
        // searchLayout carried a tag because it holds the include; the tag is cleared once mapping
        // is done.
        this.searchLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x4 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the full-refresh flag; plain assignment drops bit 0 because a
                // full rebind also reruns the no-data binding.
                mDirtyFlags = 0x4L;
        }
        // Marks the nested binding dirty too, so the full refresh reaches it.
        noCashBacks.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the no-data binding counts as pending here.
        if (noCashBacks.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists; any other slot returns false and leaves the flags alone.
                return onChangeNoCashBacks((tj.alif.mobi.databinding.NodataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoCashBacks(tj.alif.mobi.databinding.NodataLayoutBinding NoCashBacks, int fieldId) {
        // Worked case: after invalidateAll the flags are 0x4, a field-0 change from the no-data
        // binding ORs in 0x1 to give 0x5, and executeBindings then resets them to 0. Other field
        // ids return false.
        if (fieldId == 0) {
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
            // Cleared under the lock before work starts, so a change arriving mid-rebind sets a
            // fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Rebinds the nested no-data binding right away instead of waiting for its own frame.
        executeBindingsOn(noCashBacks);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noCashBacks
        flag 2 (0x4L): null
    flag mapping end*/
}
