/*
 * Binds a payment confirmation row: it places the mapped views into the base class fields, stores
 * the confirmation data and copies its label and value strings into two text views. Setting data
 * or invalidating sets a bit in mDirtyFlags and schedules a rebind. executeBindings then takes and
 * clears those bits under the lock and writes the texts. The icon, amount and status views are
 * only looked up here, never written.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class PaymentConfirmationItemBindingImpl extends PaymentConfirmationItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take array slots 3 to 5. The root, label and value views fill slots 0
        // to 2 of the six-slot array through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.icon, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.amount, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.status, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentConfirmationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from parameter order: amount is slot 4, icon 3, label 1, status 5 and
     * value 2. A swap here puts a view of the wrong type into a field and fails the cast.
     */
    private PaymentConfirmationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call overwrites it with 0x2. The first
        // executeBindings therefore writes both texts even if no data is ever set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2 alone. executeBindings tests the mask 0x3, so this bit by
     * itself still forces both texts to be rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. It returns true from construction until
     * the first executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5 is accepted, the same id setConfData notifies. Any other id returns false and
     * changes nothing. A value of another type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setConfData((tj.alif.mobi.core.model.payment.PaymentConfirmationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; on the next pass both texts are then set to null. The property change for
     * id 5 is announced before the rebind is scheduled.
     */
    public void setConfData(@Nullable tj.alif.mobi.core.model.payment.PaymentConfirmationData ConfData) {
        this.mConfData = ConfData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * The binding registers no observable fields (local field count 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: after only setConfData, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so label and
     * value are read and written. The snapshot and reset under the lock let a change made during
     * this pass set fresh bits for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String confDataValue = null;
        tj.alif.mobi.core.model.payment.PaymentConfirmationData confData = mConfData;
        java.lang.String confDataLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (confData != null) {
                    // read confData.value
                    confDataValue = confData.getValue();
                    // read confData.label
                    confDataLabel = confData.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, confDataLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.value, confDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): confData
        flag 1 (0x2L): null
    flag mapping end*/
}
