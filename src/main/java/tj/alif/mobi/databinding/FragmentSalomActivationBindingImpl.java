/*
 * Connects the Salom activation layout's views to the superclass fields. A static id table gives
 * seven views slots 1 to 7, mapBindings fills an eight-element array from the root, and the
 * private constructor casts each slot. The root itself, in slot 0, becomes the contentTransfer
 * field, so no separate root field is kept. Rebinding is a single dirty bit set by invalidateAll
 * and cleared by executeBindings.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSalomActivationBindingImpl extends FragmentSalomActivationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.appbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar_salom, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.backtosalom, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.linearLayout6, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.sendBtn_id, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.nestedScrolview, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomOffer, 7);
    }

    public FragmentSalomActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSalomActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, goes in third position as contentTransfer. The rest are reordered to
        // the superclass parameters: slot 1 (appbar) comes first and slot 2 (toolbar_salom) last.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ScrollView) bindings[6]
            , (android.webkit.WebView) bindings[7]
            , (android.widget.Button) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the root's tag, which mapping has already read, before setRootTag stores the
        // binding on it.
        this.contentTransfer.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted without storing either, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks the binding dirty.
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
