/*
 * Maps the second top-up layout's views into typed fields and keeps only the dirty-flag
 * bookkeeping the binding base requires. It has no variables and no observed fields, so its
 * executeBindings only clears the pending flag.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TopUpToAlifMobiSecondFragmentBindingImpl extends TopUpToAlifMobiSecondFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so there is no include table.
        sIncludes = null;
        // Slots 1 to 11 come from these ids, and slot 0 is the root, giving the 12 slots passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.homeLinearLayout, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.appbar, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.toolbar, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.logoWrapper, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.fio, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.name, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.phone, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerLogo, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentMethodWrapper, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.transferPaymentMethodFragment, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.continueBtn, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;
    public TopUpToAlifMobiSecondFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopUpToAlifMobiSecondFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[10]
            );
        // The root gets no public field and is kept privately.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 is what makes hasPendingBindings report true until the next
                // pass.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing that could ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the only work, since no expression writes to any view.
            mDirtyFlags = 0;
        }
    }
}
