/*
 * Concrete help-screen binding. mapBindings fills a seven-slot array from the layout, including
 * two child bindings for include tags; these are passed to the parent and registered as contained
 * bindings. Invalidation, pending checks, lifecycle owner and execution are each forwarded to both
 * children. A change reported by a child sets a bit in this binding's dirty flags. The view model
 * is only stored, and executeBindings evaluates no expression with it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HelpFragmentBindingImpl extends HelpFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the seven slots. setIncludes(1, ...) says the view in slot 1, the
        // coordinator layout, holds the common_toolbar include, whose binding goes into slot 3.
        // Slot 2, a LinearLayout, holds nodata_layout, which is bound into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {3},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"nodata_layout"},
            new int[] {4},
            new int[] {tj.alif.mobi.R.layout.nodata_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain id-bearing views take the remaining slots 5 and 6; slot 0 is the root.
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.supportFragment, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.helpRecycler, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public HelpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HelpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observer ids 0 and 1 for the two child bindings, the same
        // ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (tj.alif.mobi.databinding.NodataLayoutBinding) bindings[4]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            );
        this.coordinatorLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Marks this as the containing binding of each child, so a rebind request from a child is
        // routed up to this binding.
        setContainedBinding(this.commonAppbar);
        setContainedBinding(this.noDate);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and is separate from the 0x1 and 0x2 bits set by the
                // child change handlers. Both children are invalidated too, before this binding
                // asks for a rebind.
                mDirtyFlags = 0x8L;
        }
        commonAppbar.invalidateAll();
        noDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either child still has some, so one check covers
        // the includes.
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        if (noDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.help.HelpViewModel ViewModel) {
        // Only stores the reference for getViewModel; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children get the same owner, so they observe with the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
        noDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only BR.viewModel is recognised. The cast throws ClassCastException if a non-null object
        // of another type is passed under that id, and any other id returns false.
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.help.HelpViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases mirror the local field ids: 0 for commonAppbar and 1 for noDate. Any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeNoDate((tj.alif.mobi.databinding.NodataLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeCommonAppbar, but it sets bit 0x2 for noDate; other field ids return
     * false.
     */
    private boolean onChangeNoDate(tj.alif.mobi.databinding.NodataLayoutBinding NoDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before any work. Each child then runs its own
            // pending bindings through executeBindingsOn.
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonAppbar);
        executeBindingsOn(noDate);
    }
    /**
     * All bits are set at construction, so the binding is pending before its first execution.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
