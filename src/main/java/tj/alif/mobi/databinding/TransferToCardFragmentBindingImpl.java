/*
 * Concrete binding for the card-number transfer layout that keeps the card-number field and the
 * view model's account LiveData in step in both directions. executeBindings reads
 * viewModel.account, registers it as observed field 1 and writes its value into the field. The
 * inverse listener, attached once, copies each edit back into the same LiveData. Changes are
 * tracked as bits in mDirtyFlags: a LiveData change or a full invalidate triggers the text update,
 * while a change in the included app bar is only forwarded. As with any LiveData in data binding,
 * updates arrive only after a lifecycle owner is set on the binding.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransferToCardFragmentBindingImpl extends TransferToCardFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 11 slots work as follows: slots 0 to 3 carry binding tags, slots 4 and 6 to 10 are
        // found by id, and slot 5 holds the included common_collapse_layout, which sits inside the
        // view in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"common_collapse_layout"},
            new int[] {5},
            new int[] {tj.alif.mobi.R.layout.common_collapse_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.loader_view, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.helper_txt, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.providerWrapper, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.cardNumWrapper, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.transferPaymentMethodFragment, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.transfer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener cardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of cardNumber, through the watcher set in executeBindings. If
        // the view model or its account LiveData is null, the edit is dropped silently.
        @Override
        public void onChange() {
            // Writes the edited card number back into viewModel.account
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumber);
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferToCardViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    // setValue runs on the main thread, where text watchers fire. When the value
                    // is observed, it raises flag 0x2, and the next pass calls setText with the
                    // same string. The adapter skips unchanged text, so the round trip stops
                    // there.
                    viewModelAccount.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public TransferToCardFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TransferToCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is for commonAppbar and slot 1 for viewModel.account. The
        // loader is bound only if slot 4 was found; otherwise loaderView receives null.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[3]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (bindings[4] != null) ? tj.alif.mobi.databinding.LoaderBinding.bind((android.view.View) bindings[4]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.Button) bindings[10]
            , (androidx.fragment.app.FragmentContainerView) bindings[9]
            );
        this.cardNumber.setTag(null);
        setContainedBinding(this.commonAppbar);
        this.homeLinearLayout.setTag(null);
        // The root ConstraintLayout has no public field; it is held privately only so its tag can
        // be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paymentWrapper.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, the full-invalidate bit; in executeBindings it both sets the text
                // and attaches the text watcher.
                mDirtyFlags = 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
            case 1 :
                // Slot 1 receives notifications from the observed account LiveData. The unchecked
                // cast relies on updateLiveDataRegistration(1, ...) having registered only that
                // object.
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // LiveData notifications arrive with field id 0, so each value change sets flag 1 (0x2).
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a change
            // arriving during the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.alif.mobi.transfer.TransferToCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        java.lang.String viewModelAccountValue = null;

        // 0xe covers flags 1 to 3. For example, an account update sets 0x2; 0x2 & 0xe is non-zero,
        // so the text is refreshed. A change only in commonAppbar sets 0x1; 0x1 & 0xe is 0, so
        // only the forward at the end runs.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.account
                    viewModelAccount = viewModel.getAccount();
                }
                // Called whenever this branch runs, so a null or replaced LiveData swaps or drops
                // the observer on slot 1 before its value is read.
                updateLiveDataRegistration(1, viewModelAccount);

                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountValue = viewModelAccount.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelAccountValue stays null when the view model or the LiveData is missing, and
            // a null value leaves the field empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelAccountValue);
        }
        // Only a full invalidate sets 0x8, so the watcher is installed on the first pass and after
        // invalidateAll, not on every text update.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
        }
        // Forwarded on every pass, whatever flags were set.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
