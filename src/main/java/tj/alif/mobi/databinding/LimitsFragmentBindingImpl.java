/*
 * Wires the limits screen, which has no variables: setVariable declines every id and
 * executeBindings only clears the flags and runs the toolbar binding. The static tables tell
 * mapBindings three things. An included common_toolbar layout sits inside view 1, and its binding
 * goes in slot 13. Slots 14 to 16 hold the shimmer layout, the list and the button. A toolbar
 * change arrives through onFieldChange as local field 0 and sets bit 0. invalidateAll sets bit 1
 * and cascades to the toolbar.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;
import tj.alif.mobi.R.ViewIds;

public class LimitsFragmentBindingImpl extends LimitsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 matches the bindings array size used in the constructor, slots 0 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The first argument is the index of the parent view holding the include, mboundView1. The
        // arrays give the include's tag name, its slot 13 and its layout id.
        sIncludes.setIncludes(1
            , new String[] {"common_toolbar"}
            , new int[] {13}
            , new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.parentShimmerLayout, 14);
        sViewsWithIds.put(ViewIds.limitsRecycler, 15);
        sViewsWithIds.put(ViewIds.raiseButton, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView210;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView23;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView24;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView25;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView26;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView27;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView28;
    @Nullable
    private final ShimmerPlaceholderLayoutBinding mboundView29;

    public LimitsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LimitsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, index 0, which onFieldChange treats as the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[14]
            , (android.widget.Button) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 3 to 12 are wrapped only when the view exists; a null slot leaves its field null.
        // The name suffixes do not follow slot order: mboundView210 reads slot 12, while
        // mboundView22 to mboundView29 read slots 4 to 11.
        this.mboundView21 = (bindings[3] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView210 = (bindings[12] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[12]) : null;
        this.mboundView22 = (bindings[4] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = (bindings[5] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView24 = (bindings[6] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView25 = (bindings[7] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView26 = (bindings[8] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView27 = (bindings[9] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView28 = (bindings[10] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.mboundView29 = (bindings[11] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[11]) : null;
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are
        // tied to this binding's pass.
        setContainedBinding(this.commonToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks full invalidation. The toolbar is invalidated as well, because
                // executeBindings runs it on each pass.
                mDirtyFlags = 0x2L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since this binding's pass is what
        // executes it.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only one, matching the count of 1 given to super.
            case 0
                : return onChangeCommonToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework the binding is dirty. A specific property id
            // returns false and leaves the flags unchanged.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared, but no bit selects any work; every pass simply runs
            // the toolbar.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
