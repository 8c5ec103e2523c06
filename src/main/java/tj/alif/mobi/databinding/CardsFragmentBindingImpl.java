/*
 * Wires a fixed set of views from the cards screen layout into a data-binding object that takes no
 * variables and watches no observable fields. The public constructor asks mapBindings to walk the
 * root view and fill a 21-slot array, using sViewsWithIds to decide which view id lands in which
 * slot. The private constructor then hands those slots to the superclass in that class's own
 * parameter order. mDirtyFlags is the only mutable state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without writing anything to the
 * views.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class CardsFragmentBindingImpl extends CardsFragmentBinding  {

    /**
     * Null means this layout maps no included layouts, so mapBindings only resolves plain view
     * ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
     * twenty ids use slots 1 to 20.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.cardRecycler, 1);
        sViewsWithIds.put(R.ViewIds.footer, 2);
        sViewsWithIds.put(R.ViewIds.layoutAlifCardDesc, 3);
        sViewsWithIds.put(R.ViewIds.orderVisa, 4);
        sViewsWithIds.put(R.ViewIds.visaImage, 5);
        sViewsWithIds.put(R.ViewIds.visaNextIcon, 6);
        sViewsWithIds.put(R.ViewIds.visaDescription, 7);
        sViewsWithIds.put(R.ViewIds.view12, 8);
        sViewsWithIds.put(R.ViewIds.order_layout, 9);
        sViewsWithIds.put(R.ViewIds.textView51, 10);
        sViewsWithIds.put(R.ViewIds.textView53, 11);
        sViewsWithIds.put(R.ViewIds.virtualOrderDebet, 12);
        sViewsWithIds.put(R.ViewIds.view11, 13);
        sViewsWithIds.put(R.ViewIds.order_salom_layout, 14);
        sViewsWithIds.put(R.ViewIds.textView56, 15);
        sViewsWithIds.put(R.ViewIds.textView57, 16);
        sViewsWithIds.put(R.ViewIds.imgOrderNasia, 17);
        sViewsWithIds.put(R.ViewIds.empty_layout, 18);
        sViewsWithIds.put(R.ViewIds.empty_icon, 19);
        sViewsWithIds.put(R.ViewIds.txtEmpty, 20);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts nonzero, and the constructor's invalidateAll replaces it before any read, so a fresh
     * binding always reports pending work.
     */
    private long mDirtyFlags = -1L;

    public CardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 21 is one slot per mapped id plus slot 0 for the root; a slot number in
        // sViewsWithIds at or above this size would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked by index, not by order of the map: footer is stored at slot 2, so
        // bindings[2] goes in as the fourth view argument. The 0 is the number of observed local
        // fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root.
        // invalidateAll then schedules the first executeBindings.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; nothing in this class reads the flag
                // beyond comparing it with zero.
                mDirtyFlags = 1L;
        }
        // requestRebind defers executeBindings rather than running it inline, so the flag stays
        // set until that deferred run.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored, and every id, known or not, reports true.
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
            // Only the flag is cleared; no view is updated, because the binding has no variables
            // or expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
