/*
 * Binds a fragment layout to a view model and keeps two LiveData strings and three views in sync
 * in both directions. The static tables tell mapBindings which of 44 slots each view goes into.
 * The private constructor hands those slots to the base class, clears the view tags and calls
 * invalidateAll. setViewModel and onFieldChange set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and pushes only the affected
 * values into the views. Text typed into the views flows back through the three
 * InverseBindingListener fields, which write into the view model's LiveData.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public class TransferToCardInitialPhaseFragmentBindingImpl extends TransferToCardInitialPhaseFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 44 slots cover indices 0 to 43. Slots 0 to 4 hold views found by tag, slot 5 holds
        // the included binding, and slots 6 to 43 hold the views listed by ID below. Slot 1, the
        // CoordinatorLayout, is the parent of the included common_collapse_layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(1, 
            new String[] {"common_collapse_layout"},
            new int[] {5},
            new int[] {R.layout.common_collapse_layout});
        // Each entry maps a view ID to the slot where mapBindings stores that view.
        // executeBindings touches none of these slots; they are only passed to the base class as
        // fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 6);
        sViewsWithIds.put(R.id.helper_txt, 7);
        sViewsWithIds.put(R.id.rateLayout, 8);
        sViewsWithIds.put(R.id.current_rate, 9);
        sViewsWithIds.put(R.id.current_rate_title, 10);
        sViewsWithIds.put(R.id.phase_title, 11);
        sViewsWithIds.put(R.id.limitsLayout, 12);
        sViewsWithIds.put(R.id.iconLimits, 13);
        sViewsWithIds.put(R.id.yourLimitDesc, 14);
        sViewsWithIds.put(R.id.amountLimits, 15);
        sViewsWithIds.put(R.id.icArrow, 16);
        sViewsWithIds.put(R.id.paymentWrapper, 17);
        sViewsWithIds.put(R.id.cardNumberWrapper, 18);
        sViewsWithIds.put(R.id.cardNumWrapper, 19);
        sViewsWithIds.put(R.id.walletNumberLayout, 20);
        sViewsWithIds.put(R.id.scanCardImage, 21);
        sViewsWithIds.put(R.id.amount_suffix, 22);
        sViewsWithIds.put(R.id.cardStatusLoader, 23);
        sViewsWithIds.put(R.id.cardLogo, 24);
        sViewsWithIds.put(R.id.frequentsAccount, 25);
        sViewsWithIds.put(R.id.extra_details_info, 26);
        sViewsWithIds.put(R.id.frameLayout, 27);
        sViewsWithIds.put(R.id.info_txt, 28);
        sViewsWithIds.put(R.id.cardHolder, 29);
        sViewsWithIds.put(R.id.cardHolderLabel, 30);
        sViewsWithIds.put(R.id.cardHolderName, 31);
        sViewsWithIds.put(R.id.selectFromFavoriteWrapper, 32);
        sViewsWithIds.put(R.id.typeRecyclerview, 33);
        sViewsWithIds.put(R.id.empty_layout, 34);
        sViewsWithIds.put(R.id.empty_icon, 35);
        sViewsWithIds.put(R.id.errorMessage, 36);
        sViewsWithIds.put(R.id.addCardLayout, 37);
        sViewsWithIds.put(R.id.icPlus, 38);
        sViewsWithIds.put(R.id.recyclerView, 39);
        sViewsWithIds.put(R.id.contactsLayout, 40);
        sViewsWithIds.put(R.id.contactsRecyclerView, 41);
        sViewsWithIds.put(R.id.gridView, 42);
        sViewsWithIds.put(R.id.continueBtn, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 44-element array, which the private constructor
     * then unpacks.
     */
    public TransferToCardInitialPhaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private TransferToCardInitialPhaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the view type the base class expects. The leading 3 is the number of
        // local observable fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[37]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[22]
            , (ConstraintLayout) bindings[29]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatImageView) bindings[24]
            , (TextInputLayout) bindings[19]
            , (MaskedEditText) bindings[2]
            , (ConstraintLayout) bindings[18]
            , (ProgressBar) bindings[23]
            , (CommonCollapseLayoutBinding) bindings[5]
            , (ConstraintLayout) bindings[40]
            , (RecyclerView) bindings[41]
            , (AppCompatButton) bindings[43]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (AppCompatImageView) bindings[35]
            , (ConstraintLayout) bindings[34]
            , (TextView) bindings[36]
            , (ConstraintLayout) bindings[26]
            , (FrameLayout) bindings[27]
            , (RecyclerView) bindings[25]
            , (GridView) bindings[42]
            , (AppCompatTextView) bindings[7]
            , (CoordinatorLayout) bindings[1]
            , (ImageView) bindings[16]
            , (ImageView) bindings[38]
            , (ImageView) bindings[13]
            , (TextView) bindings[28]
            , (AppCompatTextView) bindings[4]
            , (CardView) bindings[12]
            , (NestedScrollView) bindings[6]
            , (ConstraintLayout) bindings[17]
            , (AppCompatTextView) bindings[11]
            , (EditText) bindings[3]
            , (ConstraintLayout) bindings[8]
            , (RecyclerView) bindings[39]
            , (AppCompatImageView) bindings[21]
            , (AppCompatTextView) bindings[32]
            , (RecyclerView) bindings[33]
            , (TextInputLayout) bindings[20]
            , (TextView) bindings[14]
        );
        // Clears the marker tags that mapBindings used to find the tagged views in slots 0 to 4.
        this.cardNumber.setTag(null);
        // Registers the included binding as a child, so its work is driven from this binding's
        // passes.
        setContainedBinding(this.commonAppbar);
        this.homeLinearLayout.setTag(null);
        this.invisibleAmount.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneNumber.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10, so the first pass both
        // reads every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting only 0x10 is enough for a full refresh, because both read masks include it: 0x1a
        // is 0x10|0x8|0x2 and 0x1c is 0x10|0x8|0x4. requestRebind schedules the pass rather than
        // running it here.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 32 is recognized. Any other id returns false, which tells the caller this layout
        // has no such variable. A non-null object of another type would fail the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 32 is the binding id of the viewModel variable
        if (32 == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel ViewModel) {
        // Sets flag 0x8, which lies in both 0x1a and 0x1c, so the next pass re-reads account and
        // walletNumber from the new model and moves the LiveData observers to them. A null model
        // is accepted and leaves the bound views with null text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 is the included binding, 1 is the account
        // LiveData and 2 is the walletNumber LiveData. A true result makes the base class request
        // a rebind; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAccount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelWalletNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, sets the bit. Other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAccount, int fieldId) {
        // Sets 0x2, which falls only in mask 0x1a, so the next pass refreshes the two views bound
        // to account and leaves phoneNumber alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWalletNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWalletNumber, int fieldId) {
        // Sets 0x4, which falls only in mask 0x1c, so only phoneNumber is refreshed on the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included binding observes its LiveData under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mViewModel once keeps the whole pass on one instance, even if setViewModel runs
        // meanwhile.
        tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWalletNumber = null;
        java.lang.String viewModelAccountGetValue = null;
        java.lang.String viewModelWalletNumberGetValue = null;

        // 0x1e is every bit except 0x1. A pass caused only by a change in the included binding
        // skips all reads and view updates here.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.account
                        viewModelAccount = viewModel.getAccount();
                    }
                    // This is called even when viewModelAccount is null, which drops the observer
                    // on a previous model's LiveData. A non-null value starts observation, so
                    // later setValue calls reach onChangeViewModelAccount.
                    updateLiveDataRegistration(1, viewModelAccount);

                    if (viewModelAccount != null) {
                        // read viewModel.account.getValue()
                        viewModelAccountGetValue = viewModelAccount.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.walletNumber
                        viewModelWalletNumber = viewModel.getWalletNumber();
                    }
                    // Same registration rule for walletNumber in local field 2: null unregisters,
                    // non-null observes.
                    updateLiveDataRegistration(2, viewModelWalletNumber);

                    if (viewModelWalletNumber != null) {
                        // read viewModel.walletNumber.getValue()
                        viewModelWalletNumberGetValue = viewModelWalletNumber.getValue();
                    }
            }
        }
        // Example: flags 0x4 alone give 0x4 & 0x1a = 0, so this block is skipped and the account
        // views keep their text. Flags 0x8 give 0x8 & 0x1a = 0x8, so both views are set to the
        // same account value. setText leaves a view alone when its text already matches, which
        // keeps the two-way binding from looping through the watchers.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.cardNumber, viewModelAccountGetValue);
            TextViewBindingAdapter.setText(this.invisibleAmount, viewModelAccountGetValue);
        }
        // Watchers are attached only when bit 0x10 is set, meaning the first pass or a full
        // invalidation. Each watcher calls its listener after the text changes.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.invisibleAmount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, invisibleAmountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
        // Same mask rule as for account: only bits 0x4, 0x8 or 0x10 push walletNumber into
        // phoneNumber.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.phoneNumber, viewModelWalletNumberGetValue);
        }
        // Runs the included binding's pending work as part of this pass.
        executeBindingsOn(commonAppbar);
    }
    // Listener Stub Implementations
    private InverseBindingListener cardNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in cardNumber and copies the text into account. It does
        // nothing if the view model or its account LiveData is null, so edits made before
        // setViewModel are not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(cardNumber);
            // viewModel
            tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel viewModel = mViewModel;
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
                // read viewModel.account != null
                boolean viewModelAccountJavaLangObjectNull = false;
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    viewModelAccount.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    private InverseBindingListener invisibleAmountandroidTextAttrChanged = new InverseBindingListener() {
        // Same write-back for invisibleAmount. Because it shares account with cardNumber, text
        // entered in either view reaches the other on the next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.account.getValue()
            //         is viewModel.account.setValue((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(invisibleAmount);
            // viewModel.account
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAccount = null;
            // viewModel.account != null
            boolean viewModelAccountJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.account
                viewModelAccount = viewModel.getAccount();
                // read viewModel.account != null
                viewModelAccountJavaLangObjectNull = (viewModelAccount) != (null);
                if (viewModelAccountJavaLangObjectNull) {
                    viewModelAccount.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Write-back from phoneNumber into walletNumber, with the same null checks, so an edit is
        // dropped while there is no model or LiveData.
        @Override
        public void onChange() {
            // Inverse of viewModel.walletNumber.getValue()
            //         is viewModel.walletNumber.setValue((java.lang.String) text)
            java.lang.String text = TextViewBindingAdapter.getTextString(phoneNumber);
            // viewModel.walletNumber != null
            boolean viewModelWalletNumberJavaLangObjectNull = false;
            // viewModel
            tj.alif.mobi.transfer.TransferToCardInitialPhaseViewModel viewModel = mViewModel;
            // viewModel.walletNumber
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWalletNumber = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // read viewModel.walletNumber
                viewModelWalletNumber = viewModel.getWalletNumber();
                // read viewModel.walletNumber != null
                viewModelWalletNumberJavaLangObjectNull = (viewModelWalletNumber) != (null);
                if (viewModelWalletNumberJavaLangObjectNull) {
                    viewModelWalletNumber.setValue(((java.lang.String) (text)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.walletNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
