/*
 * Binds one ProviderFields object to a text-input row in both directions. executeBindings copies
 * the object's value, title and prefix into the EditText and its TextInputLayout wrapper. A
 * text-change listener writes edited text back through setValue. mDirtyFlags carries the shared
 * state: bit 0x1 marks a new providerData from setProviderData, bit 0x2 marks a full refresh from
 * invalidateAll, and executeBindings reads and clears both under the object lock. The text
 * listener is attached only on a pass where 0x2 is set, that is, after construction or after a
 * later invalidateAll.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class ProviderFieldEdittextItemBindingImpl extends ProviderFieldEdittextItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the bindings array: spinnerLayout goes to slot 3 and
        // spinnerEditText to slot 4, which the constructor casts to TextInputLayout and EditText.
        // Slots 0 to 2 are the root, the wrapper and the field, whose tags the constructor clears.
        sViewsWithIds.put(R.ViewIds.spinnerLayout, 3);
        sViewsWithIds.put(R.ViewIds.spinnerEditText, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener providerFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the EditText's text changes and reads the current text as a String. It stores
        // that text into the bound ProviderFields, and does nothing while no providerData is set.
        // Nothing in this listener touches mDirtyFlags, so an edit does not schedule a rebind of
        // the same field from the model.
        @Override
        public void onChange() {
            // Inverse of providerData.value
            String providerFieldandroidTextCharSequence = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(providerField);
            // providerData
            tj.alif.mobi.core.model.provider.ProviderFields providerDataObject = mProviderData;
            // providerData != null
            boolean providerDataJavaLangObjectNull = false;



            providerDataJavaLangObjectNull = (providerDataObject) != (null);
            if (providerDataJavaLangObjectNull) {



                providerDataObject.setValue(((java.lang.String) (providerFieldandroidTextCharSequence)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 5-slot array (slots 0 to 4), which the private
     * constructor unpacks by slot number.
     */
    public ProviderFieldEdittextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderFieldEdittextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is registered. The view arguments must
        // follow the parent constructor's order: field from slot 2, wrapper from 1, spinner edit
        // text from 4, spinner layout from 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.providerField.setTag(null);
        this.providerWrapper.setTag(null);
        // The root tag is set before invalidateAll, so the first executeBindings already finds the
        // binding attached to its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, replacing any pending 0x1. Nothing is lost, because
                // executeBindings tests the values against mask 0x3, which also covers 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true whenever any bit is set, meaning a rebind was requested and
            // executeBindings has not yet cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProviderData(tj.alif.mobi.core.model.provider.ProviderFields ProviderData) {
        // The reference is stored before the lock is taken. Bit 0x1 then makes the next
        // executeBindings reread title, value and prefix, but it does not reattach the text
        // watcher.
        this.mProviderData = ProviderData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The only variable of this layout is providerData; any other id is not set.
        if (tj.alif.mobi.BR.providerData == variableId) {
            // A variable of another type fails the cast with ClassCastException. A null variable
            // is accepted, and the next bind then clears the text, hint and prefix.
            setProviderData((tj.alif.mobi.core.model.provider.ProviderFields) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so changes inside ProviderFields never trigger a rebind
        // by themselves; setProviderData or invalidateAll must be called.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock. A setProviderData arriving while views
        // are being written therefore leaves a fresh flag for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        java.lang.String providerValue = null;
        java.lang.String providerTitle = null;
        java.lang.String providerPrefix = null;
        // variable declarations
        tj.alif.mobi.core.model.provider.ProviderFields providerData = mProviderData;
        // Worked case: after setProviderData alone, dirtyFlags is 0x1. Then 0x1 & 0x3 is nonzero,
        // so the three strings are read, and 0x1 & 0x2 is 0, so the watcher is left as is. With a
        // null providerData the strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
        // providerData != null
        boolean providerDataJavaLangObjectNull = false;
        providerDataJavaLangObjectNull = (providerData) != (null);
        if (providerDataJavaLangObjectNull) {
            // read providerData.title
            providerTitle = providerData.getTitle();
            // read providerData.value
            providerValue = providerData.getValue();
            // read providerData.prefix
            providerPrefix = providerData.getPrefix();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null title, value or prefix from a null providerData is passed through, which clears
            // the text, hint and prefix.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerField, providerValue);
            this.providerWrapper.setHint(providerTitle);
            this.providerWrapper.setPrefixText(providerPrefix);
        }
        // Only a full refresh (0x2) installs the inverse listener, so setting new data does not
        // add the watcher again.
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.providerField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, providerFieldandroidTextAttrChanged);
        }
    }
}
