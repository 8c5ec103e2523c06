/*
 * Concrete binding for the office identification layout. It maps the inflated view tree into a
 * flat array, hands the slots to the base constructor and tracks whether the included toolbar
 * binding needs rebinding. The static tables tell mapBindings where each view lands. The
 * constructor then marks the binding dirty and requests a rebind. Dirty state is one bit mask
 * guarded by the instance lock: invalidateAll and onFieldChange set it, and executeBindings clears
 * it and also rebinds the toolbar. No variables are stored, so the only bind-time work is for the
 * toolbar.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentOfficeIdentificationBindingImpl extends FragmentOfficeIdentificationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 19 to match the array given to mapBindings; slot 0, the root, includes
        // common_toolbar, whose binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        // Maps view IDs to slots 2 through 18, and the casts in the constructor must use the same
        // indices; for example, textView55 is slot 2 and is cast to become the textView55
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView55, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView58, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash1, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView59, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash12, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView599, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView61, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash2, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash3, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView62, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView33, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash4, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView45, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dash5, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView49, 16);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.merchantLocationsMapsTv, 17);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.supportServiceFragment, 18);
    }
    private final android.widget.LinearLayout mboundView0;

    public FragmentOfficeIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once, using both tables to place each view or included
        // binding into a 19-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentOfficeIdentificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included toolbar is observed as local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.Button) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Links the included toolbar binding to this one as its container before the first
        // invalidateAll runs.
        setContainedBinding(commonToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout's tag on the root LinearLayout is no longer needed once mapping is done, so
        // it is cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 1 instead of OR-ing it in, which also drops a pending toolbar bit;
                // the toolbar is invalidated directly on the next line instead.
                mDirtyFlags = 0x2L;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too, even when this
        // binding's own mask is zero.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every ID while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded by hand so the included toolbar binding shares this binding's lifecycle owner.
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(tj.alif.mobi.databinding.CommonToolbarBinding ViewBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets bit 0 so hasPendingBindings reports true until executeBindings
                        // runs; the lock keeps this long update from interleaving with a clear.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before rebinding the toolbar, so a change flagged while that call runs
            // leaves its bit set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
