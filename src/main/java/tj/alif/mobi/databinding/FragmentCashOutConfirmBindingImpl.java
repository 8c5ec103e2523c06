/*
 * Maps the seventeen slots of the cash-out confirmation layout and drives the binding of the
 * included toolbar; it has no expressions of its own. commonAppbar is registered as a contained
 * binding in local field 0. invalidateAll, hasPendingBindings and executeBindings each pass their
 * work on to it, so the toolbar stays in step with this binding. The constructor ends by
 * invalidating everything, so a first pass is always scheduled.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCashOutConfirmBindingImpl extends FragmentCashOutConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to all 17 slots; the root in slot 0 includes common_toolbar into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        // Slots 2 to 16 are mapped by view id. Slot 0, the root, is found through its binding tag,
        // which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAccountsTitle, 2);
        sViewsWithIds.put(R.id.rvAccounts, 3);
        sViewsWithIds.put(R.id.tvAmountTitle, 4);
        sViewsWithIds.put(R.id.tvAmount, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.tvCommissionTitle, 7);
        sViewsWithIds.put(R.id.tvCommission, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.tvCurrencyTitle, 10);
        sViewsWithIds.put(R.id.tvCurrency, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.tvTerminalName, 13);
        sViewsWithIds.put(R.id.tvTerminalAddress, 14);
        sViewsWithIds.put(R.id.tvCommissionDesc, 15);
        sViewsWithIds.put(R.id.btnConfirm, 16);
    }

    private long mDirtyFlags = -1L;

    public FragmentCashOutConfirmBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCashOutConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. btnConfirm
        // comes first from slot 16, then clParent from slot 0, then the toolbar binding from slot
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.clParent.setTag(null);
        // Makes the toolbar binding local field 0, so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.commonAppbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; bit 0x1 is set only by onChangeCommonAppbar.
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
        // A pending toolbar pass keeps this binding reported as pending even when its own flags
        // are zero.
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
        // Only field id 0 sets bit 0x1 and returns true; any other id from the toolbar binding is
        // ignored.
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
        // After clearing its own flags, the pass runs whatever work the toolbar binding has
        // pending.
        executeBindingsOn(commonAppbar);
    }
}
