/*
 * Wires up the identification_remainder_popup views. mapBindings fills ten slots using ids taken
 * from R.ViewIds, the private constructor casts slots 1 to 9 into the parent's fields, and slot 0
 * is kept as the root LinearLayout. State is limited to mDirtyFlags, guarded by this object's lock
 * in invalidateAll, hasPendingBindings and executeBindings. setVariable here returns false, so
 * every variable id is refused.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class IdentificationRemainderPopupBindingImpl extends IdentificationRemainderPopupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids come from R.ViewIds, and each must equal the id the layout gives that view, or
        // mapBindings leaves that slot null.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the close view lands in slot 1 and becomes the close field.
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.close, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.closeAlert, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.desc, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.description, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.goToIdentification, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.nextButton, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.remainderText, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.skip, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title, 9);
    }
    private final android.widget.LinearLayout mboundView0;

    /**
     * Ten slots: the root plus nine views with ids.
     */
    public IdentificationRemainderPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private IdentificationRemainderPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root, and its tag is cleared after mapBindings has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending, and only bit 0 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is accepted: every id gets false, and the value is not kept.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to views, so the pass only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set once the parent constructor returns, and the constructor's
     * invalidateAll then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
