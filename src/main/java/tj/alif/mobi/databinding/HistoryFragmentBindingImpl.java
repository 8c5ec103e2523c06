/*
 * Concrete binding for the history list layout: it looks up each view with an id in one
 * mapBindings pass and passes them to the parent's constructor in its parameter order. A static
 * table assigns each id a slot from 1 to 22, with slot 0 holding the root LinearLayout, for 23
 * slots in all. The layout has no variables, so rebinding only sets and clears a dirty flag and
 * touches no view.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class HistoryFragmentBindingImpl extends HistoryFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Set to null in the static block because no included layouts are bound.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 22 are each used once; 22 plus the root slot gives the 23 passed to
        // mapBindings below.
        sViewsWithIds.put(R.ViewIds.app_bar_layout, 1);
        sViewsWithIds.put(R.ViewIds.history_layout, 2);
        sViewsWithIds.put(R.ViewIds.textView33, 3);
        sViewsWithIds.put(R.ViewIds.analytics, 4);
        sViewsWithIds.put(R.ViewIds.search_btn, 5);
        sViewsWithIds.put(R.ViewIds.txtMonitoring, 6);
        sViewsWithIds.put(R.ViewIds.viewDot, 7);
        sViewsWithIds.put(R.ViewIds.filter_recyclerView_wrapper, 8);
        sViewsWithIds.put(R.ViewIds.filter_recyclerView, 9);
        sViewsWithIds.put(R.ViewIds.appBarLayout2, 10);
        sViewsWithIds.put(R.ViewIds.layout, 11);
        sViewsWithIds.put(R.ViewIds.icBack, 12);
        sViewsWithIds.put(R.ViewIds.title, 13);
        sViewsWithIds.put(R.ViewIds.swipe_history, 14);
        sViewsWithIds.put(R.ViewIds.mainProgress, 15);
        sViewsWithIds.put(R.ViewIds.progress, 16);
        sViewsWithIds.put(R.ViewIds.nestedScrolview, 17);
        sViewsWithIds.put(R.ViewIds.recyclerView, 18);
        sViewsWithIds.put(R.ViewIds.empty_layout, 19);
        sViewsWithIds.put(R.ViewIds.empty_icon, 20);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 21);
        sViewsWithIds.put(R.ViewIds.in_button, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 23-slot array from the tree under root, using the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout. For example, search_btn maps to slot 5,
     * so bindings[5] is cast to ImageView and becomes searchBtn.
     */
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            );
        // Root slot 0 must be a LinearLayout or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set the flags to all ones, leaving them at 0x1 with
        // a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty bit is written under this object's lock, matching every other access
                // to the flags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores the id and value and returns true, since there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; hasPendingBindings then returns false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
