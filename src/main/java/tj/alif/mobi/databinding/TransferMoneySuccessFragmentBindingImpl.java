/*
 * Concrete binding for the transfer success screen. The public constructor has mapBindings collect
 * 20 views: the root plus the ids in the static map. The private constructor casts each slot and
 * hands it to the parent. A view model can be stored, but no binding expression reads it, so
 * executeBindings only resets the dirty flags, and hasPendingBindings reports true until that
 * happens.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class TransferMoneySuccessFragmentBindingImpl extends TransferMoneySuccessFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is left for the root view.
        sViewsWithIds.put(R.id.transfer_statusWrapper, 1);
        sViewsWithIds.put(R.id.statusWrapper, 2);
        sViewsWithIds.put(R.id.statusAmount, 3);
        sViewsWithIds.put(R.id.statusTimeLogo, 4);
        sViewsWithIds.put(R.id.transfer_status_info, 5);
        sViewsWithIds.put(R.id.divider3, 6);
        sViewsWithIds.put(R.id.transfer_details_Wrapper, 7);
        sViewsWithIds.put(R.id.alifLogo, 8);
        sViewsWithIds.put(R.id.phone_label, 9);
        sViewsWithIds.put(R.id.phone_number, 10);
        sViewsWithIds.put(R.id.date_label, 11);
        sViewsWithIds.put(R.id.date, 12);
        sViewsWithIds.put(R.id.commission_label, 13);
        sViewsWithIds.put(R.id.commission, 14);
        sViewsWithIds.put(R.id.method_payment_label, 15);
        sViewsWithIds.put(R.id.payment_method_logo, 16);
        sViewsWithIds.put(R.id.method_payment, 17);
        sViewsWithIds.put(R.id.addVSAMCRCard, 18);
        sViewsWithIds.put(R.id.goHomeButton, 19);
    }

    private final ConstraintLayout mboundView0;
    public TransferMoneySuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 slots: index 0 for the root, and 1 to 19 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private TransferMoneySuccessFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: addVSAMCRCard
        // comes first from slot 18, and transferStatusWrapper comes last from slot 1.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.view.View) bindings[6]
                , (android.widget.Button) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root layout is taken from slot 0, and its binding tag is cleared like those of the
        // other bound views.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind as pending so the first pass clears the initial all-ones flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts, including the initial all-ones value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; an object of the wrong type for it throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferMoneySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferMoneySuccessViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind, so calling it
        // changes nothing on screen.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from the view model; only the pending flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0x2: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
