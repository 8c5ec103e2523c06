/*
 * Renders a Tranche and a currency label into the row's text views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * bits under a lock and updates only the views whose inputs changed. Nothing is observed, so
 * values change only through the setters or setVariable, and transhNumber and goods are held by id
 * but never written here.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import tj.alif.mobi.R;

public class TranshViewHolderBindingImpl extends TranshViewHolderBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Only transhNumber and goods are found by id, in slots 5 and 6;
        // slots 0 to 4 hold the root and the four bound views, whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.transhNumber, 5);
        sViewsWithIds.put(R.ViewIds.goods, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TranshViewHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TranshViewHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.balance.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextPaymentAmount.setTag(null);
        this.nextPaymentDay.setTag(null);
        this.partner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and 0x5 tests, so the next pass writes all four bound
                // views.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 29 is transhData and 10 is currencyLabel; any other id returns false.
        if (29 == variableId) {
            setTranshData((tj.alif.mobi.core.model.payment.Tranche) variable);
        }
        else if (10 == variableId) {
            setCurrencyLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTranshData(@Nullable tj.alif.mobi.core.model.payment.Tranche TranshData) {
        this.mTranshData = TranshData;
        synchronized(this) {
            // 0x1 reaches both groups of views: balance and amount through the 0x7 test, and day
            // and partner through the 0x5 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setCurrencyLabel(@Nullable String CurrencyLabel) {
        this.mCurrencyLabel = CurrencyLabel;
        synchronized(this) {
            // 0x2 passes only the 0x7 test, since 0x2 & 0x5 is 0. A new label therefore rewrites
            // balance and amount but leaves day and partner alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.alif.mobi.core.model.payment.Tranche transhData = mTranshData;
        java.lang.String transhDataBalance = null;
        java.lang.String transhDataNextPaymentDay = null;
        java.lang.String transhDataBalanceCurrencyLabel = null;
        java.lang.String transhDataPartner = null;
        java.lang.String currencyLabel = mCurrencyLabel;
        java.lang.String transhDataNextPaymentAmount = null;
        java.lang.String transhDataNextPaymentAmountCurrencyLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Day and partner depend only on the Tranche, so they are read only when its bit or
            // the full bit is set.
            if ((dirtyFlags & 0x5L) != 0 && transhData != null) {
                // read transhData.nextPaymentDay
                transhDataNextPaymentDay = transhData.getNextPaymentDay();
                // read transhData.partner
                transhDataPartner = transhData.getPartner();
            }
            // Amount and balance are read whenever any bit is set, since the label alone can
            // change their text.
            if (transhData != null) {
                // read transhData.nextPaymentAmount
                transhDataNextPaymentAmount = transhData.getNextPaymentAmount();
            }
                // read transhData.nextPaymentAmount + currencyLabel
                transhDataNextPaymentAmountCurrencyLabel = (transhDataNextPaymentAmount) + (currencyLabel);
            // Concatenation writes a null part as the text null: with no Tranche and a label of x,
            // both balance and amount read nullx.
            if (transhData != null) {
                // read transhData.balance
                transhDataBalance = transhData.getBalance();
            }


                // read transhData.balance + currencyLabel
                transhDataBalanceCurrencyLabel = (transhDataBalance) + (currencyLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, transhDataBalanceCurrencyLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextPaymentAmount, transhDataNextPaymentAmountCurrencyLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Set directly on the views rather than through the adapter, so the text is assigned
            // even when it is unchanged.
            this.nextPaymentDay.setText(transhDataNextPaymentDay);
            this.partner.setText(transhDataPartner);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transhData
        flag 1 (0x2L): currencyLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
