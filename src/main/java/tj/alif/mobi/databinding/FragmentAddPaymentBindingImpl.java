/*
 * Runs two-way binding between the add-payment EditTexts and a MyHouseViewModel: amountPayment
 * mirrors viewModel.amount and phonePayment mirrors viewModel.account. A long of dirty bits
 * records what changed. setViewModel, invalidateAll and LiveData callbacks routed through
 * onFieldChange each set bits and request a rebind. executeBindings consumes those bits to re-read
 * the LiveData values, re-register observers and push text to the views. In the other direction,
 * text watchers installed after a full invalidation call the inverse listeners, which write typed
 * text back into the LiveData.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentAddPaymentBindingImpl extends FragmentAddPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are absent because amountPayment and phonePayment carry bound expressions;
        // mapBindings fills those slots from their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.icBack, 3);
        sViewsWithIds.put(R.ViewIds.frame1, 4);
        sViewsWithIds.put(R.ViewIds.name, 5);
        sViewsWithIds.put(R.ViewIds.logo, 6);
        sViewsWithIds.put(R.ViewIds.fieldsWrapper, 7);
        sViewsWithIds.put(R.ViewIds.spinnerLayout, 8);
        sViewsWithIds.put(R.ViewIds.spinnerEditText, 9);
        sViewsWithIds.put(R.ViewIds.phoneEditTextInputLayout, 10);
        sViewsWithIds.put(R.ViewIds.providerFields, 11);
        sViewsWithIds.put(R.ViewIds.amountWrapper, 12);
        sViewsWithIds.put(R.ViewIds.amountEditTextInputLayout, 13);
        sViewsWithIds.put(R.ViewIds.invisible_amount, 14);
        sViewsWithIds.put(R.ViewIds.amountSuffix, 15);
        sViewsWithIds.put(R.ViewIds.progressBar, 16);
        sViewsWithIds.put(R.ViewIds.extra_details_info, 17);
        sViewsWithIds.put(R.ViewIds.frameLayout, 18);
        sViewsWithIds.put(R.ViewIds.info_txt, 19);
        sViewsWithIds.put(R.ViewIds.addButton, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit meanings are listed in the flag mapping block at the end; the all-ones start is replaced
     * by 0x8 in the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private InverseBindingListener amountPaymentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current text as a String; if the view model or its amount
            // LiveData is null, the typed value is dropped without error.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountPayment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amount
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            // viewModel
            tj.alif.mobi.favorite.myHouse.MyHouseViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.amount
                viewModelAmount = viewModel.getAmount();

                if (viewModelAmount != null) {
                    viewModelAmount.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private InverseBindingListener phonePaymentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the amount listener, but the text lands in viewModel.account.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phonePayment);
            // localize variables for thread safety
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel
            tj.alif.mobi.favorite.myHouse.MyHouseViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.account
                viewModelAccount = viewModel.getAccount();

                if (viewModelAccount != null) {
                    viewModelAccount.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public FragmentAddPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentAddPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 holds the account LiveData and slot 1 the amount
        // LiveData, matching the ids used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            );
        // Clears the binding tags mapBindings read on the two bound EditTexts and the root, before
        // the root is tagged with this binding.
        this.amountPayment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phonePayment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, yet it lies inside every mask in executeBindings (0xd, 0xe
                // and 0x8), so the next pass reads both LiveData values, re-registers observers
                // and installs the text watchers.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable
        if (32 == variableId) {
            setViewModel((tj.alif.mobi.favorite.myHouse.MyHouseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.favorite.myHouse.MyHouseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside masks 0xd and 0xe but not 0x8: with flags 0x4 the pass re-reads
            // account and amount from the new model and re-registers observers, while the watchers
            // stay as they were installed.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding's own property under the same id 32 that setVariable
        // checks.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot; an unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and that bit matches mask 0xd alone: a pass with flags 0x1
        // refreshes phonePayment and leaves amountPayment untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // Bit 0x2 matches only mask 0xe, so an amount change rewrites amountPayment's text and
        // nothing else.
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
        // Copies and clears the flags under the lock, so bits set by a change that arrives during
        // this pass survive for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelAmountGetValue = null;
        tj.alif.mobi.favorite.myHouse.MyHouseViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers the account bit, the viewModel bit and the full-invalidation bit.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }

                    // Called even when viewModelAccount is null, so a cleared model also drops the
                    // observer on whatever LiveData sat in slot 0.
                    updateLiveDataRegistration(0, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }
            // Mask 0xe covers the amount bit, the viewModel bit and the full-invalidation bit;
            // this branch mirrors the account branch but uses slot 1.
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        // read viewModel.amount
                        viewModelAmount = viewModel.getAmount();
                    }

                    updateLiveDataRegistration(1, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.getValue()
                    viewModelAmountGetValue = viewModelAmount.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model, null LiveData or null value all reach setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountPayment, viewModelAmountGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only under bit 0x8, which only invalidateAll sets, so the watchers are attached
            // after each full invalidation and not on ordinary LiveData or model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountPayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phonePayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phonePaymentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phonePayment, viewModelAccountGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.amount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
