/*
 * Builds the otp_fragment binding from an inflated view tree. The public constructor has
 * mapBindings walk the root once using the id-to-slot table, and the private constructor casts
 * each slot to its widget type for the superclass fields and keeps the root LinearLayout. A single
 * dirty bit, read and written under the instance lock, records whether a pass is owed:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reads it. The viewModel variable reaches setViewModel through setVariable, and setViewModel only
 * stores it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

/**
 * Views of otp_fragment looked up by id; the layout has no binding expressions, so a pass only
 * clears the dirty flags.
 */
public class OtpFragmentBindingImpl extends OtpFragmentBinding  {

    /**
     * Null because no included layouts contribute slots to the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 to 12, and the private constructor's casts must use
        // the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.continueBtn, 1);
        sViewsWithIds.put(R.ViewIds.errorMessage, 2);
        sViewsWithIds.put(R.ViewIds.sendAgainButton, 3);
        sViewsWithIds.put(R.ViewIds.smsSubTitle, 4);
        sViewsWithIds.put(R.ViewIds.text1, 5);
        sViewsWithIds.put(R.ViewIds.text2, 6);
        sViewsWithIds.put(R.ViewIds.text3, 7);
        sViewsWithIds.put(R.ViewIds.text4, 8);
        sViewsWithIds.put(R.ViewIds.text5, 9);
        sViewsWithIds.put(R.ViewIds.text6, 10);
        sViewsWithIds.put(R.ViewIds.toolbar, 11);
        sViewsWithIds.put(R.ViewIds.wrongNumber, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public OtpFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover the root plus the twelve ids. For example, the view with id continueBtn
        // lands in bindings[1] and is passed to the superclass as a Button. Adding an id to the
        // table without raising this count leaves its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OtpFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.view.View) bindings[12]
            );
        // The root has no entry in the id table, so it is taken from slot 0. Its tag is cleared,
        // and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1, so exactly one pass is
        // pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Hands scheduling to the base class instead of running executeBindings immediately.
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
                if (BR.viewModel == variableId) {
            // The value is cast to SMSCodeViewModel, so an object of another type throws
            // ClassCastException. Any other variable id returns false and leaves the field
            // untouched.
            setViewModel((tj.alif.mobi.registration.SMSCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tj.alif.mobi.registration.SMSCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable is registered and there is
        // nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag and writes no view, so hasPendingBindings reports false after
            // the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
