/*
 * Concrete binding for the card-list layout. The static table gives seven views slots 1 to 7 in
 * the array that mapBindings fills from the root, and slot 0 is the root itself. The private
 * constructor casts each slot into the superclass's typed fields. No variables or observable
 * fields are declared, so setVariable and onFieldChange return false. The only state is the dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class SelectCardListBindingImpl extends SelectCardListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is an index into the bindings array, so the size 8 passed to mapBindings must
        // exceed the largest index, 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.image, 1);
        sViewsWithIds.put(R.ViewIds.nameContainer, 2);
        sViewsWithIds.put(R.ViewIds.bankNameContainer, 3);
        sViewsWithIds.put(R.ViewIds.bankName, 4);
        sViewsWithIds.put(R.ViewIds.alifWallet, 5);
        sViewsWithIds.put(R.ViewIds.cardName, 6);
        sViewsWithIds.put(R.ViewIds.defaultCardIcon, 7);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SelectCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inline because a constructor can run nothing before its this(...)
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SelectCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root's tag is cleared before setRootTag stores this binding on it, so the root view
        // can be mapped back to this binding.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply to the views, clearing the flag is all that makes
            // hasPendingBindings report false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
