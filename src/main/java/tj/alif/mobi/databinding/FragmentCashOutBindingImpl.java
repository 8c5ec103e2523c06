/*
 * Maps the cash-out layout's views and drives the binding of the included toolbar; it has no
 * expressions of its own. commonAppbar is registered as a contained binding in local field 0, so
 * every kind of work reaches it. invalidateAll invalidates it, hasPendingBindings asks it, and
 * executeBindings runs it after clearing this binding's flags.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCashOutBindingImpl extends FragmentCashOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 12 binding slots; the root in slot 0 includes common_toolbar, whose binding
        // goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountsTitle, 2);
        sViewsWithIds.put(R.id.rvAccounts, 3);
        sViewsWithIds.put(R.id.tvLimitsDesc, 4);
        sViewsWithIds.put(R.id.tvLimitsAction, 5);
        sViewsWithIds.put(R.id.llActions, 6);
        sViewsWithIds.put(R.id.cvManual, 7);
        sViewsWithIds.put(R.id.ivHeart, 8);
        sViewsWithIds.put(R.id.clMap, 9);
        sViewsWithIds.put(R.id.ivLocation, 10);
        sViewsWithIds.put(R.id.btnScanner, 11);
    }

    private long mDirtyFlags = -1L;

    public FragmentCashOutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 11. Slot 1 holds the included toolbar binding, not a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCashOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.clParent.setTag(null);
        // Registers the nested binding as local field 0, the one slot reserved by passing 1 to the
        // super constructor; its changes then arrive in onFieldChange under id 0.
        setContainedBinding(this.commonAppbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 marks a change reported by the
                // toolbar binding.
                mDirtyFlags = 0x2L;
        }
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
        // Even when this binding's own flags are clear, a pending toolbar pass still counts as
        // pending work.
        if (commonAppbar.hasPendingBindings()) {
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
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        // Only field id 0 from the toolbar binding sets bit 0x1 and returns true; any other id
        // changes nothing.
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
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass runs the toolbar binding's pending work.
        executeBindingsOn(commonAppbar);
    }
}
