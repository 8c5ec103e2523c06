/*
 * Binds the rating chat item layout to a RateItemViewModel. The constructor collects 13 views,
 * creates two click callbacks and marks everything dirty. setViewModel and changes of the observed
 * ratingState LiveData set bits in mDirtyFlags and request a rebind. executeBindings takes and
 * clears those bits under the lock, re-registers the ratingState observer and passes its current
 * value to the ratingState adapter on the root layout. It attaches the click listeners only when
 * the full-invalidation bit is set, and clicks come back through _internalCallbackOnClick to close
 * or sendRate on the model set at that moment.
 */
package com.fensanix.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fensanix.sdk.BR;

public class DgItemRatingBindingImpl extends DgItemRatingBinding implements com.fensanix.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression get fixed slots 3 to 12 in the bindings array; slots 0
        // to 2 hold the root layout, the close button and the send button, which the constructor
        // reads by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fensanix.sdk.R.id.title, 3);
        sViewsWithIds.put(com.fensanix.sdk.R.id.description, 4);
        sViewsWithIds.put(com.fensanix.sdk.R.id.rating, 5);
        sViewsWithIds.put(com.fensanix.sdk.R.id.icon_first, 6);
        sViewsWithIds.put(com.fensanix.sdk.R.id.icon_second, 7);
        sViewsWithIds.put(com.fensanix.sdk.R.id.icon_third, 8);
        sViewsWithIds.put(com.fensanix.sdk.R.id.icon_fourth, 9);
        sViewsWithIds.put(com.fensanix.sdk.R.id.icon_fifth, 10);
        sViewsWithIds.put(com.fensanix.sdk.R.id.commentLayout, 11);
        sViewsWithIds.put(com.fensanix.sdk.R.id.comment, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 carries source id 1 and mCallback5 source id 2; both route clicks back into
     * _internalCallbackOnClick of this binding.
     */
    private final android.view.View.OnClickListener mCallback4;

    public DgItemRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one slot for each index 0 to 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DgItemRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the ratingState LiveData, registered
        // as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.fensanix.sdk.ui.views.JivoRatingBar) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.close.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.sendUserInfo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.fensanix.sdk.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.fensanix.sdk.generated.callback.OnClickListener(this, 1);
        // Runs after the callbacks exist, because the 0x8 bit it sets is what makes
        // executeBindings attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the single bit 0x8 falls in every mask executeBindings
                // tests, so it alone forces a complete rebind.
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

    public void setViewModel(@Nullable com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in mask 0xd, so the next pass re-reads ratingState from the new model and
            // moves the LiveData registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the ratingState LiveData registered in executeBindings; any other id is
        // not observed here and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRatingState((androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.rating.RatingState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRatingState(androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.rating.RatingState> ViewModelRatingState, int fieldId) {
        // Only a whole-value change counts; returning true reports it so a rebind follows, and the
        // 0x1 bit limits that pass to the ratingState branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives while binding
            // sets fresh bits for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensanix.sdk.model.repository.rating.RatingState viewModelRatingState = null;
        com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.fensanix.sdk.model.repository.rating.RatingState> viewModelRatingState1 = null;

        // 0xd is 0x1 | 0x4 | 0x8: the rating value changed, the model was replaced, or everything
        // was invalidated. After setViewModel alone, 0x4 & 0xd = 0x4, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.ratingState
                    viewModelRatingState1 = viewModel.getRatingState();
                }
                // Called even when the LiveData is null, so an observer left on an earlier model's
                // LiveData is dropped.
                updateLiveDataRegistration(0, viewModelRatingState1);


                if (viewModelRatingState1 != null) {
                    // read viewModel.ratingState.getValue()
                    viewModelRatingState = viewModelRatingState1.getValue();
                }
        }
        // Listeners are attached only on full invalidation; they read mViewModel at click time, so
        // a new model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.close.setOnClickListener(mCallback4);
            this.sendUserInfo.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when there is no model, no LiveData or no value yet.
            com.fensanix.sdk.support.binding.AdaptersKt.ratingState(this.mboundView0, viewModelRatingState);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel viewModel = mViewModel;



        // Source ids match the constructor: 1 is the close button, 2 the send button. With no view
        // model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.close();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendRate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ratingState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
