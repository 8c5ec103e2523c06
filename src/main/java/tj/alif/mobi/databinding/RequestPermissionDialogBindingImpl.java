/*
 * Concrete binding for request_permission_dialog. A static id-to-slot table drives mapBindings,
 * the resulting array is cast into the superclass's eleven fields, and the root's tag is cleared
 * and replaced with the binding's root tag. The layout has no expressions, so the dirty flag is
 * the only state that changes after construction: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class RequestPermissionDialogBindingImpl extends RequestPermissionDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots in the mapped array; slot 0 is not listed because
        // it holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.btnPermission, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cancel, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.confirm, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.imgPermission, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.message, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.nameEdt, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.rootLayout, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.skip, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.text, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.txtPermission, 11);
    }
    private final android.widget.LinearLayout mboundView0;

    public RequestPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RequestPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs; 1 is the only nonzero value set after construction.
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
