/*
 * Concrete binding for the final-phase layout. The constructor resolves all views and the included
 * app-bar binding through mapBindings, then marks everything dirty and schedules a rebind. Pending
 * work is kept as bits in mDirtyFlags, which is changed inside synchronized(this) blocks. Each
 * pass clears the flags and forwards to the included commonAppbar binding, the only observed
 * source (local field 0). The view model is stored, but no binding expression reads it, so setting
 * it changes nothing on screen.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransferToCardFinalPhaseFragmentBindingImpl extends TransferToCardFinalPhaseFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 18 slots match the mapBindings count below: slots 0 to 2 are tagged views, slots 3
        // and 5 to 17 are found by id, and slot 4 holds the included common_collapse_layout, which
        // sits inside the view in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, 
            new String[] {"common_collapse_layout"},
            new int[] {4},
            new int[] {tj.alif.mobi.R.layout.common_collapse_layout});
        // Maps each view id to its slot in the bindings array, so mapBindings can place views that
        // carry an id but no binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.loader_view, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.appbar, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.toolbar, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.constraintLayout2, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.icon, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.right_txt, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.layout, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.name, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.maskedNumber, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.logo, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.helper_txt, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.transferPaymentMethodFragment, 16);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.transfer, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TransferToCardFinalPhaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TransferToCardFinalPhaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observer slot, used by commonAppbar. The loader view is
        // wrapped with LoaderBinding.bind only when slot 3 was found; otherwise loaderView
        // receives null.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (tj.alif.mobi.databinding.CommonCollapseLayoutBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (bindings[3] != null) ? tj.alif.mobi.databinding.LoaderBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.Button) bindings[17]
            , (androidx.fragment.app.FragmentContainerView) bindings[16]
            );
        // Marks commonAppbar as contained in this binding; invalidateAll and executeBindings below
        // still drive its invalidation and execution explicitly.
        setContainedBinding(this.commonAppbar);
        // Clearing the binding tags left by layout processing lets these views take ordinary tags;
        // setRootTag then records this binding on the root.
        this.homeLinearLayout.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.paymentWrapper.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidate flag set, so the first pass runs all bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the full-invalidate bit. Plain assignment is used rather than OR
                // because a full pass covers any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        commonAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or the included one has flags set.
        if (commonAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferToCardFinalPhaseViewModel ViewModel) {
        // Only stores the reference: no flag is set and no rebind is requested, which matches the
        // fact that no expression here reads viewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Called by generic code with a BR id. It returns true only for viewModel, and the cast
        // throws ClassCastException for an object of another type.
        if (tj.alif.mobi.BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferToCardFinalPhaseViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonAppbar((tj.alif.mobi.databinding.CommonCollapseLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonAppbar(tj.alif.mobi.databinding.CommonCollapseLayoutBinding CommonAppbar, int fieldId) {
        // Field id 0 is the whole-object notification. It raises flag 0 and returns true, so the
        // base class schedules a rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears all flags without reading them, since the only work is forwarding to the
            // included binding.
            mDirtyFlags = 0;
        }
        // Runs commonAppbar's pending bindings now instead of waiting for its own scheduled frame.
        executeBindingsOn(commonAppbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonAppbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
