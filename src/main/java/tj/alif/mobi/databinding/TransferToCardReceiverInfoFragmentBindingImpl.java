/*
 * Wires the views of a receiver-details layout into the base class's fields but evaluates no
 * expressions of its own. mapBindings fills 12 slots, and the constructor hands them to the base
 * class and calls invalidateAll. Each later pass only clears flags and runs the included header
 * binding. The flag word has two bits: 0x1 for a change in the header binding and 0x2 for a full
 * invalidation.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class TransferToCardReceiverInfoFragmentBindingImpl extends TransferToCardReceiverInfoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the CoordinatorLayout, is the parent of the included common_collapse_layout,
        // whose binding goes into slot 2. Slots 0 and 1 are found by tag, and slots 3 to 11 by the
        // view IDs below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"common_collapse_layout"},
            new int[] {2},
            new int[] {R.layout.common_collapse_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.phase_title, 3);
        sViewsWithIds.put(R.id.helper_txt, 4);
        sViewsWithIds.put(R.id.receiverSurnameInputLayout, 5);
        sViewsWithIds.put(R.id.receiverSurname, 6);
        sViewsWithIds.put(R.id.receiverNameInputLayout, 7);
        sViewsWithIds.put(R.id.receiverName, 8);
        sViewsWithIds.put(R.id.receiverPatronymicInputLayout, 9);
        sViewsWithIds.put(R.id.receiverPatronymic, 10);
        sViewsWithIds.put(R.id.continueBtn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransferToCardReceiverInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 12-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TransferToCardReceiverInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields: only the header binding, at local field
        // 0.
        super(bindingComponent, root, 1
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[2]
            , (Button) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (AppCompatEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (AppCompatEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (AppCompatEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        );
        // Registers the header as a child binding so its work runs inside this binding's passes.
        setContainedBinding(this.commonAppbar);
        this.homeLinearLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full refresh and invalidates the header as well. requestRebind schedules
                // the pass instead of running it at once.
                mDirtyFlags = 0x2L;
        }
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any bit is set here or the header binding has pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header binding, is observed. Any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // fieldId 0 means the whole header binding changed. Setting 0x1 makes hasPendingBindings
        // return true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the header's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // No bit is tested because no view here has a bound value. Clearing the flags under the
        // lock and then running the header's bindings is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): null
    flag mapping end*/
}
