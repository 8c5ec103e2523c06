/*
 * Builds the transfer category screen's binding from a 24-slot view array. The constructor passes
 * thirteen ID-mapped views to the superclass, keeps the root and a linear container privately, and
 * wraps nine placeholder slots with ShimmerPlaceholderLayoutBinding.bind when they are present.
 * The view model can be set through setViewModel or through setVariable with BR.viewModel. No
 * expression reads it, so executeBindings only clears the flags that invalidateAll sets under the
 * object's lock.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;

public class TransferCategoryFragmentBindingImpl extends TransferCategoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ID map covers slots 11 to 23. Slots 0 to 10 are not in it: the constructor reads
        // them as the root, the linear container and nine placeholder views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.title, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.favoritesTitle, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.favoritesAll, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.favoritesCompose, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.transfersTitle, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.transferCardView, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.transferTjCategoryRv, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.transferCategoryRv, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.providersTransferTitle, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerWrapper, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.paymentCardView, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.providerRv, 22);
        sViewsWithIds.put(tj.alif.mobi.R.id.shimmerLayout, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout linearContainer;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder11;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder12;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder13;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder14;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder15;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder16;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder17;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder18;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding shimmerPlaceholder19;

    public TransferCategoryFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover indices 0 to 23, the highest index used in the ID map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TransferCategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order. favoritesAll from
        // slot 13 is first, and title from slot 11 is ninth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.compose.ui.platform.ComposeView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read on the root.
        this.rootLayout.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        // The container's tag is cleared the same way. It is kept only as a private field.
        this.linearContainer.setTag(null);
        // Each placeholder slot is wrapped only when mapBindings filled it. An empty slot leaves
        // the field null, which is why all nine are @Nullable.
        this.shimmerPlaceholder11 = bindings[2] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[2]) : null;
        this.shimmerPlaceholder12 = bindings[3] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[3]) : null;
        this.shimmerPlaceholder13 = bindings[4] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[4]) : null;
        this.shimmerPlaceholder14 = bindings[5] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[5]) : null;
        this.shimmerPlaceholder15 = bindings[6] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[6]) : null;
        this.shimmerPlaceholder16 = bindings[7] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[7]) : null;
        this.shimmerPlaceholder17 = bindings[8] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[8]) : null;
        this.shimmerPlaceholder18 = bindings[9] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[9]) : null;
        this.shimmerPlaceholder19 = bindings[10] != null ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((android.view.View) bindings[10]) : null;
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it queues may use them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the root bit 0x2, replacing the all-ones starting value.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // the variable was not handled.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferCategoryViewModel ViewModel) {
        // Stores the model only. No dirty bit or rebind follows, which matches executeBindings
        // reading nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags and writes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): root
    flag mapping end*/
}
