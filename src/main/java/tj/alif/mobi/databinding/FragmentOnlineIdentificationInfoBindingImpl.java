/*
 * Concrete binding for the online identification info layout. mapBindings fills a 17-slot array
 * from the view tree, and the constructor casts each slot to the field it belongs to. The layout
 * has no included layouts, observed fields or variables, so the dirty mask only records a full
 * invalidation and executeBindings simply clears it. Calling executeBindings therefore changes no
 * views; what this class supplies is the view references.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FragmentOnlineIdentificationInfoBindingImpl extends FragmentOnlineIdentificationInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Assigns slots 1 through 16; slot 0 stays free for the root, which mapBindings places
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.toolbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.toolbar_title, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.body, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.titleText, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.months_limits_layout, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.limitText1, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.limitAmount1, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.view6, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.limitText2, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.limitAmount2, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.descriptionText1, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.btnOnlineIdentification, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.idenDescParent, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.idenDescIcon, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.idenDesc, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.supportFragment, 16);
    }

    public FragmentOnlineIdentificationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at index 0 plus the 16 IDs mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineIdentificationInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // main is bindings[0], the root; its layout tag is cleared now that mapping is done.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag in use: any invalidation is recorded as bit 0.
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
        // Returns true for every ID while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local field IDs exist, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the mask, since there are no expressions to evaluate or views to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
