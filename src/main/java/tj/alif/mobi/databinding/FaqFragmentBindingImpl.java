/*
 * Concrete binding for the FAQ screen. It maps 13 slots of the layout: the root, a
 * CoordinatorLayout, a LinearLayout holding up to seven shimmer placeholder rows, the included
 * toolbar, the shimmer container and the list. The toolbar is a child binding, so invalidation,
 * pending checks, lifecycle owner and rebinds are all passed on to it. Changes the toolbar reports
 * as field 0 mark this binding dirty. The view model is stored but not bound, so a rebind only
 * clears flags and runs the toolbar's bindings.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;
import tj.alif.mobi.help.FaqViewModel;

public class FaqFragmentBindingImpl extends FaqFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot count 13 matches the mapBindings call below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1, the common_toolbar layout is included and its binding goes
        // into slot 10.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {10},
            new int[] {R.layout.common_toolbar});
        // Slots 11 and 12 hold the shimmer container and the list; slots 0 to 9 are found without
        // ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.shimmerLayout, 11);
        sViewsWithIds.put(R.ViewIds.faqRecycler, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Bound from slots 3 to 9 only when the layout has a view in that slot; a missing view leaves
     * the matching field null.
     */
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView23;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView24;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView25;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView26;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView27;

    public FaqFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 13 slots, creating the toolbar's child binding for slot 10 from the include rules.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FaqFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the toolbar binding, which is what
        // onFieldChange checks.
        super(bindingComponent, root, 1
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            );
        // Links the toolbar binding as a child so its rebinds are driven from this binding.
        setContainedBinding(this.commonAppbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // bind is called only for a non-null view, so a shorter placeholder list produces nulls
        // rather than an exception.
        this.mboundView21 = bindings[3] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = bindings[4] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = bindings[5] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView24 = bindings[6] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView25 = bindings[7] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView26 = bindings[8] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView27 = bindings[9] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit; bit 0x1 is kept for toolbar changes.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so it rebinds fully alongside this binding.
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the toolbar has pending work, even if this binding's own flags are
        // zero.
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is handled; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((FaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FaqViewModel ViewModel) {
        // Stores the model only; no dirty bit or rebind follows, since nothing in this binding
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; any other field id is ignored and reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding commonAppbar, int fieldId) {
        // Only a change with field id 0 on the toolbar sets bit 0x1 and returns true; other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the toolbar too, so any lifecycle-aware data the toolbar binds
        // observes the same owner.
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions of this binding depend on the flags, so they are just cleared.
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run as part of this rebind.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
