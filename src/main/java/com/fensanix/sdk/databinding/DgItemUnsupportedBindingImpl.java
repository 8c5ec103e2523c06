/*
 * Fills the unsupported-message item with text: the description shows a resource string formatted
 * with the view model's message. setViewModel or a change in the observed message LiveData sets
 * dirty bits and requests a rebind. executeBindings takes and clears those bits, re-registers the
 * message observer, formats the string from the description view's resources and sets it as the
 * description text.
 */
package com.fensanix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensanix.sdk.BR;
import com.fensanix.sdk.R;

public class DgItemUnsupportedBindingImpl extends DgItemUnsupportedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // error and title carry no binding expression and get slots 2 and 3; slot 0 is the root
        // container and slot 1 the description.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fensanix.sdk.R.id.error, 2);
        sViewsWithIds.put(com.fensanix.sdk.R.id.title, 3);
    }

    public DgItemUnsupportedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 4 is the size of the bindings array, slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DgItemUnsupportedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed local field: the message LiveData, field id 0.
        super(bindingComponent, root, 1
                , (com.fensanix.sdk.ui.views.ExpandableTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.description.setTag(null);
        this.messageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x8 lies in mask 0xd, so it alone forces the full pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in mask 0xd, so the next pass reads message from the new model and moves the
            // registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelMessage, int fieldId) {
        // Only a whole-value change of message counts; true reports it so a rebind follows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Bits are taken and zeroed under the lock so a change during binding leaves fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel viewModel = mViewModel;
        java.lang.String viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineStringMViewModelMessageGetValue = null;

        // 0xd is 0x1 | 0x4 | 0x8, so a new message value, a new model or full invalidation each
        // rebuild the text. The string is formatted even when there is no model or value, with
        // null passed as the format argument.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                // read viewModel.message
                viewModelMessage = viewModel.getMessage();
            }
            // Called with null too, so the observer moves off any LiveData from an earlier model.
            updateLiveDataRegistration(0, viewModelMessage);


            if (viewModelMessage != null) {
                // read viewModel.message.getValue()
                viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineStringMViewModelMessageGetValue = viewModelMessage.getValue();
            }


            // read description.getResources().getString(R.string.unsupported_message_description, viewModel.message.getValue())
            viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineString = description.getResources().getString(R.string.unsupported_message_description, viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineStringMViewModelMessageGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelMessageJavaLangObjectDescriptionResourcesGetStringClassMultilineString);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.message
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
