/*
 * Concrete binding for the five-view list item. The constructor finds the views by id, hands them
 * to the parent's fields and schedules one rebind. No variables exist, so setVariable rejects
 * every id and executeBindings only clears the dirty flag. View contents are set from outside
 * through the public fields.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class ProviderListItemBindingImpl extends ProviderListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five ids fill slots 1 to 5 of a 6-slot array, with slot 0 the root. The constructor
        // then reads slot 5 as the rate text, slot 1 as the logo, slots 2 and 3 as the icons and
        // slot 4 as the title.
        sViewsWithIds.put(R.ViewIds.logoCard, 1);
        sViewsWithIds.put(R.ViewIds.provider_icon, 2);
        sViewsWithIds.put(R.ViewIds.serviceIcon, 3);
        sViewsWithIds.put(R.ViewIds.service_title, 4);
        sViewsWithIds.put(R.ViewIds.cashback_item_rate, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProviderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProviderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order, which is why slot 5 comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only value ever assigned; any nonzero value makes hasPendingBindings
                // return true.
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
        // No view is written; clearing the flag is the whole rebind for this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
