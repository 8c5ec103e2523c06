/*
 * Keeps a payment-method transfer screen and a TransferPaymentMethodViewModel in sync in both
 * directions. Five MutableLiveData<String> values on the view model (amountFormatted, desc,
 * commissionOfTransfer, totalOfTransfer, totalOfPayment) are written into text views. Six
 * text-change listeners write user edits back into those same LiveData objects. Setters and
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the values whose bits were set, refreshes the
 * LiveData subscriptions and sets the text. amountFormatted is shown in two views, amountPayment
 * and invisibleAmount, and both of them write it back.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class TransferPaymentMethodFragmentBindingImpl extends TransferPaymentMethodFragmentBinding  {

    /**
     * No other layouts are included in this one, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array built by mapBindings. The largest slot here is
     * 50, which is why the public constructor asks for 51 slots. Slot 0 is the root, and slots 1
     * to 6 hold the six views that carry bound text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moneyWrapper, 7);
        sViewsWithIds.put(R.id.amountWrapper, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guideline1, 10);
        sViewsWithIds.put(R.id.amountEditTextInputLayout, 11);
        sViewsWithIds.put(R.id.amount_suffix, 12);
        sViewsWithIds.put(R.id.currencyTabWrapper, 13);
        sViewsWithIds.put(R.id.left_tab, 14);
        sViewsWithIds.put(R.id.leftCurrencyTxtBold, 15);
        sViewsWithIds.put(R.id.leftCurrencyTxt, 16);
        sViewsWithIds.put(R.id.right_tab, 17);
        sViewsWithIds.put(R.id.rightCurrencyTxtBold, 18);
        sViewsWithIds.put(R.id.rightCurrencyTxt, 19);
        sViewsWithIds.put(R.id.recycle_wrapper, 20);
        sViewsWithIds.put(R.id.recycle_label, 21);
        sViewsWithIds.put(R.id.shimmer, 22);
        sViewsWithIds.put(R.id.transferPaymentMethodRecycler, 23);
        sViewsWithIds.put(R.id.commentWrapper, 24);
        sViewsWithIds.put(R.id.commentInputLayout, 25);
        sViewsWithIds.put(R.id.currencyWrapper, 26);
        sViewsWithIds.put(R.id.selectedCurrencyLayout, 27);
        sViewsWithIds.put(R.id.selectedCurrencyEdt, 28);
        sViewsWithIds.put(R.id.divider4, 29);
        sViewsWithIds.put(R.id.limitInfoWrapper, 30);
        sViewsWithIds.put(R.id.tvLimitsAction, 31);
        sViewsWithIds.put(R.id.transferInfoWrapper, 32);
        sViewsWithIds.put(R.id.transferInfofirstline, 33);
        sViewsWithIds.put(R.id.amountOfCardCurrencyLabel, 34);
        sViewsWithIds.put(R.id.amountOfCardCurrency, 35);
        sViewsWithIds.put(R.id.transferInfoSecondline, 36);
        sViewsWithIds.put(R.id.amountOfTransferLabel, 37);
        sViewsWithIds.put(R.id.amountOfTransfer, 38);
        sViewsWithIds.put(R.id.transferInfothirdline, 39);
        sViewsWithIds.put(R.id.commissionOfTransferLabel, 40);
        sViewsWithIds.put(R.id.transferInfofourthline, 41);
        sViewsWithIds.put(R.id.currencyRateLabel, 42);
        sViewsWithIds.put(R.id.currencyRate, 43);
        sViewsWithIds.put(R.id.transferInfofifthline, 44);
        sViewsWithIds.put(R.id.bonusLabel, 45);
        sViewsWithIds.put(R.id.bonus, 46);
        sViewsWithIds.put(R.id.transferInfosixline, 47);
        sViewsWithIds.put(R.id.total_amount_Label, 48);
        sViewsWithIds.put(R.id.transferInfosevenline, 49);
        sViewsWithIds.put(R.id.total_payment_amount_Label, 50);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener amountPaymentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountFormatted.getValue()
            //         is viewModel.amountFormatted.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amountPayment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;
            // viewModel.amountFormatted != null
            boolean viewModelAmountFormattedJavaLangObjectNull = false;
            // viewModel.amountFormatted
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountFormatted = null;



            // Both null checks must pass before setValue is called, so a binding with no view
            // model set ignores typing instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAmountFormatted = viewModel.getAmountFormatted();

                viewModelAmountFormattedJavaLangObjectNull = (viewModelAmountFormatted) != (null);
                if (viewModelAmountFormattedJavaLangObjectNull) {




                    // The setValue call makes the LiveData report a change, which reaches
                    // onFieldChange as local field 2. The next executeBindings then writes the
                    // same text back into both amount views.
                    viewModelAmountFormatted.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the comment view's text into viewModel.desc. It follows the same null rules as the
     * amount listener: a missing view model or a missing desc LiveData drops the edit.
     */
    private androidx.databinding.InverseBindingListener commentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.desc.getValue()
            //         is viewModel.desc.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.desc != null
            boolean viewModelDescJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;
            // viewModel.desc
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelDesc = viewModel.getDesc();

                viewModelDescJavaLangObjectNull = (viewModelDesc) != (null);
                if (viewModelDescJavaLangObjectNull) {




                    // Changing desc sets bit 0x2, so the next bind pushes this value back into the
                    // comment view only.
                    viewModelDesc.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the commissionOfTransfer view's text into viewModel.commissionOfTransfer. The edit is
     * ignored while the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener commissionOfTransferandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.commissionOfTransfer.getValue()
            //         is viewModel.commissionOfTransfer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commissionOfTransfer);
            // localize variables for thread safety
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;
            // viewModel.commissionOfTransfer != null
            boolean viewModelCommissionOfTransferJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.commissionOfTransfer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommissionOfTransfer = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelCommissionOfTransfer = viewModel.getCommissionOfTransfer();

                viewModelCommissionOfTransferJavaLangObjectNull = (viewModelCommissionOfTransfer) != (null);
                if (viewModelCommissionOfTransferJavaLangObjectNull) {




                    viewModelCommissionOfTransfer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes to the same LiveData as the amountPayment listener. Whichever of the two amount views
     * is edited, both end up showing the value stored in amountFormatted.
     */
    private androidx.databinding.InverseBindingListener invisibleAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.amountFormatted.getValue()
            //         is viewModel.amountFormatted.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(invisibleAmount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.amountFormatted != null
            boolean viewModelAmountFormattedJavaLangObjectNull = false;
            // viewModel.amountFormatted
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountFormatted = null;
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;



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
    /**
     * Copies the totalAmount view's text into viewModel.totalOfTransfer. The view and the LiveData
     * have different names, so keep them paired here and in executeBindings.
     */
    private androidx.databinding.InverseBindingListener totalAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalOfTransfer.getValue()
            //         is viewModel.totalOfTransfer.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalAmount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.totalOfTransfer
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalOfTransfer = null;
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;
            // viewModel.totalOfTransfer != null
            boolean viewModelTotalOfTransferJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTotalOfTransfer = viewModel.getTotalOfTransfer();

                viewModelTotalOfTransferJavaLangObjectNull = (viewModelTotalOfTransfer) != (null);
                if (viewModelTotalOfTransferJavaLangObjectNull) {




                    viewModelTotalOfTransfer.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the totalPaymentAmount view's text into viewModel.totalOfPayment. The edit is dropped
     * when the view model or that LiveData is null.
     */
    private androidx.databinding.InverseBindingListener totalPaymentAmountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.totalOfPayment.getValue()
            //         is viewModel.totalOfPayment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(totalPaymentAmount);
            // localize variables for thread safety
            // viewModel.totalOfPayment != null
            boolean viewModelTotalOfPaymentJavaLangObjectNull = false;
            // viewModel.totalOfPayment
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalOfPayment = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelTotalOfPayment = viewModel.getTotalOfPayment();

                viewModelTotalOfPaymentJavaLangObjectNull = (viewModelTotalOfPayment) != (null);
                if (viewModelTotalOfPaymentJavaLangObjectNull) {




                    viewModelTotalOfPayment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree from root and fills a 51-slot array. Each view is placed
     * at its sViewsWithIds slot, and the bound views and the root take slots 0 to 6.
     */
    public TransferPaymentMethodFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private TransferPaymentMethodFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one for each LiveData value; their ids 0
        // to 4 are the cases in onFieldChange. Each cast must match the view type at that slot in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[31]
            );
        // The tags on the bound views and the root are cleared once mapBindings has used them to
        // place the views in slots.
        this.amountPayment.setTag(null);
        this.comment.setTag(null);
        this.commissionOfTransfer.setTag(null);
        this.invisibleAmount.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalAmount.setTag(null);
        this.totalPaymentAmount.setTag(null);
        // Attaches this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value and attaches all
        // six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * Accepts only the view model variable id and returns false for any other id, so callers can
     * tell the variable is not part of this layout. A value of the wrong type throws
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the binding id of the viewModel variable
        if (32 == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferPaymentMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferPaymentMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTotalOfPayment((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmountFormatted((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalOfTransfer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCommissionOfTransfer((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. That sets this value's own bit (0x1 here) and
     * returns true so a rebind is scheduled. The helpers below follow the same pattern with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelTotalOfPayment(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalOfPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmountFormatted(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmountFormatted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalOfTransfer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalOfTransfer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommissionOfTransfer(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCommissionOfTransfer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A missing view model or LiveData therefore leads to setText
        // with null rather than a skipped update.
        java.lang.String viewModelTotalOfPaymentGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalOfPayment = null;
        java.lang.String viewModelDescGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDesc = null;
        java.lang.String viewModelAmountFormattedGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmountFormatted = null;
        java.lang.String viewModelTotalOfTransferGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTotalOfTransfer = null;
        java.lang.String viewModelCommissionOfTransferGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCommissionOfTransfer = null;
        tj.alif.mobi.transfer.TransferPaymentMethodViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits, so a pass with no dirty bits reads nothing from the view
        // model.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0x1 (totalOfPayment) plus 0x20 (view model replaced) plus 0x40 (full
            // refresh). For example, after only setViewModel the flags are 0x20, and 0x20 & 0x61
            // is not 0, so totalOfPayment is fetched again.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalOfPayment.getValue()
                    viewModelTotalOfPayment = viewModel.getTotalOfPayment();
                }
                // Re-points observer slot 0 at the current LiveData, or clears the slot when it is
                // null. An old view model's LiveData then stops triggering rebinds after the view
                // model is replaced.
                updateLiveDataRegistration(0, viewModelTotalOfPayment);


                if (viewModelTotalOfPayment != null) {
                    // read viewModel.totalOfPayment.getValue()
                    viewModelTotalOfPaymentGetValue = viewModelTotalOfPayment.getValue();
                }
            }
            // 0x62 is desc's bit 0x2 together with the view-model and full-refresh bits.
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.desc.getValue()
                    viewModelDesc = viewModel.getDesc();
                }
                updateLiveDataRegistration(1, viewModelDesc);


                if (viewModelDesc != null) {
                    // read viewModel.desc.getValue()
                    viewModelDescGetValue = viewModelDesc.getValue();
                }
            }
            // 0x64 is amountFormatted's bit 0x4 together with 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.amountFormatted.getValue()
                    viewModelAmountFormatted = viewModel.getAmountFormatted();
                }
                updateLiveDataRegistration(2, viewModelAmountFormatted);


                if (viewModelAmountFormatted != null) {
                    // read viewModel.amountFormatted.getValue()
                    viewModelAmountFormattedGetValue = viewModelAmountFormatted.getValue();
                }
            }
            // 0x68 is totalOfTransfer's bit 0x8 together with 0x20 and 0x40.
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalOfTransfer.getValue()
                    viewModelTotalOfTransfer = viewModel.getTotalOfTransfer();
                }
                updateLiveDataRegistration(3, viewModelTotalOfTransfer);


                if (viewModelTotalOfTransfer != null) {
                    // read viewModel.totalOfTransfer.getValue()
                    viewModelTotalOfTransferGetValue = viewModelTotalOfTransfer.getValue();
                }
            }
            // 0x70 is commissionOfTransfer's bit 0x10 together with 0x20 and 0x40.
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commissionOfTransfer.getValue()
                    viewModelCommissionOfTransfer = viewModel.getCommissionOfTransfer();
                }
                updateLiveDataRegistration(4, viewModelCommissionOfTransfer);


                if (viewModelCommissionOfTransfer != null) {
                    // read viewModel.commissionOfTransfer.getValue()
                    viewModelCommissionOfTransferGetValue = viewModelCommissionOfTransfer.getValue();
                }
            }
        }

        // One value feeds both amount views. TextViewBindingAdapter.setText leaves a view alone
        // when its text is unchanged, which stops a listener, LiveData and setText cycle from
        // repeating.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountPayment, viewModelAmountFormattedGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invisibleAmount, viewModelAmountFormattedGetValue);
        }
        // The listeners are attached only on a full refresh (bit 0x40), not when the view model is
        // replaced. This is enough because each listener reads mViewModel at the moment of the
        // change.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountPayment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountPaymentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commissionOfTransfer, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commissionOfTransferandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invisibleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invisibleAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.totalPaymentAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, totalPaymentAmountandroidTextAttrChanged);
        }
        // The desc value goes into the comment view.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, viewModelDescGetValue);
        }
        // The commissionOfTransfer value goes into the view of the same name.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commissionOfTransfer, viewModelCommissionOfTransferGetValue);
        }
        // totalOfTransfer goes into totalAmount, matching the listener that writes totalAmount
        // back to totalOfTransfer.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmount, viewModelTotalOfTransferGetValue);
        }
        // totalOfPayment goes into totalPaymentAmount, matching its listener.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPaymentAmount, viewModelTotalOfPaymentGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalOfPayment
        flag 1 (0x2L): viewModel.desc
        flag 2 (0x4L): viewModel.amountFormatted
        flag 3 (0x8L): viewModel.totalOfTransfer
        flag 4 (0x10L): viewModel.commissionOfTransfer
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
