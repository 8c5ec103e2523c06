/*
 * Connects the card activation layout to CardActivateViewModel in both directions: executeBindings
 * copies the number LiveData into the EditText, and a text watcher writes each edit back into that
 * LiveData. Pending work is kept as bits in mDirtyFlags (0x1 number LiveData, 0x2 keyboard, 0x4
 * view model, 0x8 full invalidation), set under the instance lock and taken in one snapshot by
 * executeBindings. The included keyboard binding is invalidated, checked, given the lifecycle
 * owner and executed alongside this one.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class CardActivateBindingImpl extends CardActivateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 root ConstraintLayout, 1 text field, 2 keyboard include, 3 button,
        // 4 guideline; the include at slot 2 is inflated from keyboard_wrapper inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"keyboard_wrapper"},
            new int[] {2},
            new int[] {R.layout.keyboard_wrapper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.activate_btn, 3);
        sViewsWithIds.put(R.ViewIds.guideline5, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The view-to-model half of the two-way binding reads the current text and stores it in
     * viewModel.number. It does nothing while the view model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener activateTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.number.getValue()
            //         is viewModel.number.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(activateText);
            // localize variables for thread safety
            // viewModel
            tj.alif.mobi.card.CardActivateViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.number != null
            boolean viewModelNumberJavaLangObjectNull = false;
            // viewModel.number
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNumber = viewModel.getNumber();

                viewModelNumberJavaLangObjectNull = (viewModelNumber) != (null);
                if (viewModelNumberJavaLangObjectNull) {




                    viewModelNumber.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public CardActivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardActivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: id 0 for the number LiveData and id 1 for
        // the keyboard binding, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (tj.alif.mobi.databinding.KeyboardWrapperBinding) bindings[2]
            );
        this.activateText.setTag(null);
        // The keyboard binding is marked as contained here, so this class forwards invalidation,
        // the lifecycle owner and execution to it.
        setContainedBinding(this.keyboard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x8 alone passes both the 0xd and 0x8 masks in
                // executeBindings, so both the text and the watcher get rebound.
                mDirtyFlags = 0x8L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false so the caller knows it
     * was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.card.CardActivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tj.alif.mobi.card.CardActivateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xd mask, so the next pass re-reads viewModel.number and
            // registers the new LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        keyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeKeyboard((tj.alif.mobi.databinding.KeyboardWrapperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNumber, int fieldId) {
        // Only a whole-object change (BR._all) marks the LiveData dirty; any other field id is
        // reported as no change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeKeyboard(tj.alif.mobi.databinding.KeyboardWrapperBinding Keyboard, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is outside every mask tested in executeBindings; the keyboard is
                    // executed by executeBindingsOn on every pass anyway.
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during this pass wait
        // for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.number.getValue()
        java.lang.String viewModelNumberGetValue = null;
        // viewModel.number
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNumber = null;
        // viewModel
        tj.alif.mobi.card.CardActivateViewModel viewModel = mViewModel;

        // 0xd covers 0x1 (number changed), 0x4 (new view model) and 0x8 (full invalidation); for
        // example, after setViewModel only 0x4 is set, 0x4 & 0xd = 0x4, so the LiveData is
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }
                // Called even with null, so the registration on a previous view model's LiveData
                // is replaced when the view model is cleared.
                updateLiveDataRegistration(0, viewModelNumber);


                if (viewModelNumber != null) {
                    // read viewModel.number.getValue()
                    viewModelNumberGetValue = viewModelNumber.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateText, viewModelNumberGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only when bit 0x8 is set, not on ordinary number or view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.activateText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, activateTextandroidTextAttrChanged);
        }
        executeBindingsOn(keyboard);
    }
}
