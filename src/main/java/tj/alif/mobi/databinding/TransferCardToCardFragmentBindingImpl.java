/*
 * Binds a card-to-card transfer screen to its view model in both directions. Three text fields
 * (amount, sender card number, receiver card number) show the values of three MutableLiveData
 * fields, and the user's edits flow back into those same LiveData objects through inverse-binding
 * listeners. Pending work is kept as bits in mDirtyFlags. Setters and LiveData callbacks set bits
 * and request a rebind; executeBindings later takes and clears the bits under the object lock,
 * re-reads only the affected LiveData and pushes the values into the views. The constructor has to
 * end with invalidateAll, because the first pass registers the LiveData observers and installs the
 * text watchers, and the watchers are installed only when bit 0x10 is set.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TransferCardToCardFragmentBindingImpl extends TransferCardToCardFragmentBinding  {

    /**
     * Passed to mapBindings; null means this layout has no included layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids found while walking the layout to slots of the bindings array, covering slots
     * 4 to 16. Slots 0 to 3 are not in this table; they hold the root and the three bound fields,
     * whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363503, 4);
        sViewsWithIds.put(2131362664, 5);
        sViewsWithIds.put(2131363505, 6);
        sViewsWithIds.put(2131363501, 7);
        sViewsWithIds.put(2131362771, 8);
        sViewsWithIds.put(2131363504, 9);
        sViewsWithIds.put(2131362663, 10);
        sViewsWithIds.put(2131363506, 11);
        sViewsWithIds.put(2131363359, 12);
        sViewsWithIds.put(2131362662, 13);
        sViewsWithIds.put(2131362442, 14);
        sViewsWithIds.put(2131363835, 15);
        sViewsWithIds.put(2131363847, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener amountandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the amount field's text changes. It reads the current text and writes it into
        // viewModel.getAmount(), so the view model follows what the user types.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(amount);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferCardToCardViewModel viewModel = mViewModel;
            // viewModel.getAmount()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
            // viewModel.getAmount() != null
            boolean viewModelAmountJavaLangObjectNull = false;



            // If no view model is set yet, or its amount LiveData is null, the edit is dropped
            // silently and nothing is stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAmount = viewModel.getAmount();

                viewModelAmountJavaLangObjectNull = (viewModelAmount) != (null);
                if (viewModelAmountJavaLangObjectNull) {




                    // LiveData.setValue must be called on the main thread. The new value fires
                    // onChangeViewModelAmount, which marks bit 0x4, so the next executeBindings
                    // writes the same text back through TextViewBindingAdapter.setText. That
                    // adapter compares against the current text before writing, so the round trip
                    // does not loop.
                    viewModelAmount.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener receiverCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the amount listener, but for the receiver card field and
        // viewModel.getReceiverCardNumber(). Edits are dropped while the view model or its
        // LiveData is null.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(receiverCardNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferCardToCardViewModel viewModel = mViewModel;
            // viewModel.getReceiverCardNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiverCardNumber = null;
            // viewModel.getReceiverCardNumber() != null
            boolean viewModelReceiverCardNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelReceiverCardNumber = viewModel.getReceiverCardNumber();

                viewModelReceiverCardNumberJavaLangObjectNull = (viewModelReceiverCardNumber) != (null);
                if (viewModelReceiverCardNumberJavaLangObjectNull) {




                    viewModelReceiverCardNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener senderCardNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for the sender card field, storing the text into
        // viewModel.getSenderCardNumber() when both the view model and that LiveData exist.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(senderCardNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferCardToCardViewModel viewModel = mViewModel;
            // viewModel.getSenderCardNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSenderCardNumber = null;
            // viewModel.getSenderCardNumber() != null
            boolean viewModelSenderCardNumberJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelSenderCardNumber = viewModel.getSenderCardNumber();

                viewModelSenderCardNumberJavaLangObjectNull = (viewModelSenderCardNumber) != (null);
                if (viewModelSenderCardNumberJavaLangObjectNull) {




                    viewModelSenderCardNumber.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass. The
     * constructor then narrows it to 0x10 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and fills a 17-slot array from the tagged views and from the
     * ids listed in sViewsWithIds.
     */
    public TransferCardToCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TransferCardToCardFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields this binding tracks, matching localFieldId 0 to 2
        // in onFieldChange. The bindings slots are cast to the view types the base class expects,
        // in its parameter order.
        super(bindingComponent, root, 3
            , (tj.alif.mobi.helpers.CustomEditText) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[16]
            );
        // Tags are cleared once the views are captured. The root then gets its own tag from
        // setRootTag, so this binding can be found from the root view.
        this.amount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.receiverCardNumber.setTag(null);
        this.senderCardNumber.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs, no LiveData is observed and no watchers
        // are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10, not all bits. Every mask in executeBindings (0x19, 0x1a,
                // 0x1c and 0x1f) contains 0x10, so this one bit refreshes all three fields and
                // also reinstalls the text watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a pass is still owed. The check takes the same lock that
        // executeBindings uses to swap the flags to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(tj.alif.mobi.transfer.TransferCardToCardViewModel ViewModel) {
        // The reference is stored before bit 0x8 is marked, so any pass that sees the bit reads
        // the new view model. Bit 0x8 lies inside masks 0x19, 0x1a and 0x1c, so all three LiveData
        // are looked up again and re-registered. The watchers, tied to 0x10, are left as they are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // the receiver, 1 the sender and 2 the amount. Any other slot returns false, meaning the
        // change was not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReceiverCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSenderCardNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelAmount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReceiverCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReceiverCardNumber, int fieldId) {
        // Reacts only to fieldId 0 by marking bit 0x1. That bit falls only in mask 0x19, so only
        // the receiver field is re-read and re-set. Any other id returns false and leaves the
        // flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSenderCardNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSenderCardNumber, int fieldId) {
        // Marks bit 0x2 for fieldId 0. The bit is covered only by mask 0x1a, which refreshes just
        // the sender field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAmount, int fieldId) {
        // Marks bit 0x4 for fieldId 0. The bit is covered only by mask 0x1c, which refreshes just
        // the amount field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the BR.viewModel id is accepted, and the value is cast, so an object of another
        // type throws ClassCastException. Unknown ids return false so the caller can tell the
        // variable was not applied.
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferCardToCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Bits set while this pass runs are kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelReceiverCardNumberGetValue = null;
        java.lang.String viewModelSenderCardNumberGetValue = null;
        java.lang.String viewModelAmountGetValue = null;
        // mViewModel is read once into a local, so the whole pass works on one instance even if
        // setViewModel runs meanwhile.
        tj.alif.mobi.transfer.TransferCardToCardViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAmount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReceiverCardNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSenderCardNumber = null;

        // 0x1f is the union of all five bits; with none set, no LiveData is read or registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is receiver 0x1 plus view model 0x8 plus full refresh 0x10. For example, after
            // only setViewModel the flags are 0x8, and 0x8 & 0x19 = 0x8, so this block runs; after
            // only a sender change, 0x2 & 0x19 = 0, so it is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getReceiverCardNumber()
                        viewModelReceiverCardNumber = viewModel.getReceiverCardNumber();
                    }
                    // Registration runs even when the LiveData is null, which clears whatever slot
                    // 0 observed before. With a non-null LiveData, later setValue calls reach
                    // onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelReceiverCardNumber);


                    // With no view model or a null LiveData the value stays null, and null is what
                    // setText receives.
                    if (viewModelReceiverCardNumber != null) {
                        // read viewModel.getReceiverCardNumber().getValue()
                        viewModelReceiverCardNumberGetValue = viewModelReceiverCardNumber.getValue();
                    }
            }
            // 0x1a is sender 0x2 plus view model 0x8 plus full refresh 0x10; the sender LiveData
            // is observed in slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSenderCardNumber()
                        viewModelSenderCardNumber = viewModel.getSenderCardNumber();
                    }
                    updateLiveDataRegistration(1, viewModelSenderCardNumber);


                    if (viewModelSenderCardNumber != null) {
                        // read viewModel.getSenderCardNumber().getValue()
                        viewModelSenderCardNumberGetValue = viewModelSenderCardNumber.getValue();
                    }
            }
            // 0x1c is amount 0x4 plus view model 0x8 plus full refresh 0x10; the amount LiveData
            // is observed in slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAmount()
                        viewModelAmount = viewModel.getAmount();
                    }
                    updateLiveDataRegistration(2, viewModelAmount);


                    if (viewModelAmount != null) {
                        // read viewModel.getAmount().getValue()
                        viewModelAmountGetValue = viewModelAmount.getValue();
                    }
            }
        }
        // Uses the same mask as the read block, so setText runs only when the amount value was
        // just read in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelAmountGetValue);
        }
        // Watchers are installed only on a full refresh (0x10), which invalidateAll sets. They do
        // not depend on the view model, so swapping view models does not reinstall them. Each
        // watcher reports edits through its inverse listener, which pushes the text into the
        // matching LiveData.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, amountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.receiverCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, receiverCardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.senderCardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, senderCardNumberandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiverCardNumber, viewModelReceiverCardNumberGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderCardNumber, viewModelSenderCardNumberGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.receiverCardNumber
        flag 1 (0x2L): viewModel.senderCardNumber
        flag 2 (0x4L): viewModel.amount
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
