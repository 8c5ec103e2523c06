/*
 * Shows an uploading file item: file name, send time, upload state text and a status icon, with
 * the picture and progress bar switched by an error flag. The view model exposes four LiveData
 * values, observed as local fields 0 to 3 (time, isError, state, fileName); each change sets its
 * own dirty bit, while setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings takes
 * and clears the bits under the lock, then re-reads and re-registers only the LiveData whose own
 * bit, the model bit or the full bit is set, and updates only the views that depend on them.
 */
package com.fensanix.sdk.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fensanix.sdk.BR;

public class DgItemUploadingFileBindingImpl extends DgItemUploadingFileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only mediaContainer has no binding expression, so it gets slot 7; slots 0 to 6 are the
        // root and the six bound views cast in the constructor.
        sViewsWithIds.put(com.fensanix.sdk.R.id.mediaContainer, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DgItemUploadingFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 8 slots, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DgItemUploadingFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 observed local fields: the time, isError, state and fileName LiveData.
        super(bindingComponent, root, 4
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.fileName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.picture.setTag(null);
        this.progressBar.setTag(null);
        this.status.setTag(null);
        this.time.setTag(null);
        this.uploadState.setTag(null);
        setRootTag(root);
        // Sets 0x40 so the first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: 0x40 lies in every mask executeBindings tests (0x6f, 0x61, 0x62,
            // 0x64, 0x68), so it alone forces a full pass.
            mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a variable by its BR id to the matching setter; false tells the caller this
        // layout has no variable with that id.
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setView(@Nullable com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewHolder View) {
        // Only stores the holder: it sets no dirty bit and requests no rebind, and executeBindings
        // does not read it.
        this.mView = View;
    }

    public void setViewModel(@Nullable com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 is in all four value masks, so the next pass reads every LiveData from the new
            // model and moves each registration to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateLiveDataRegistration calls in executeBindings: 0 time, 1 isError, 2
        // state, 3 fileName; other ids are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1:
                return onChangeViewModelIsError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.upload.FileState>) object, fieldId);
            case 3:
                return onChangeViewModelFileName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTime, int fieldId) {
        // Only a whole-value change counts; the bit 0x1 then limits the next pass to the time
        // branch. The three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsError(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.upload.FileState> ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFileName(androidx.lifecycle.LiveData<java.lang.String> ViewModelFileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock lets a change during binding leave fresh
            // bits for another pass.
            mDirtyFlags = 0;
        }
        boolean javaLangObjectNullBoolean = false;
        java.lang.Long viewModelTimeJavaLangObjectNullLong = null;
        int viewModelIsErrorViewVISIBLEViewGONE = 0;
        com.fensanix.sdk.model.repository.upload.FileState viewModelStateJavaLangObjectNullFileState = null;
        int viewModelIsErrorViewINVISIBLEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelStatusAndroidAppcompatWidgetAppCompatImageViewSetImageDrawableViewModelIsErrorJavaLangObjectNullBooleanDrawableViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_errorViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_sending = null;
        com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsErrorJavaLangObjectNullBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Long> viewModelTime1 = null;
        java.lang.String viewModelFileNameJavaLangObjectNullString = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFileName1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsError1 = null;
        androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.upload.FileState> viewModelState2 = null;

        // 0x6f is the union of the four value masks (0x61 | 0x62 | 0x64 | 0x68), so this block is
        // skipped only when nothing relevant is dirty.
        if ((dirtyFlags & 0x6fL) != 0) {


            // Each mask is one value bit plus 0x20 and 0x40. Example: only the time LiveData
            // changed, so dirtyFlags is 0x1; 0x1 & 0x61 is nonzero but 0x1 & 0x62, 0x64 and 0x68
            // are zero, so only time is re-read and only the time view is updated.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime1 = viewModel.getTime();
                }
                // Called even with null so an observer on an earlier model's LiveData is dropped;
                // the other three registrations follow the same rule.
                updateLiveDataRegistration(0, viewModelTime1);


                if (viewModelTime1 != null) {
                    // read viewModel.time.getValue()
                    viewModelTimeJavaLangObjectNullLong = viewModelTime1.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError1 = viewModel.isError();
                }
                updateLiveDataRegistration(1, viewModelIsError1);


                // A null LiveData or value is unboxed to false below, so the non-error look is the
                // default.
                if (viewModelIsError1 != null) {
                    // read viewModel.isError.getValue()
                    viewModelIsErrorJavaLangObjectNullBoolean = viewModelIsError1.getValue();
                }


                // read (viewModel.isError.getValue()) != (null) ? (viewModel.isError.getValue()) : (false)
                javaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorJavaLangObjectNullBoolean);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (javaLangObjectNullBoolean) {
                        dirtyFlags |= 0x100L | 0x400L | 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L | 0x200L | 0x800L;
                    }
                }
                // read (viewModel.isError.getValue()) ? (View.VISIBLE) : (View.GONE)
                viewModelIsErrorViewVISIBLEViewGONE = ((javaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.isError.getValue()) ? (View.INVISIBLE) : (View.VISIBLE)
                viewModelIsErrorViewINVISIBLEViewVISIBLE = ((javaLangObjectNullBoolean) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read viewModel.status
                viewModelStatusAndroidAppcompatWidgetAppCompatImageViewSetImageDrawableViewModelIsErrorJavaLangObjectNullBooleanDrawableViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_errorViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_sending = androidx.appcompat.content.res.AppCompatResources.getDrawable(status.getContext(), javaLangObjectNullBoolean ? com.fensanix.sdk.R.drawable.jivo_sdk_vic_message_status_error : com.fensanix.sdk.R.drawable.jivo_sdk_vic_message_status_sending);

            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState2 = viewModel.getState();
                }
                updateLiveDataRegistration(2, viewModelState2);


                if (viewModelState2 != null) {
                    // read viewModel.state.getValue()
                    viewModelStateJavaLangObjectNullFileState = viewModelState2.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.fileName
                    viewModelFileName1 = viewModel.getFileName();
                }
                updateLiveDataRegistration(3, viewModelFileName1);


                if (viewModelFileName1 != null) {
                    // read viewModel.fileName.getValue()
                    viewModelFileNameJavaLangObjectNullString = viewModelFileName1.getValue();
                }
            }
        }
        // The fileName bit, the model bit or the full bit sets the name text, null when there is
        // no model or value.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileName, viewModelFileNameJavaLangObjectNullString);
        }
        // With isError true the picture is VISIBLE, the progress bar INVISIBLE and the status icon
        // the error drawable; with false or null the picture is GONE, the progress bar VISIBLE and
        // the icon the sending drawable.
        if ((dirtyFlags & 0x62L) != 0) {

            this.picture.setVisibility(viewModelIsErrorViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelIsErrorViewINVISIBLEViewVISIBLE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.status, viewModelStatusAndroidAppcompatWidgetAppCompatImageViewSetImageDrawableViewModelIsErrorJavaLangObjectNullBooleanDrawableViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_errorViewModelStatusContextGetDrawableR_drawableJivo_sdk_vic_message_status_sending);
        }
        // The time value may be null when there is no model or value yet; it goes to the adapter
        // as is.
        if ((dirtyFlags & 0x61L) != 0) {

            com.fensanix.sdk.support.binding.AdaptersKt.setTime(this.time, viewModelTimeJavaLangObjectNullLong);
        }
        // The upload state text comes from the FileState value through the setUploadState adapter,
        // null included.
        if ((dirtyFlags & 0x64L) != 0) {

            com.fensanix.sdk.support.binding.AdaptersKt.setUploadState(this.uploadState, viewModelStateJavaLangObjectNullFileState);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.time
        flag 1 (0x2L): viewModel.isError
        flag 2 (0x4L): viewModel.state
        flag 3 (0x8L): viewModel.fileName
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
