/*
 * Maps the layout's views to slots, wires an included common_toolbar layout as a child binding and
 * forwards invalidation and rebinding to it. The static tables tell mapBindings which slot each id
 * or include fills, and the private constructor casts each slot to the parent's field types. Dirty
 * state lives in mDirtyFlags under this object's lock. invalidateAll sets it and requests a
 * rebind, onFieldChange sets flag 0 when the toolbar binding changes, and executeBindings clears
 * it and runs the toolbar's pending bindings.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VirtualCardFragmentBindingImpl extends VirtualCardFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots: 0 is the root FrameLayout, 1 the RelativeLayout holding the include, 2 the
        // included toolbar binding, and 3 to 10 the views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include inside the slot-1 view is stored at slot 2 as a nested binding of the
        // common_toolbar layout.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        // Maps each view id to the slot where mapBindings stores the view it finds.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.subtitle, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.question, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.card_type, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.currency_rub, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.line, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.swith, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.orderCourierBtn, 10);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public VirtualCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the highest slot used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VirtualCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves local field id 0 for commonAppbar. Arguments follow the parent
        // constructor's order, so slots are read out of sequence, e.g. cardType comes from slot 6.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[6]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the toolbar binding as contained in this one, so it rebinds with its parent.
        setContainedBinding(this.commonAppbar);
        setRootTag(root);
        // Marks the layout dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, which lies outside the mapped flags, so the whole layout counts as
                // dirty.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated separately, since this object's flags do not cover
        // its state.
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts; it is checked after the lock is
        // released.
        if (commonAppbar.hasPendingBindings()) {
            return true;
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
        // Only local field 0, the toolbar binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        // fieldId 0 means the whole object changed: flag 0 is set and true is returned so the
        // runtime schedules a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work, so a change that arrives during the pass sets
            // them again instead of being lost.
            mDirtyFlags = 0;
        }
        // No view here takes a bound value; the pass only executes the included toolbar's
        // bindings.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
    flag mapping end*/
}
