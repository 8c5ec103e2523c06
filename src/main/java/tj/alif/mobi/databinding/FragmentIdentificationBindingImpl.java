/*
 * Builds the identification-screen binding from an inflated view tree. mapBindings fills a 7-entry
 * array using the id table, and the constructor casts each slot into a parent field or the root
 * field. With no include and no observed field, the dirty flags only record that a pass is
 * pending: they start with every bit set, invalidateAll sets a single bit, and executeBindings
 * clears them.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

@SuppressWarnings("unchecked")
public class FragmentIdentificationBindingImpl extends FragmentIdentificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the unnamed root LinearLayout, so the named views take slots 1 through 6.
        sViewsWithIds.put(R.ViewIds.scrollView, 1);
        sViewsWithIds.put(R.ViewIds.ic_close, 2);
        sViewsWithIds.put(R.ViewIds.textView11, 3);
        sViewsWithIds.put(R.ViewIds.headerItems, 4);
        sViewsWithIds.put(R.ViewIds.bodies, 5);
        sViewsWithIds.put(R.ViewIds.support, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIdentificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observed fields; for example, bodies comes from slot 5 and
        // support from slot 6.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that the layout gave the root so that mapBindings could find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound to the views, so the pass only clears the flags under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
