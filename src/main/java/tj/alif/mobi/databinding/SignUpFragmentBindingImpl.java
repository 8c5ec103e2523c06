/*
 * Two-way binds the phone EditText to the LiveData returned by viewModel.getPhoneNumber(). Going
 * forward, executeBindings reads the LiveData value into the EditText and observes the LiveData as
 * local field 0, so each new value sets dirty bit 0 and triggers another pass. Going back, a text
 * watcher attached on full invalidation calls phoneNumberandroidTextAttrChanged, which writes the
 * typed text into the same LiveData. Bit 1 marks a replaced view model and bit 2 a full
 * invalidation, and any of the three causes the value to be read again.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.R;
import tj.alif.mobi.registration.PhoneNumberViewModel;

public class SignUpFragmentBindingImpl extends SignUpFragmentBinding {

    /**
     * The layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 11 come from ids. Slot 0 is the root, and mapBindings fills slot 1 without an
        // entry here; the constructor reads the phone EditText from that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.registerTitle, 2);
        sViewsWithIds.put(R.ViewIds.registerDescription, 3);
        sViewsWithIds.put(R.ViewIds.constraintPhoneNumber, 4);
        sViewsWithIds.put(R.ViewIds.txtCountry, 5);
        sViewsWithIds.put(R.ViewIds.imageView18, 6);
        sViewsWithIds.put(R.ViewIds.sendOtpButton, 7);
        sViewsWithIds.put(R.ViewIds.help, 8);
        sViewsWithIds.put(R.ViewIds.privacyLayout, 9);
        sViewsWithIds.put(R.ViewIds.agreeCheckBox, 10);
        sViewsWithIds.put(R.ViewIds.privacyText, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener phoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getPhoneNumber()
            String textString = TextViewBindingAdapter.getTextString(phoneNumber);
            // viewModel != null
            boolean hasViewModel = false;
            // viewModel
            PhoneNumberViewModel viewModel = mViewModel;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;
            // viewModel.getPhoneNumber() != null
            boolean hasPhoneNumber = false;



            hasViewModel = (viewModel) != (null);
            if (hasViewModel) {


                viewModelPhone = viewModel.getPhoneNumber();

                hasPhoneNumber = (viewModelPhone) != (null);
                if (hasPhoneNumber) {




                    // This assignment notifies the LiveData observers, which include this binding
                    // itself through local field 0.
                    viewModelPhone.setValue(((java.lang.String) textString));
                }
            }
        }
    };

    /**
     * There are 12 slots: the root, the phone EditText, and the ten id-mapped views in slots 2 to
     * 11.
     */
    public SignUpFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignUpFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, localFieldId 0, which holds the phone-number LiveData once
        // executeBindings registers it.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The phone EditText is a bound view, so its tag is cleared in the same way as the root's.
        this.phoneNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough for a full rebind, because executeBindings tests 0x7 for
                // the text and 0x4 for attaching the watcher.
                mDirtyFlags = 0x4l;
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
        // Any id other than the viewModel's returns false, telling the caller that this layout
        // does not use that variable.
        boolean variableSet = true;
        // 32 is the binding id of viewModel
        if (32 == variableId) {
            setViewModel((PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneNumberViewModel ViewModel) {
        // The new model's LiveData is not observed here. The switch to it happens in the next
        // executeBindings pass, when it is registered as local field 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2l;
        }
        // Notifies property observers of this binding, using the viewModel's binding id.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field. It is the LiveData most recently
                // passed to updateLiveDataRegistration.
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhone, int fieldId) {
        // 0 is the "all properties changed" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views update sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGetValue = null;
        PhoneNumberViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhone = null;

        // The mask 0x7 covers all three bits, so it is true in every case. For example, if only
        // 0x1 is set because the LiveData emitted, the LiveData is still read again from the
        // current view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPhoneNumber()
                    viewModelPhone = viewModel.getPhoneNumber();
                }
                // Registers the current LiveData as field 0. Passing null when the view model is
                // null, or when it returns no LiveData, drops the earlier observation, so a
                // replaced view model stops driving this view.
                updateLiveDataRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.getPhoneNumber().getValue()
                    viewModelPhoneNumberGetValue = viewModelPhone.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null value is passed when no view model or LiveData is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, viewModelPhoneNumberGetValue);
        }
        // Bit 2 is set only by invalidateAll, which the constructor calls. The watcher is
        // therefore attached on construction and on later full invalidations, not when the view
        // model changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneNumberandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumber
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
