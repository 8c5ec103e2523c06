/*
 * Builds the what's-new binding by mapping eight view IDs to slots 1 to 8 of a 9-slot array, with
 * the root in slot 0, and casting each slot into the parent's fields. It has no variables,
 * observed fields or includes, so its binding cycle is only a dirty flag. invalidateAll sets 0x1
 * and requests a rebind, and executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AlertWhatsNewBindingImpl extends AlertWhatsNewBinding {

    /**
     * null because the layout contains no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.guest_dialog_close_btn, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.whatNewTitle, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sliderParent, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sliderViewPager, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.indicator, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.separator, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.whatNewMessage, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.whatNewButton, 8);
    }
    private final android.widget.RelativeLayout mboundView0;

    public AlertWhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 is the root plus eight mapped views; it must grow if another ID is added to the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertWhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (tj.alif.mobi.utils.CirclePageIndicator) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag associates the root view with this binding.
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always ends false, since the layout defines no variables to accept.
        boolean variableSet = true;
        {
            variableSet= false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a rebind is reported as pending from construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
