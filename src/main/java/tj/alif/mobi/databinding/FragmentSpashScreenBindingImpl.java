/*
 * Concrete binding for the splash layout. It maps five ids to slots, fills the parent's fields
 * from the array the library builds, and tracks pending rebinds with a dirty mask that
 * executeBindings simply clears, since nothing is bound by expression.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentSpashScreenBindingImpl extends FragmentSpashScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order here follows the table below, not the field order; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.background_morning, 1);
        sViewsWithIds.put(R.ViewIds.alif_logo, 2);
        sViewsWithIds.put(R.ViewIds.splash_title, 3);
        sViewsWithIds.put(R.ViewIds.background_mountain, 4);
        sViewsWithIds.put(R.ViewIds.background_office, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSpashScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the five mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpashScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // alifLogo is passed first but comes from slot 2, because background_morning holds slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        // Stores the binding on the root after clearing its layout tag, so the binding can be
        // retrieved from the view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Schedules a rebind; any nonzero mask counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until the first executeBindings clears the initial all-ones mask.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, any id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No watched fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask and binds nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
