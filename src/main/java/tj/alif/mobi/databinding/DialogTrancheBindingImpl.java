/*
 * Concrete binding for dialog_tranche. Slots 1 to 7 map the layout's view ids, and slot 0 holds
 * the root RelativeLayout. The constructor casts each slot into DialogTrancheBinding's fields,
 * then tags the root with this binding. Without variables or observable fields, rebinding is one
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DialogTrancheBindingImpl extends DialogTrancheBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.linearLayout, 1);
        sViewsWithIds.put(R.ViewIds.textView10, 2);
        sViewsWithIds.put(R.ViewIds.name, 3);
        sViewsWithIds.put(R.ViewIds.scrollview, 4);
        sViewsWithIds.put(R.ViewIds.transhRecycle, 5);
        sViewsWithIds.put(R.ViewIds.linearLayoutEnterNumber, 6);
        sViewsWithIds.put(R.ViewIds.enterNumber, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogTrancheBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTrancheBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, starting with enterNumber from slot 7
        // and ending with transhRecycle from slot 5. Both LinearLayout slots (1 and 6) and both
        // TextView slots (3 and 2) cast without error, so a swap there would go unnoticed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1 as the other bindings do. hasPendingBindings only
                // tests for non-zero and executeBindings clears every bit, so the choice of bit
                // changes nothing here.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so no id is set.
        return false;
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
}
