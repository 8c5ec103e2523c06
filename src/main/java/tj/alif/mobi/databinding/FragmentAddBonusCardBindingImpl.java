/*
 * Binds the add-bonus-card layout. The constructor resolves its views once through mapBindings and
 * hands them to the FragmentAddBonusCardBinding base. The class keeps only a dirty-flag word that
 * records whether a binding pass is pending. executeBindings writes nothing to the views and only
 * clears that word, so the views are driven from outside through the base fields.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentAddBonusCardBindingImpl extends FragmentAddBonusCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array mapBindings returns. Slot 0 is the root
        // layout, so these IDs take slots 1 through 9, and the size of 10 passed to mapBindings
        // must cover the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.imgClose, 1);
        sViewsWithIds.put(R.ViewIds.textView62, 2);
        sViewsWithIds.put(R.ViewIds.textInputLayout, 3);
        sViewsWithIds.put(R.ViewIds.autoCompleteTextView, 4);
        sViewsWithIds.put(R.ViewIds.textInputLayout7, 5);
        sViewsWithIds.put(R.ViewIds.phoneNumber, 6);
        sViewsWithIds.put(R.ViewIds.textInputLayout9, 7);
        sViewsWithIds.put(R.ViewIds.cardNumber, 8);
        sViewsWithIds.put(R.ViewIds.button, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAddBonusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddBonusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: nothing is observed here, which is why
        // onFieldChange has no field to handle.
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, before setRootTag ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, so
                // hasPendingBindings reports true until executeBindings runs.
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
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it before any
     * pass; the methods above read and write it only under the instance lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
