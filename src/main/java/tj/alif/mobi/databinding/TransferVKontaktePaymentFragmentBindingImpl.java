/*
 * Fills the payment step binding from its inflated layout and tracks whether any binding work is
 * pending. mapBindings puts the root in slot 0, the included common_collapse_layout binding in
 * slot 1, and the 14 views with ids in slots 2 to 15. The private constructor casts those slots
 * into the superclass fields. A synchronized long of dirty bits is set by invalidateAll and by
 * changes to the app bar, read by hasPendingBindings, and cleared by executeBindings, which then
 * runs only the app bar binding.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.R;

public class TransferVKontaktePaymentFragmentBindingImpl extends TransferVKontaktePaymentFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 slots: root at 0, app bar binding at 1, id views at 2 to 15. The same count must be
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The include under the root view (slot 0) is bound as common_collapse_layout and its
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_collapse_layout"},
            new int[] {1},
            new int[] {R.layout.common_collapse_layout});
        // Only ids listed below get a slot; any other view in the layout is not reachable through
        // this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title, 2);
        sViewsWithIds.put(R.ViewIds.countryWrapper, 3);
        sViewsWithIds.put(R.ViewIds.countryInputLayout, 4);
        sViewsWithIds.put(R.ViewIds.country_dropdown, 5);
        sViewsWithIds.put(R.ViewIds.divider5, 6);
        sViewsWithIds.put(R.ViewIds.arrow_down_country, 7);
        sViewsWithIds.put(R.ViewIds.currencyWrapper, 8);
        sViewsWithIds.put(R.ViewIds.currencyInputLayout, 9);
        sViewsWithIds.put(R.ViewIds.currency_dropdown, 10);
        sViewsWithIds.put(R.ViewIds.divider6, 11);
        sViewsWithIds.put(R.ViewIds.arrow_down_currency, 12);
        sViewsWithIds.put(R.ViewIds.paymentMethodWrapper, 13);
        sViewsWithIds.put(R.ViewIds.transferPaymentMethodFragment, 14);
        sViewsWithIds.put(R.ViewIds.continueBtn, 15);
    }

    public TransferVKontaktePaymentFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The Object array returned by mapBindings holds views and the included binding, and the
        // private constructor casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TransferVKontaktePaymentFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow TransferVKontaktePaymentFragmentBinding's parameter order. For example,
        // arrowDownCountry comes first and reads slot 7 because arrow_down_country was put at 7
        // above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[15]
            , (android.widget.Spinner) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (androidx.fragment.app.FragmentContainerView) bindings[14]
            );
        // Marks the app bar binding as a child of this one.
        setContainedBinding(this.commonAppbar);
        // The root's mapping tag is cleared, and setRootTag then stores this binding on the root
        // view.
        this.homeLinearLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x4 and schedules the first rebind.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4, passes the invalidation on to the app bar, and then schedules one
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonAppbar.invalidateAll();
        requestRebind();
    }

    /**
     * Nonzero own flags win first. Otherwise the answer comes from the app bar binding, asked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the reference only, without setting a flag or requesting a rebind; executeBindings
     * never reads it.
     */
    @Override
    public void setViewModel(@Nullable tj.alif.mobi.vKontakte.TransferVKontaktePaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * The app bar binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only BR.viewModel is accepted. A non-null value of the wrong type throws ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.vKontakte.TransferVKontaktePaymentViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Only local field 0, the app bar binding, is handled; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 the flags gain 0x1 (0x4 becomes 0x5), and true asks for a rebind; other field
     * ids change nothing.
     */
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // field id 0 stands for a change of the whole included binding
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
            // Cleared under the lock before the child runs, so bits set during its work survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Running the app bar's pending bindings is all this pass does; none of this layout's own
        // views are updated.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
