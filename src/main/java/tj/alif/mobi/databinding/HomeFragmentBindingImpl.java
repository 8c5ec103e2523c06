/*
 * Concrete binding for the home screen. It maps 33 views into an array, passes them to the base
 * class, wires the included balance shimmer layout as a child binding and keeps tvBonus in step
 * with the view model's bonus. Shared state is mDirtyFlags, guarded by synchronized(this).
 * setViewModel and child changes set bits in it, and executeBindings copies and clears them,
 * writes the text, then flushes the child. invalidateAll and hasPendingBindings also consult the
 * child, so a pending change in either one counts.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.BR;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 slots, indexes 0 to 32, the same count later passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        // The include sits inside slot 1, the collapsing toolbar layout, and places the binding
        // for balanse_shimmer_layout in slot 4. So bindings[4] already holds a binding object,
        // which is why the constructor casts it directly instead of wrapping a view.
        sIncludes.setIncludes(1, 
            new String[] {"balanse_shimmer_layout"},
            new int[] {4},
            new int[] {tj.alif.mobi.R.layout.balanse_shimmer_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 (swipeHome, ctLayout, tvBonus) and slot 4 (the include) have no id entry
        // here. Slot 3 holds a plain view that the constructor wraps with
        // AccountsShimmerPlaceholderBinding.bind.
        sViewsWithIds.put(tj.alif.mobi.R.id.accountsShimmer, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.collapse_toolbar, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.clTopData, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.line1, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.topMenu, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.menuIcon, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.bellIcon, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.notifyBadge, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.tuneIcon, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.line, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.chatIcon, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.clBalance, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.tvTopTitle, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.showBalanceLayout, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.showHideTxt, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.icHideBalance, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.balanceLoader, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.tvBalance, 22);
        sViewsWithIds.put(tj.alif.mobi.R.id.ivTopIcon, 23);
        sViewsWithIds.put(tj.alif.mobi.R.id.profileIcon, 24);
        sViewsWithIds.put(tj.alif.mobi.R.id.notificationIcon, 25);
        sViewsWithIds.put(tj.alif.mobi.R.id.notificationBadge, 26);
        sViewsWithIds.put(tj.alif.mobi.R.id.addCardLayout, 27);
        sViewsWithIds.put(tj.alif.mobi.R.id.addCardText, 28);
        sViewsWithIds.put(tj.alif.mobi.R.id.bottomLayout, 29);
        sViewsWithIds.put(tj.alif.mobi.R.id.rvTopItems, 30);
        sViewsWithIds.put(tj.alif.mobi.R.id.saveBtn, 31);
        sViewsWithIds.put(tj.alif.mobi.R.id.app_data_fragment, 32);
    }

    // bit 0x1: balanceShimmer, bit 0x2: viewModel, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, slot 0 for balanceShimmer in onFieldChange. The
        // arguments follow the base constructor's parameter order, not the slot order; for
        // example, accountsShimmer comes first but is slot 3.
        super(bindingComponent, root, 1
                , (bindings[3] != null) ? tj.alif.mobi.databinding.AccountsShimmerPlaceholderBinding.bind((android.view.View) bindings[3]) : null
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (androidx.fragment.app.FragmentContainerView) bindings[32]
                , (android.widget.ProgressBar) bindings[21]
                , (tj.alif.mobi.databinding.BalanseShimmerLayoutBinding) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.ImageView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[30]
                , (android.widget.Button) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (tj.alif.mobi.utils.SwipeRefreshLayoutCustom) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[17]
        );
        // Registers the included shimmer binding as a child of this one, so it is handled as part
        // of this layout.
        setContainedBinding(this.balanceShimmer);
        // The three views without ids are bound through tags, and those tags are cleared once
        // mapping has located them.
        this.ctLayout.setTag(null);
        this.swipeHome.setTag(null);
        this.tvBonus.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. executeBindings tests against the mask 0x6, so a full
            // rebind also re-reads the bonus.
            mDirtyFlags = 4L;
        }
        // The child binding is invalidated too; without this, its views would not be refreshed
        // along with this binding.
        balanceShimmer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included shimmer binding also counts, even when this binding's own
        // flags are 0.
        if (balanceShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and stores nothing, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.home.ui.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included shimmer binding. No other index is registered, so any
        // other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeBalanceShimmer((tj.alif.mobi.databinding.BalanseShimmerLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBalanceShimmer(tj.alif.mobi.databinding.BalanseShimmerLayoutBinding BalanceShimmer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false. That
        // bit lies outside the 0x6 mask, so it does not refresh tvBonus, although the child is
        // still flushed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(tj.alif.mobi.home.ui.home.HomeViewModel ViewModel) {
        // The model is stored before its bit is set, so a rebind triggered by the flag sees the
        // new value. notifyPropertyChanged informs listeners on this binding, and requestRebind
        // schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during this pass sets bits
        // for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBonus = null;
        tj.alif.mobi.home.ui.home.HomeViewModel viewModel = mViewModel;

        // 0x6 combines the view model bit 0x2 and the full-rebind bit 0x4. After setViewModel from
        // a clean state the flags are 0x2, and 0x2 & 0x6 = 2, so the bonus is read. After only a
        // shimmer change the flags are 0x1, and 0x1 & 0x6 = 0, so the text is left alone.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves viewModelBonus null, so tvBonus receives null text.
                if (viewModel != null) {
                    // read viewModel.bonus
                    viewModelBonus = viewModel.getBonus();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the read, so the text is written only when the bonus may have
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, viewModelBonus);
        }
        // The child's pending bindings run on every pass, whatever the flags, and after this
        // binding's own update.
        executeBindingsOn(balanceShimmer);
    }
}
