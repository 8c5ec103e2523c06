/*
 * Builds the initial-step binding from the inflated layout and records whether binding work is
 * pending. mapBindings fills 16 slots: the root at 0, the common_collapse_layout include at 1, and
 * views with ids at 2 to 15. The private constructor casts each slot into the matching superclass
 * field. A dirty-flag long, read and written only while synchronized on this, is set by
 * invalidateAll and by app bar changes. executeBindings clears it and then runs just the app bar
 * binding.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.R;

public class TransferVkInitialFragmentBindingImpl extends TransferVkInitialFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16, one past the last slot (15, continueBtn); the count passed to mapBindings
        // below must match.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include inside the root (slot 0) is bound with R.layout.common_collapse_layout, and
        // its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_collapse_layout"},
            new int[] {1},
            new int[] {R.layout.common_collapse_layout});
        // Id-to-slot table. Any view whose id is not listed here stays out of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title, 2);
        sViewsWithIds.put(R.ViewIds.surnameWrapper, 3);
        sViewsWithIds.put(R.ViewIds.surnameInputLayout, 4);
        sViewsWithIds.put(R.ViewIds.surname, 5);
        sViewsWithIds.put(R.ViewIds.nameWrapper, 6);
        sViewsWithIds.put(R.ViewIds.nameInputLayout, 7);
        sViewsWithIds.put(R.ViewIds.name, 8);
        sViewsWithIds.put(R.ViewIds.familynameWrapper, 9);
        sViewsWithIds.put(R.ViewIds.familynameInputLayout, 10);
        sViewsWithIds.put(R.ViewIds.familyname, 11);
        sViewsWithIds.put(R.ViewIds.phoneNumberWrapper, 12);
        sViewsWithIds.put(R.ViewIds.phoneInputLayout, 13);
        sViewsWithIds.put(R.ViewIds.phoneNumber, 14);
        sViewsWithIds.put(R.ViewIds.continueBtn, 15);
    }

    public TransferVkInitialFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled slot array; the private constructor receives it and does
        // the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TransferVkInitialFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, familyname is
        // slot 11 because R.ViewIds.familyname was put at 11 above.
        super(bindingComponent, root, 1
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the app bar binding as a child contained in this binding.
        setContainedBinding(this.commonAppbar);
        // The root's mapping tag is cleared first; setRootTag then ties this binding to the root
        // view.
        this.homeLinearLayout.setTag(null);
        setRootTag(root);
        // At this point the field initializer has set all bits; this call replaces them with 0x4
        // and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Flags become 0x4, the app bar is invalidated as well, and a rebind is scheduled rather than
     * run now.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonAppbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any own bit is set; otherwise it defers to the app bar binding,
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Assigns the field only; no flag changes and no rebind follow, and executeBindings does not
     * read it.
     */
    @Override
    public void setViewModel(@Nullable tj.alif.mobi.vKontakte.TransferVKontakteInitialViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwards the owner so the app bar binding observes under the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted. A non-null object of another type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.vKontakte.TransferVKontakteInitialViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Local field 0 stands for the app bar binding; every other id yields false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 the flags gain 0x1, so 0x4 becomes 0x5, and true signals that a rebind is
     * needed.
     */
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The reset happens before the child runs, so bits set while it binds are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // The only work is the app bar's pending bindings; no view of this layout is set here.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
