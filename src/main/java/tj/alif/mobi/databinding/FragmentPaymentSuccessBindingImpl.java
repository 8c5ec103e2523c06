/*
 * Connects the payment success layout to its holder's fields. mapBindings walks the inflated tree
 * and places the root plus 25 id-tagged views into a 26-slot array. The private constructor casts
 * each slot and passes it in the parent's alphabetical parameter order. Afterwards the binding
 * tags its root, marks itself dirty and asks for a rebind; since it has no variables,
 * executeBindings only clears the flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class FragmentPaymentSuccessBindingImpl extends FragmentPaymentSuccessBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 25 cover the views from clTop down to btnGoToMain, and slot 0 is the root,
        // clRoot. Indices must stay unique and below 26, the array size given in the constructor.
        sViewsWithIds.put(R.ViewIds.clTop, 1);
        sViewsWithIds.put(R.ViewIds.ivIcon, 2);
        sViewsWithIds.put(R.ViewIds.tvPaymentTitle, 3);
        sViewsWithIds.put(R.ViewIds.tvPaymentDate, 4);
        sViewsWithIds.put(R.ViewIds.tvPaymentAmount, 5);
        sViewsWithIds.put(R.ViewIds.tvPaymentReceipt, 6);
        sViewsWithIds.put(R.ViewIds.mapSheet, 7);
        sViewsWithIds.put(R.ViewIds.clIcons, 8);
        sViewsWithIds.put(R.ViewIds.clFavorite, 9);
        sViewsWithIds.put(R.ViewIds.ivFavorite, 10);
        sViewsWithIds.put(R.ViewIds.tvFavorite, 11);
        sViewsWithIds.put(R.ViewIds.clReceipt, 12);
        sViewsWithIds.put(R.ViewIds.ivReceipt, 13);
        sViewsWithIds.put(R.ViewIds.tvReceipt, 14);
        sViewsWithIds.put(R.ViewIds.clRepeat, 15);
        sViewsWithIds.put(R.ViewIds.ivRepeat, 16);
        sViewsWithIds.put(R.ViewIds.tvRepeat, 17);
        sViewsWithIds.put(R.ViewIds.referenceInfo, 18);
        sViewsWithIds.put(R.ViewIds.tvAdd, 19);
        sViewsWithIds.put(R.ViewIds.ivAlifLogo, 20);
        sViewsWithIds.put(R.ViewIds.rvItems, 21);
        sViewsWithIds.put(R.ViewIds.tvWithdrawalsWarning, 22);
        sViewsWithIds.put(R.ViewIds.cvSupport, 23);
        sViewsWithIds.put(R.ViewIds.supportFragment, 24);
        sViewsWithIds.put(R.ViewIds.btnGoToMain, 25);
    }

    public FragmentPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: ivIcon's id maps to 2, so bindings[2] arrives as the eleventh argument, ivIcon,
        // cast to ImageView. clIcons at slot 8 is cast to LinearLayout, matching its field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.fragment.app.FragmentContainerView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        // clRoot is bindings[0], the root; its tag is cleared before setRootTag attaches this
        // binding to the root view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and keeps nothing, returning true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never lead to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole rebind, as no view receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
