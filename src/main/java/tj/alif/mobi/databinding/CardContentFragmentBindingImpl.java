/*
 * Binds the card content layout, which declares no variables or binding expressions of its own.
 * Its only dynamic part is the included common toolbar binding. Invalidation, the lifecycle owner,
 * pending-work checks and execution are all forwarded to that toolbar, and its changes are
 * recorded in mDirtyFlags. Seven tagged views are wrapped in ShimmerPlaceholderLayoutBinding when
 * present, and nothing else is done with them here.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class CardContentFragmentBindingImpl extends CardContentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the SwipeRefreshLayoutCustom root, 1 and 2 are tagged containers, 3 to 9
        // are the placeholder views, 10 is the toolbar include placed inside slot 1, and 11 to 20
        // are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {10},
            new int[] {R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.cardsViewPager, 11);
        sViewsWithIds.put(R.ViewIds.empty_layout, 12);
        sViewsWithIds.put(R.ViewIds.empty_icon, 13);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 14);
        sViewsWithIds.put(R.ViewIds.shimmerLayout, 15);
        sViewsWithIds.put(R.ViewIds.cardRecycler, 16);
        sViewsWithIds.put(R.ViewIds.orderVisa, 17);
        sViewsWithIds.put(R.ViewIds.visaImage, 18);
        sViewsWithIds.put(R.ViewIds.visaNextIcon, 19);
        sViewsWithIds.put(R.ViewIds.visaDescription, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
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
    private long mDirtyFlags = -1L;

    public CardContentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardContentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: id 0, the toolbar binding, as handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[15]
            , (tj.alif.mobi.utils.SwipeRefreshLayoutCustom) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            );
        // The toolbar binding is marked as contained here, so each lifecycle call below is passed
        // on to it.
        setContainedBinding(this.commonAppbar);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // A slot is null when mapBindings found no view for it, and the field then stays null, so
        // any later use must check it.
        this.mboundView21 = (bindings[3] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView22 = (bindings[4] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView23 = (bindings[5] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView24 = (bindings[6] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView25 = (bindings[7] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView26 = (bindings[8] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView27 = (bindings[9] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.swipeCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No expression depends on these bits; 0x4 only marks the binding as pending until
                // the next executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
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
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The toolbar is a separate binding, so it needs the lifecycle owner set on it as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0 exists; any other id is reported as no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 only matters through the nonzero check in hasPendingBindings;
                    // executeBindings never tests individual bits.
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is enough because no view property depends on a variable; the toolbar
        // then runs its own bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonAppbar);
    }
}
