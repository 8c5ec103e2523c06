/*
 * Wires up the price filter bottom sheet's views without binding any data to them. The constructor
 * finds all twelve child views by id, passes them to the base class and starts a binding pass.
 * With no variables, the only state is a single dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it. All three access mDirtyFlags inside
 * synchronized(this).
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FilterBottomsheetLayoutBindingImpl extends FilterBottomsheetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Every child view is found by id, at slots 1 to 12. Slot 0 is the root, which mapBindings
        // fills from the root view itself.
        sViewsWithIds.put(R.id.price_filter_layout, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.constraintLayout3, 3);
        sViewsWithIds.put(R.id.textView53, 4);
        sViewsWithIds.put(R.id.from_price, 5);
        sViewsWithIds.put(R.id.from_price_view, 6);
        sViewsWithIds.put(R.id.constraintLayout4, 7);
        sViewsWithIds.put(R.id.to_price_title, 8);
        sViewsWithIds.put(R.id.to_price, 9);
        sViewsWithIds.put(R.id.to_price_view, 10);
        sViewsWithIds.put(R.id.save_price, 11);
        sViewsWithIds.put(R.id.filter_item_recyclerView, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    // Constructor
    public FilterBottomsheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FilterBottomsheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its base field expects. For example, slot 3 is
        // constraintLayout3, slot 12 is filterItemRecyclerView and slot 1 is priceFilterLayout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root carries a binding tag to clear, because every other view was found by its
        // id.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, because this layout has no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, or from any invalidateAll call, until
            // executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write into the views. The pass only clears the flag, which ends
            // the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
