/*
 * Builds the providers screen binding. The constructor maps the layout into a 37-slot array and
 * passes 29 views and one nested binding to the parent's fields. It wraps slot 3 and slots 4 to 10
 * in their own bindings when those views exist, then schedules one rebind. No variables exist, so
 * setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class ProvidersFragmentBindingImpl extends ProvidersFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views take slot 3 and slots 11 to 36. Slot 0 is the root, slots 1 and 2 are
        // containers whose tags are cleared, and slots 4 to 10 hold the seven placeholder roots
        // read by the constructor.
        sViewsWithIds.put(R.ViewIds.myHouseUz, 3);
        sViewsWithIds.put(R.ViewIds.appbar, 11);
        sViewsWithIds.put(R.ViewIds.collapse_toolbar, 12);
        sViewsWithIds.put(R.ViewIds.toolbar, 13);
        sViewsWithIds.put(R.ViewIds.constraintLayout, 14);
        sViewsWithIds.put(R.ViewIds.search, 15);
        sViewsWithIds.put(R.ViewIds.favLayout, 16);
        sViewsWithIds.put(R.ViewIds.favTitle, 17);
        sViewsWithIds.put(R.ViewIds.favContainer, 18);
        sViewsWithIds.put(R.ViewIds.favRecycler, 19);
        sViewsWithIds.put(R.ViewIds.headerFavoriteEmpty, 20);
        sViewsWithIds.put(R.ViewIds.addFav, 21);
        sViewsWithIds.put(R.ViewIds.homeEmptyFavoriteText, 22);
        sViewsWithIds.put(R.ViewIds.myHomeLayout, 23);
        sViewsWithIds.put(R.ViewIds.myHomeTitle, 24);
        sViewsWithIds.put(R.ViewIds.itemRecyclerView, 25);
        sViewsWithIds.put(R.ViewIds.providersRecycler, 26);
        sViewsWithIds.put(R.ViewIds.offerCV, 27);
        sViewsWithIds.put(R.ViewIds.offerText, 28);
        sViewsWithIds.put(R.ViewIds.offerButtonInCV, 29);
        sViewsWithIds.put(R.ViewIds.empty_providers, 30);
        sViewsWithIds.put(R.ViewIds.containerEmptyIcon, 31);
        sViewsWithIds.put(R.ViewIds.icon_empty, 32);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 33);
        sViewsWithIds.put(R.ViewIds.offerButton, 34);
        sViewsWithIds.put(R.ViewIds.constraintLayout12, 35);
        sViewsWithIds.put(R.ViewIds.shimmerLayout, 36);
    }
    // views
    private final android.widget.LinearLayout mboundView2;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView21;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView22;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView23;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView24;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView25;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView26;
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView27;

    private long mDirtyFlags = -1L;

    public ProvidersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 37 slots cover indexes 0 to 36; raising a slot number in sViewsWithIds beyond 36 would
        // require a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ProvidersFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, addFav comes
        // from slot 21, the CoordinatorLayout root from slot 0, and the nested binding from slot 3
        // or null if that slot is empty.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[1]
            , bindings[3] != null ? tj.alif.mobi.databinding.HomeMyHouseLayoutUzBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.EditText) bindings[15]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[36]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.TextView) bindings[33]
            );
        // The root and the container views at slots 1 and 2 have their tags cleared after mapping.
        this.homeLinearLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Each placeholder slot becomes a ShimmerPlaceholderLayoutBinding only when its view was
        // found; a missing view leaves the field null instead of failing inside bind.
        this.mboundView21 = bindings[4] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView22 = bindings[5] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.mboundView23 = bindings[6] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView24 = bindings[7] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView25 = bindings[8] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.mboundView26 = bindings[9] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.mboundView27 = bindings[10] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[10]) : null;
        this.myHouseContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit; hasPendingBindings reports true until executeBindings
                // resets it.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag under the lock is the whole rebind; no view in this layout is written
        // here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
