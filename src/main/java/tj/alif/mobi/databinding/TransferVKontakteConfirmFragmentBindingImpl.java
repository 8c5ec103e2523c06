/*
 * Binds the confirm screen layout to typed fields and keeps track of pending binding work. The
 * public constructor has mapBindings walk the inflated tree into a 29-slot array: the root goes to
 * slot 0, the included common_collapse_layout binding to slot 1, and the views with ids to slots 2
 * to 28. The private constructor then passes those slots to the superclass. A single long of dirty
 * bits, guarded by synchronizing on this, records pending work. invalidateAll and
 * onChangeCommonAppbar set bits, hasPendingBindings reads them together with the app bar's state,
 * and executeBindings clears them and runs the app bar binding; the view model is only stored.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.R;

public class TransferVKontakteConfirmFragmentBindingImpl extends TransferVKontakteConfirmFragmentBinding  {

    /**
     * Include table read by mapBindings; it is built once in the static block and shared by every
     * instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; a view whose id is not listed here gets
     * no slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is one more than the highest slot used (28, continueBtn). A new view needs this size
        // and the count passed to mapBindings raised together.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include found under the root (slot 0) is bound as common_collapse_layout and stored
        // in slot 1, which is why the id slots below start at 2.
        sIncludes.setIncludes(0, 
            new String[] {"common_collapse_layout"},
            new int[] {1},
            new int[] {R.layout.common_collapse_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.title, 2);
        sViewsWithIds.put(R.ViewIds.divider3, 3);
        sViewsWithIds.put(R.ViewIds.surnameWrapper, 4);
        sViewsWithIds.put(R.ViewIds.surname_label, 5);
        sViewsWithIds.put(R.ViewIds.surname, 6);
        sViewsWithIds.put(R.ViewIds.nameWrapper, 7);
        sViewsWithIds.put(R.ViewIds.name_label, 8);
        sViewsWithIds.put(R.ViewIds.name, 9);
        sViewsWithIds.put(R.ViewIds.familynameWrapper, 10);
        sViewsWithIds.put(R.ViewIds.familyname_label, 11);
        sViewsWithIds.put(R.ViewIds.familyname, 12);
        sViewsWithIds.put(R.ViewIds.phoneNumberWrapper, 13);
        sViewsWithIds.put(R.ViewIds.phone_label, 14);
        sViewsWithIds.put(R.ViewIds.phone, 15);
        sViewsWithIds.put(R.ViewIds.countryWrapper, 16);
        sViewsWithIds.put(R.ViewIds.country_label, 17);
        sViewsWithIds.put(R.ViewIds.country, 18);
        sViewsWithIds.put(R.ViewIds.amountWrapper, 19);
        sViewsWithIds.put(R.ViewIds.amount_label, 20);
        sViewsWithIds.put(R.ViewIds.amount, 21);
        sViewsWithIds.put(R.ViewIds.commissionWrapper, 22);
        sViewsWithIds.put(R.ViewIds.commission_label, 23);
        sViewsWithIds.put(R.ViewIds.commission, 24);
        sViewsWithIds.put(R.ViewIds.payerWrapper, 25);
        sViewsWithIds.put(R.ViewIds.payer_label, 26);
        sViewsWithIds.put(R.ViewIds.payer, 27);
        sViewsWithIds.put(R.ViewIds.continueBtn, 28);
    }

    public TransferVKontakteConfirmFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings visits the tree once and fills an array of 29 objects, either views or the
        // included binding, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private TransferVKontakteConfirmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field, handled in onFieldChange as id 0. The casts follow the
        // superclass constructor's parameter order rather than slot order, so slot 21 comes first.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[1]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Registers the app bar binding as contained in this one, so it is treated as a child of
        // this binding.
        setContainedBinding(this.commonAppbar);
        // Clears the tag the root carried for mapping; setRootTag then attaches this binding to
        // the root view.
        this.homeLinearLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 0x4
        // here, and a first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x4, invalidates the included app bar too, and then schedules a rebind
     * through requestRebind instead of binding at once.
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
     * True while any own bit is set or the app bar reports pending work; the lock is released
     * before the child is asked.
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
     * Only keeps the reference: no bit is set and no rebind is requested, and executeBindings does
     * not read mViewModel.
     */
    @Override
    public void setViewModel(@Nullable tj.alif.mobi.vKontakte.TransferVKontakteConfirmViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Passes the same owner on to the app bar binding so both observe under one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only BR.viewModel and returns false for any other id. A non-null value of another
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.vKontakte.TransferVKontakteConfirmViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * ORs in 0x1, so flags left at 0x4 by invalidateAll become 0x5; the true result reports that
     * the change needs a rebind.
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
            // Clearing before the child runs means a change that arrives meanwhile sets bits again
            // instead of being wiped afterwards.
            mDirtyFlags = 0;
        }
        // The included app bar's pending bindings are the only work done here; no view of this
        // layout is set.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
