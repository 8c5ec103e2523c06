/*
 * Connects the layout's eleven id-bearing views to the parent binding's fields and tracks whether
 * a rebind is pending. The constructor has mapBindings fill a twelve-slot array, passes the slots
 * to the parent, tags the root and marks itself dirty. invalidateAll then schedules a pass that
 * ends in executeBindings, which only clears the flag because nothing is bound to variables. Each
 * access to mDirtyFlags inside the methods is synchronized on the instance.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class FragmentOrderCourierBindingImpl extends FragmentOrderCourierBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slot indices in the array that mapBindings fills. Slot 0 is left out because
        // the root reaches it through its binding tag, so slots run 1 to 11 and the array needs 12
        // entries.
        sViewsWithIds.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.city, 2);
        sViewsWithIds.put(R.ViewIds.cityDDMenu, 3);
        sViewsWithIds.put(R.ViewIds.address, 4);
        sViewsWithIds.put(R.ViewIds.addressEt, 5);
        sViewsWithIds.put(R.ViewIds.referencePoint, 6);
        sViewsWithIds.put(R.ViewIds.referencePointEt, 7);
        sViewsWithIds.put(R.ViewIds.dateTime, 8);
        sViewsWithIds.put(R.ViewIds.fixedDayAndTimeTextView, 9);
        sViewsWithIds.put(R.ViewIds.orderCourierBtn, 10);
        sViewsWithIds.put(R.ViewIds.costInfoTv, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;

    public FragmentOrderCourierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOrderCourierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 4, which
        // is given to R.ViewIds.address above, is passed first. Each cast must match the view's
        // real class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.Button) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Java runs the field initializer right after super returns, so this call replaces the
        // all-ones start value with 0x1 before any pass runs.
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
            // With no bound expressions, clearing the flag is the whole pass; hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
