/*
 * Finds the views of the payment result layout and fills the holder's fields with them.
 * mapBindings collects 16 views into an array using the id-to-slot table, and the private
 * constructor casts each slot into the parent constructor's argument order. With no variables or
 * observed fields, the remaining methods only keep a pending-rebind flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class FragmentPaymentResultBindingImpl extends FragmentPaymentResultBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 stays free for the root view. The table ends at goToMain with 15, which matches
        // the array size of 16 passed below.
        sViewsWithIds.put(R.ViewIds.cardView, 1);
        sViewsWithIds.put(R.ViewIds.titleWrapper, 2);
        sViewsWithIds.put(R.ViewIds.titleLayout, 3);
        sViewsWithIds.put(R.ViewIds.payStatusName, 4);
        sViewsWithIds.put(R.ViewIds.payAmount, 5);
        sViewsWithIds.put(R.ViewIds.imgStatus, 6);
        sViewsWithIds.put(R.ViewIds.helperWrapper, 7);
        sViewsWithIds.put(R.ViewIds.addToFav, 8);
        sViewsWithIds.put(R.ViewIds.repeat, 9);
        sViewsWithIds.put(R.ViewIds.reciept, 10);
        sViewsWithIds.put(R.ViewIds.tvEmvQR, 11);
        sViewsWithIds.put(R.ViewIds.imageView26, 12);
        sViewsWithIds.put(R.ViewIds.alif_logo, 13);
        sViewsWithIds.put(R.ViewIds.recyclerView, 14);
        sViewsWithIds.put(R.ViewIds.goToMain, 15);
    }

    public FragmentPaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked case: addToFav's id is put at 8, so bindings[8] becomes the first argument as a
        // TextView. bindings[0], the root, fills parentLayout in eighth place.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        // The root is also a public field here, so its mapping tag is cleared through parentLayout
        // before setRootTag ties this binding to root.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 marks the single rebind bit. During construction it overwrites the
                // all-ones start value of mDirtyFlags.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored; every id is answered with true.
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
            // Clears the pending flag without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
