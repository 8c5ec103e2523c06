/*
 * Wraps an inflated payment confirmation layout rooted at a ScrollView and exposes its views
 * through the parent binding's fields. The public constructor has mapBindings walk the view tree
 * into a 35-slot array using the id table below. The private constructor then casts those slots
 * into the parent's fields. There are no variables or observed fields, so mDirtyFlags only records
 * whether a rebind is pending: invalidateAll sets it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class FragmentPaymentConfirmationBindingImpl extends FragmentPaymentConfirmationBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the bindings array. Slot 0 is the root, so entries run from 1
     * to 34. A new view needs an unused index, a larger array size in the constructor and a
     * matching cast below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.imageView25, 1);
        sViewsWithIds.put(R.ViewIds.payment_title, 2);
        sViewsWithIds.put(R.ViewIds.amount, 3);
        sViewsWithIds.put(R.ViewIds.imageView2, 4);
        sViewsWithIds.put(R.ViewIds.cashbackCardView, 5);
        sViewsWithIds.put(R.ViewIds.icCashback, 6);
        sViewsWithIds.put(R.ViewIds.cashbackInfo, 7);
        sViewsWithIds.put(R.ViewIds.cashbackAmount, 8);
        sViewsWithIds.put(R.ViewIds.visaDirectCardView, 9);
        sViewsWithIds.put(R.ViewIds.icWarning, 10);
        sViewsWithIds.put(R.ViewIds.warningInfo, 11);
        sViewsWithIds.put(R.ViewIds.layout, 12);
        sViewsWithIds.put(R.ViewIds.receiver_txt, 13);
        sViewsWithIds.put(R.ViewIds.account, 14);
        sViewsWithIds.put(R.ViewIds.issuer_txt, 15);
        sViewsWithIds.put(R.ViewIds.issuer, 16);
        sViewsWithIds.put(R.ViewIds.card_holder_title, 17);
        sViewsWithIds.put(R.ViewIds.card_holder, 18);
        sViewsWithIds.put(R.ViewIds.card_profile_title, 19);
        sViewsWithIds.put(R.ViewIds.card_profile, 20);
        sViewsWithIds.put(R.ViewIds.txt2, 21);
        sViewsWithIds.put(R.ViewIds.payment_method, 22);
        sViewsWithIds.put(R.ViewIds.currencyLayout, 23);
        sViewsWithIds.put(R.ViewIds.txt3, 24);
        sViewsWithIds.put(R.ViewIds.currency, 25);
        sViewsWithIds.put(R.ViewIds.convertedAmountLayout, 26);
        sViewsWithIds.put(R.ViewIds.txt4, 27);
        sViewsWithIds.put(R.ViewIds.convertedAmount, 28);
        sViewsWithIds.put(R.ViewIds.withdrawalAmountLayout, 29);
        sViewsWithIds.put(R.ViewIds.withdrawalAmountLabel, 30);
        sViewsWithIds.put(R.ViewIds.withdrawalAmount, 31);
        sViewsWithIds.put(R.ViewIds.txt5, 32);
        sViewsWithIds.put(R.ViewIds.commission, 33);
        sViewsWithIds.put(R.ViewIds.paymentButton, 34);
    }
    private final android.widget.ScrollView rootScrollView;

    public FragmentPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 35 is one more than the highest index, 34, so every slot in the table fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in index order: slot
        // 14, account, goes first and slot 3, amount, goes second. A wrong index or cast type
        // binds the wrong view or throws ClassCastException. The 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            );
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding, so DataBindingUtil can look the binding up from the view.
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag rather than ORing it, since 1 is the only bit in use. The lock
                // pairs with the reads in hasPendingBindings and executeBindings, and
                // requestRebind runs after the lock is released.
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
        // Holds no variables: the value is dropped and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, with a local field count of 0, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, since no view takes a value from here. After invalidateAll
            // the flags go from 1 to 0, and hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
