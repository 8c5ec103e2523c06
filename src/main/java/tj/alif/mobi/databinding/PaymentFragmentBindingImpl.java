/*
 * Connects the payment screen's views to a PaymentViewModel in both directions. On read,
 * executeBindings takes the account and amountFormatted LiveData from the model and observes them
 * in local slots 0 and 1. It writes account into phonePayment and amountFormatted into both
 * amountPayment and invisibleAmount. On write-back, three text watchers installed on a full
 * invalidate push each view's text into the matching LiveData. mDirtyFlags is the shared state:
 * setViewModel, LiveData changes and invalidateAll each set a bit and request a rebind, and
 * executeBindings uses the bits it took to choose which views to touch.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentFragmentBindingImpl extends PaymentFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are mapped through sIncludes. The loader include is found by id at slot 5 and
        // bound separately in the constructor.
        sIncludes = null;
        // Ids map to array slots 5 to 28. Slots 0 to 4 (root, paymentWrapper, phonePayment,
        // amountPayment, invisibleAmount) come from binding tags, which is why only those five
        // have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.loader_view, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.appbar, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.collapse_toolbar, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerLogo, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.nestedScrollView, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerWrapper, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.fieldsWrapper, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.spinnerLayout, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.spinnerEditText, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.phoneEditTextInputLayout, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerFields, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.frequentsAccount, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.amountWrapper, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.amountEditTextInputLayout, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.amount_suffix, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.progressBar, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.frequentsAmount, 22);
        sViewsWithIds.put(tj.alif.mobi.R.id.extra_details_info, 23);
        sViewsWithIds.put(tj.alif.mobi.R.id.frameLayout, 24);
        sViewsWithIds.put(tj.alif.mobi.R.id.info_txt, 25);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentMethodWrapper, 26);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentMethodFragment, 27);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentButton, 28);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change of amountPayment once its watcher is installed, and pushes the
        // text into amountFormatted. If the view model or its LiveData is null, the edit is
        // dropped. The LiveData write sets bit 0x2 through onFieldChange and rewrites both amount
        // views. setText skips a view whose text already matches, so the echo ends there. setValue
        // needs the main thread, which is where text watchers fire.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountFormatted.getValue()
            //         is viewModel.amountFormatted.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountPayment);
            // viewModel
            tj.alif.mobi.payment.PaymentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountFormatted
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountFormatted = null;
            // viewModel.amountFormatted != null
            boolean viewModelAmountFormattedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAmountFormatted = viewModel.getAmountFormatted();

                viewModelAmountFormattedJavaLangObjectNull = (viewModelAmountFormatted) != (null);
                if (viewModelAmountFormattedJavaLangObjectNull) {

                    // Example: typing 1500 stores "1500". After the rebind invisibleAmount shows
                    // "1500" too, its own listener writes the same string back, and the following
                    // pass finds both texts unchanged.
                    viewModelAmountFormatted.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener invisibleAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the amountPayment listener for invisibleAmount and writes to the same
        // amountFormatted LiveData. Both views feed one value, and the one changed last wins.
        @Override
        public void onChange() {
            // Inverse of viewModel.amountFormatted.getValue()
            //         is viewModel.amountFormatted.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(invisibleAmount);
            // viewModel
            tj.alif.mobi.payment.PaymentViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountFormatted
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountFormatted = null;
            // viewModel.amountFormatted != null
            boolean viewModelAmountFormattedJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAmountFormatted = viewModel.getAmountFormatted();

                viewModelAmountFormattedJavaLangObjectNull = (viewModelAmountFormatted) != (null);
                if (viewModelAmountFormattedJavaLangObjectNull) {

                    viewModelAmountFormatted.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener phonePaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes phonePayment's text into account on every change, with the same null checks. Only
        // phonePayment shows account, so the rebind this causes touches no other view.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phonePayment);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.account.setValue((java.lang.String) callbackArg_0)
            java.lang.String viewModelAccountSetValueCallbackArg0 = null;
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel
            tj.alif.mobi.payment.PaymentViewModel viewModel = mViewModel;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelAccountSetValueCallbackArg0 = callbackArg_0;

                viewModelAccount = viewModel.getAccount();

                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {

                    viewModelAccount.setValue(((java.lang.String) (viewModelAccountSetValueCallbackArg0)));
                }
            }
        }
    };

    /**
     * Allocates 29 slots: five for tagged views and 24 for the ids mapped to slots 5 to 28.
     */
    public PaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 2 covers the account and amountFormatted registrations made in
     * executeBindings. The loader slot is wrapped with LoaderBinding.bind only when that view was
     * found; otherwise it stays null.
     */
    private PaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , bindings[5] != null ? tj.alif.mobi.databinding.LoaderBinding.bind((android.view.View) bindings[5]) : null
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.Button) bindings[28]
            , (androidx.fragment.app.FragmentContainerView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clears the binding tags of the five tag-mapped views now that fields hold them.
        this.amountPayment.setTag(null);
        this.homeLinearLayout.setTag(null);
        this.invisibleAmount.setTag(null);
        this.paymentWrapper.setTag(null);
        this.phonePayment.setTag(null);
        setRootTag(root);
        // The initial 0x8 bit makes the first pass install all three text watchers and read both
        // LiveData values.
        invalidateAll();
    }

    /**
     * Sets only 0x8. Both read masks, 0xd and 0xe, include that bit, so a full invalidate rereads
     * both LiveData values and reinstalls the watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only id 32, the id setViewModel notifies, and returns false for any other id. A
     * value that is not a PaymentViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((tj.alif.mobi.payment.PaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe, so the next pass fetches account and amountFormatted from
     * the new model and moves the LiveData registrations to them. With null, both registrations
     * are dropped and all three bound texts are set to null. The watchers stay as they were.
     */
    @Override
    public void setViewModel(@Nullable tj.alif.mobi.payment.PaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot 0 is account and slot 1 is amountFormatted, matching the indexes passed to
     * updateLiveDataRegistration. A true result makes the base class schedule a rebind, and any
     * other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAmountFormatted((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. That case sets bit 0x1, which is in 0xd but not 0xe,
     * so only phonePayment is rewritten.
     */
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in 0xe but not 0xd, so an amount change rewrites the two amount views and leaves
     * phonePayment alone.
     */
    private boolean onChangeViewModelAmountFormatted(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0xd combines the account, viewModel and invalidate bits, 0xe combines the amountFormatted,
     * viewModel and invalidate bits, and 0xf matches any bit. Example: an account change alone
     * gives 0x1, so account is reread and phonePayment is set, while amountFormatted is neither
     * read nor reregistered.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits under the lock means a change that arrives while views are
        // being written sets new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelAmountFormattedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAccount = null;
        tj.alif.mobi.payment.PaymentViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAmountFormatted = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // Runs even when viewModel is null; passing null drops the old observer.
                    // Observation of a LiveData only starts once a lifecycle owner has been set on
                    // the binding.
                    updateLiveDataRegistration(0, viewModelAccount);

                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountFormatted
                        viewModelAmountFormatted = viewModel.getAmountFormatted();
                    }
                    // Same registration for slot 1. Replacing the model swaps the observed
                    // LiveData here.
                    updateLiveDataRegistration(1, viewModelAmountFormatted);

                    if (viewModelAmountFormatted != null) {
                        // read viewModel.amountFormatted.getValue()
                        viewModelAmountFormattedGetValue = viewModelAmountFormatted.getValue();
                    }
            }
        }
        // Both amount views get the same string, so whichever one the user edits, the other is
        // brought in line on this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountPayment, viewModelAmountFormattedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invisibleAmount, viewModelAmountFormattedGetValue);
        }
        // Watchers are installed only when bit 0x8 is set, which the constructor ensures for the
        // first pass. Model swaps alone leave them as they are.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountPayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invisibleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invisibleAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phonePayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phonePaymentandroidTextAttrChanged);
        }
        // On a full pass this runs after the watchers are installed. A non-empty account value
        // therefore fires phonePayment's listener, which writes the same string back. The pass
        // that follows finds the text unchanged and stops.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phonePayment, viewModelAccountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.account
        flag 1 (0x2L): viewModel.amountFormatted
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
