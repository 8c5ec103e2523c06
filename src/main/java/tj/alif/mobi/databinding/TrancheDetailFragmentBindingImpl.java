/*
 * Builds the tranche detail binding by mapping two id'd views and two included layouts, then keeps
 * the nested bindings in step with its own. Dirty state is one bitmask: 0x1 for the installment
 * item, 0x2 for the toolbar and 0x4 for a full invalidation. invalidateAll and hasPendingBindings
 * fan out to both children. executeBindings clears the mask and then runs each child's pending
 * work.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class TrancheDetailFragmentBindingImpl extends TrancheDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The included layouts sit directly under the view in slot 0 and fill slots 1 and 2, so
        // the toolbar binding lands in bindings[1] and the item in bindings[2]. The id'd views
        // take slots 3 and 4, which makes 5 slots in all.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar", "tranche_item"},
            new int[] {1, 2},
            new int[] {R.layout.common_toolbar,
                R.layout.tranche_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scheduleTitle, 3);
        sViewsWithIds.put(R.id.scheduleRv, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TrancheDetailFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TrancheDetailFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1, which onFieldChange maps to the item and
        // toolbar bindings.
        super(bindingComponent, root, 2
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
            , (tj.alif.mobi.databinding.TrancheItemBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links each child to this binding so that a child's rebind requests go through the parent
        // instead of being scheduled on their own.
        setContainedBinding(this.appBarLayout);
        setContainedBinding(this.installmentDetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        appBarLayout.invalidateAll();
        installmentDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while either included layout still has work, even if this
        // mask is zero.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (installmentDetail.hasPendingBindings()) {
            return true;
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
        switch (localFieldId) {
            case 0 :
                return onChangeInstallmentDetail((tj.alif.mobi.databinding.TrancheItemBinding) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInstallmentDetail(tj.alif.mobi.databinding.TrancheItemBinding InstallmentDetail, int fieldId) {
        // Field id 0 is the whole-object change for the child. From a clean mask it sets 0x1, so
        // the mask becomes 1, and returning true tells the base class that a rebind is needed.
        // Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(tj.alif.mobi.databinding.CommonToolbarBinding AppBarLayout, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Flushes each child's pending bindings synchronously, after the parent mask has been
        // cleared.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(installmentDetail);
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
