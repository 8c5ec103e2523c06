/*
 * Binds the card payment layout to its view model and keeps the card number text in step in both
 * directions. A static table maps view ids and the included toolbar to slots in a 36-entry array
 * that mapBindings fills from the root; the constructor hands those slots to the parent class by
 * index, so both must agree. Setting the view model, a change in its card LiveData, or a full
 * invalidation sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits under a lock and writes the card value into cardNumber and invisibleAmount. Two
 * inverse listeners, attached only on a full invalidation pass, write text edited in either view
 * back into the same LiveData. The included toolbar binding is invalidated, checked for pending
 * work, given the lifecycle owner and executed together with this one.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import tj.alif.mobi.R;

public class TransferinternationalCardPaymentFragmentBindingImpl extends TransferinternationalCardPaymentFragmentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 36 binding slots. Slot 1, the coordinator layout, includes the
        // common_toolbar layout, whose binding goes into slot 4.
        sIncludes = new IncludedLayouts(36);
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {4},
            new int[] {R.layout.common_toolbar});
        // Views found by id fill slots 5 to 35. Slots 0 to 3 (the root, the coordinator,
        // cardNumber and invisibleAmount) are not listed here, and the constructor clears their
        // tags after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.receiverLayout, 5);
        sViewsWithIds.put(R.ViewIds.currencyText, 6);
        sViewsWithIds.put(R.ViewIds.receiverCard, 7);
        sViewsWithIds.put(R.ViewIds.logo, 8);
        sViewsWithIds.put(R.ViewIds.paymentMethodWrapper, 9);
        sViewsWithIds.put(R.ViewIds.paymentMethodSpinnerLabel, 10);
        sViewsWithIds.put(R.ViewIds.paymentMethodSpinner, 11);
        sViewsWithIds.put(R.ViewIds.divider4, 12);
        sViewsWithIds.put(R.ViewIds.arrow_down_payment_method, 13);
        sViewsWithIds.put(R.ViewIds.infoWrapper, 14);
        sViewsWithIds.put(R.ViewIds.contentWithoutCard, 15);
        sViewsWithIds.put(R.ViewIds.cardCheckWrapper, 16);
        sViewsWithIds.put(R.ViewIds.cardNumWrapper, 17);
        sViewsWithIds.put(R.ViewIds.amount_suffix, 18);
        sViewsWithIds.put(R.ViewIds.guideline1, 19);
        sViewsWithIds.put(R.ViewIds.ic_clear_wrapper, 20);
        sViewsWithIds.put(R.ViewIds.ic_clear, 21);
        sViewsWithIds.put(R.ViewIds.cardStatusLoader, 22);
        sViewsWithIds.put(R.ViewIds.countryWrapper, 23);
        sViewsWithIds.put(R.ViewIds.countryInputLayout, 24);
        sViewsWithIds.put(R.ViewIds.country_dropdown, 25);
        sViewsWithIds.put(R.ViewIds.divider5, 26);
        sViewsWithIds.put(R.ViewIds.arrow_down_country, 27);
        sViewsWithIds.put(R.ViewIds.cardTypeWrapper, 28);
        sViewsWithIds.put(R.ViewIds.cardTypeInputLayout, 29);
        sViewsWithIds.put(R.ViewIds.card_type_dropdown, 30);
        sViewsWithIds.put(R.ViewIds.divider6, 31);
        sViewsWithIds.put(R.ViewIds.arrow_down_card_type, 32);
        sViewsWithIds.put(R.ViewIds.contentWithCard, 33);
        sViewsWithIds.put(R.ViewIds.transferPaymentMethodFragment, 34);
        sViewsWithIds.put(R.ViewIds.transferPayment, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public TransferinternationalCardPaymentFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the array of views and the included
        // binding, indexed by the slots declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private TransferinternationalCardPaymentFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slot 0 for viewModel.card and slot 1 for the toolbar binding,
        // matching the cases of onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (br.com.sapereaude.maskedEditText.MaskedEditText) bindings[2]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.Spinner) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[35]
            , (androidx.fragment.app.FragmentContainerView) bindings[34]
            );
        this.cardNumber.setTag(null);
        // Registers the toolbar binding as a child, so its changes arrive through onFieldChange
        // with local id 1.
        setContainedBinding(this.commonAppbar);
        this.homeLinearLayout.setTag(null);
        this.invisibleAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, which sets the card text and attaches both text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only bit 0x8 stays set. Because 0x8 passes both the
                // 0xd and 0x8 tests in executeBindings, the next pass rebinds the card text and
                // reattaches the listeners.
                mDirtyFlags = 0x8L;
        }
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or the toolbar binding still has unapplied changes.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the viewModel variable. Any other id is left unset and reported with
        // false, so the caller can tell it was not handled.
        if (32 == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in the 0xd mask, so the next pass re-reads card from the new model and
            // moves the LiveData observation to it. It does not reattach the text listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Also hands the owner to the toolbar binding, so LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCard(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCard, int fieldId) {
        // Only field id 0 marks the card as dirty; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is outside both masks tested in executeBindings, so a toolbar change
                    // rebinds nothing here. The toolbar updates itself through executeBindingsOn.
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
            // Snapshot and clear under the lock, so a change that arrives while binding runs sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCard = null;
        tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel viewModel = mViewModel;
        java.lang.String viewModelCardGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8: card value changed, view model replaced, or full invalidation.
        // For example, dirtyFlags of 0x2 alone gives 0x2 & 0xd = 0 and skips the card.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.card
                    viewModelCard = viewModel.getCard();
                }
                // Moves observation slot 0 to the current card LiveData, or drops it when the
                // model or its card is null, so later card changes set flag 0x1.
                updateLiveDataRegistration(0, viewModelCard);


                if (viewModelCard != null) {
                    // read viewModel.card.getValue()
                    viewModelCardGetValue = viewModelCard.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both views get the same value, which is null when there is no model or card. The
            // adapter leaves a view untouched when its text already equals the value, which keeps
            // the inverse listeners from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumber, viewModelCardGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.invisibleAmount, viewModelCardGetValue);
        }
        // Only invalidateAll sets 0x8, so the listeners are attached on the first bind and after
        // each full invalidation, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invisibleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invisibleAmountandroidTextAttrChanged);
        }
        // Runs the toolbar's pending bindings after this binding's own, within the same pass.
        executeBindingsOn(commonAppbar);
    }
    // Inverse bindings: text edits are written back into viewModel.card
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edited text as a String. When the model or its card is null, the edit is
            // dropped and nothing is stored.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumber);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.card
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCard = null;
            // model
            tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel model = mViewModel;
            // model.card != null
            boolean modelCardJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {




                    // Storing the value fires flag 0x1, which rebinds both views. Typing 1234 into
                    // cardNumber sets card to 1234; invisibleAmount then takes 1234 and its
                    // listener stores the same text again; the next rebind finds both views
                    // already equal and stops.
                    modelCard.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener invisibleAmountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Mirrors the cardNumber listener: edits in invisibleAmount are written into the same
            // card LiveData, so whichever view changed last sets the value.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(invisibleAmount);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.card
            androidx.lifecycle.MutableLiveData<java.lang.String> modelCard = null;
            // model
            tj.alif.mobi.transfer.TransferInternationalCardPaymentViewModel model = mViewModel;
            // model.card != null
            boolean modelCardJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCard = model.getCard();
                modelCardJavaLangObjectNull = (modelCard) != (null);
                if (modelCardJavaLangObjectNull) {




                    // MutableLiveData.setValue must be called on the main thread, where text
                    // watcher callbacks are delivered.
                    modelCard.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.card
        flag 1 (0x2L): commonAppbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
