/*
 * Concrete binding for the home layout. It resolves the root plus seven ID-mapped views into an
 * array and passes them to the parent constructor. It tracks whether a rebind is pending with one
 * dirty-flag bit. The layout declares no variables, so setVariable rejects every ID, and
 * executeBindings only clears the flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is the root, so the mapped views
     * start at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.appbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.collapse_toolbar, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.providerLogo, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.toolbar, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.navHostFragment, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.blockUiView, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.blockUiProgressBar, 7);
    }

    public ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 is the array size: the root in slot 0 plus seven mapped views in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Clears the root's tag, after which setRootTag associates the root view with this
        // binding.
        this.homeLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets; any nonzero value makes hasPendingBindings
                // return true.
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
        boolean variableSet = true;
        {
            // Always false, because this layout has no variables to accept.
            variableSet= false;
        }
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
    /**
     * Starts with every bit set, so a pending rebind is reported even before the constructor's
     * invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
