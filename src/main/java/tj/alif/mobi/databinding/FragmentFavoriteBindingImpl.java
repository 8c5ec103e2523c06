/*
 * Builds the favorites-screen binding from an inflated view tree. mapBindings fills a 20-entry
 * array using the id table, and the constructor casts the slots into the parent's fields and its
 * own. No layout is included and no field is observed, so the dirty flags only record that a
 * first, empty pass is pending. The flags start with every bit set, invalidateAll sets the single
 * mapped flag, and executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

@SuppressWarnings("unchecked")
public class FragmentFavoriteBindingImpl extends FragmentFavoriteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include to map.
        sIncludes = null;
        // Maps view ids to slots 9 through 19, after the root, the container and the placeholders
        // in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.topLayout, 9);
        sViewsWithIds.put(R.ViewIds.icBack, 10);
        sViewsWithIds.put(R.ViewIds.rightTxt, 11);
        sViewsWithIds.put(R.ViewIds.linearFavEmpty, 12);
        sViewsWithIds.put(R.ViewIds.empty_icon, 13);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 14);
        sViewsWithIds.put(R.ViewIds.addFav, 15);
        sViewsWithIds.put(R.ViewIds.in_button, 16);
        sViewsWithIds.put(R.ViewIds.favoritesList_id, 17);
        sViewsWithIds.put(R.ViewIds.shimmer, 18);
        sViewsWithIds.put(R.ViewIds.saveBtn, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because the constructor binds a slot only when mapBindings filled it.
     */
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
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView17;

    public FragmentFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the slot count, one more than the highest slot, 19, used for saveBtn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed local fields. Each cast reads the slot recorded for
        // that id; for example, addFav comes from slot 15 and topLayout from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout gave this view so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 2 to 8 feed the fields suffixed 11 to 17. Each slot is wrapped with
        // ShimmerPlaceholderLayoutBinding.bind only when present and is otherwise left null.
        this.mboundView11 = (bindings[2] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[2]) : null;
        this.mboundView12 = (bindings[3] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView13 = (bindings[4] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView14 = (bindings[5] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[5]) : null;
        this.mboundView15 = (bindings[6] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[6]) : null;
        this.mboundView16 = (bindings[7] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[7]) : null;
        this.mboundView17 = (bindings[8] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[8]) : null;
        // Tags root with this binding so that DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Called after every field is assigned, so that a binding pass is pending before first
        // use.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, which per the mapping has no variable behind it; it only marks
                // that a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, the binding's own flags alone decide the answer.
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
        // There are no observed fields, so no id matches and every change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so the pass only resets the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
