/*
 * Binds the top-up screen's layout to a TopUpToAlifMobiViewModel and keeps the wallet number field
 * and the view model's account LiveData in step in both directions. The constructor maps the
 * inflated view tree into a 12-slot array using the include and id tables, hands the typed views
 * to the superclass and marks everything dirty. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, pushes account into the field and installs the text watcher. The nested app bar binding is
 * invalidated, queried and executed together with this one.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopUpToAlifMobiFragmentBindingImpl extends TopUpToAlifMobiFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot count 12 must match the count given to mapBindings; the include sits inside the
        // view at slot 1 and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"common_collapse_layout"},
            new int[] {5},
            new int[] {tj.alif.mobi.R.layout.common_collapse_layout});
        // Maps view ids to their slots in the bindings array for views that carry no expression,
        // so mapBindings can still place them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.loader_view, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerWrapper, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.phoneEditTextInputLayout, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.walletStatusLoader, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentMethodWrapper, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.transferPaymentMethodFragment, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.continueBtn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    public TopUpToAlifMobiFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopUpToAlifMobiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives slot 0 to the app bar binding and slot 1 to the account
        // LiveData, matching the cases in onFieldChange; the loader at slot 4 is bound only when
        // that view exists, otherwise the field is null.
        super(bindingComponent, root, 2
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[5]
            , (android.widget.Button) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (bindings[4] != null) ? tj.alif.mobi.databinding.LoaderBinding.bind((View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Registers the included binding as observed field 0, so its changes reach
        // onChangeCommonAppbar.
        setContainedBinding(this.commonAppbar);
        this.homeLinearLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentWrapper.setTag(null);
        this.walletNumber.setTag(null);
        setRootTag(root);
        // Without this the first executeBindings would skip both the text and the watcher setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it also lies inside the 0xe mask, so a full
                // invalidate re-reads account as well as installing the watcher.
                mDirtyFlags = 0x8L;
        }
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the app bar bit 0x1, counts as pending even before the nested
            // binding is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // viewModel
            if (32 == variableId) {
                setViewModel((tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside the 0xe mask, so the next pass drops the old account observation and
            // reads account from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so LiveData in the included layout is observed under the same
        // lifecycle.
        this.commonAppbar.setLifecycleOwner(lifecycleOwner);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot chosen in the constructor; returning true tells the caller that
        // a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies outside both 0xe and 0x8, so executeBindings changes nothing of its
                    // own for it and only runs the nested binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies inside 0xe, so a new account value is written into the wallet
                    // number field on the next pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means changes that arrive during
            // the run set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetValue = null;
        tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;

        // 0xe is 0x2, 0x4 and 0x8 together; for example setViewModel alone leaves 0x4, and 0x4 AND
        // 0xe gives 4, which is nonzero, so the account is read again.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // Points observed slot 1 at the current account LiveData, so its later changes
                // come back through onFieldChange as field 1.
                updateLiveDataRegistration(1, viewModelAccount);


                // A null view model or account leaves the text to set as null.
                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.walletNumber, viewModelAccountGetValue);
        }
        // Only a full invalidate sets 0x8, so the watcher is installed at construction and on
        // invalidateAll, not on every account change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.walletNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, walletNumberTextAttrChanged);
        }
        // Runs the included app bar binding's pending work after this binding's own.
        executeBindingsOn(commonAppbar);
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener walletNumberTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reverse path: reads the edited text and stores it into account; if the view model or
        // account is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(walletNumber);
            // localize variables for thread safety
            // viewModel
            tj.alif.mobi.topuptoalifmobi.TopUpToAlifMobiViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {




                    // Setting the value fires field 1, which sets 0x2 and schedules the text to be
                    // written back into the same field.
                    viewModelAccount.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
