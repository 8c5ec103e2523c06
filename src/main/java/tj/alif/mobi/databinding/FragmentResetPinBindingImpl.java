/*
 * Fills the reset-PIN binding's ten view fields. The static table gives each view id a slot from 1
 * to 10, mapBindings walks the root to fill an eleven-element array, and the private constructor
 * casts each slot into the superclass constructor. The root ConstraintLayout is in slot 0 and is
 * held separately. With no variables or watched fields, rebinding only sets and clears a single
 * dirty bit.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentResetPinBindingImpl extends FragmentResetPinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.scrollView2, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.ic_back, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.title, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.subtitle, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.sendSmsBtn, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.line, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.change_user, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.subtitle_2, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.exit, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.supportFragment, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;

    public FragmentResetPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slots 0 through 10. Adding an id to the table with a higher slot
        // needs a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentResetPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. changeUser comes first and
        // takes slot 7 (the change_user id), while title comes last, from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is tracked separately. Any non-zero value
                // makes hasPendingBindings report true.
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
            // Only the flags are reset; no view properties are written during a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
