/*
 * Resolves the SMS confirmation layout's views and passes them to ConfirmSmsLayoutBinding.
 * mapBindings fills a seven-slot array from the root, with the root LinearLayout at slot 0 and the
 * six ids at slots 1 to 6. The private constructor casts each slot to its field and keeps the root
 * in mboundView0. No variables are bound, so the only state is one dirty bit that invalidateAll
 * sets, hasPendingBindings tests and executeBindings clears.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ConfirmSmsLayoutBindingImpl extends ConfirmSmsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.back_dialog, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView10, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.title_of_dialog, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.message_of_dialog, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.otpValue, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.nextSmsButton, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConfirmSmsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root plus six ids; collecting the slots here lets the other constructor
        // pass them straight to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ConfirmSmsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root has no field in the base class, but it must still be read from slot 0 so its
        // marker tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
