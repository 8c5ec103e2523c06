/*
 * Copies three strings from the view model's payload into the rate text, the description text and
 * the main button. Setting the view model or calling invalidateAll sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock, reads
 * the payload and pushes its texts. The constructor maps the twelve views, clears their binding
 * tags and invalidates everything, so the first pass always runs.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCashBackDetailBindingImpl extends FragmentCashBackDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts here. sViewsWithIds maps view ids to slots of the bindings
        // array; slots 0 to 3 are missing because those views are found through their binding tags
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.collapse_toolbar, 5);
        sViewsWithIds.put(R.id.cashback_detail_logo, 6);
        sViewsWithIds.put(R.id.appbar_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scroll_wrapper, 9);
        sViewsWithIds.put(R.id.cashback_deadline, 10);
        sViewsWithIds.put(R.id.circleImage, 11);
    }

    /**
     * Bit 0x1 means the view model changed and bit 0x2 means everything is invalid. Starting at -1
     * sets every bit, so hasPendingBindings reports true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentCashBackDetailBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array with one slot per view, and the private constructor
        // casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCashBackDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to locate these views during mapping.
        this.cashbackDesc.setTag(null);
        this.cashbackMainBtn.setTag(null);
        this.cashbackRate.setTag(null);
        this.contentTransfer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bit 0x1 is dropped; executeBindings tests both bits
                // together, so either one triggers the same work.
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
        // Id 2 is this binding's only variable and routes to setCashBackDetail, where the cast
        // throws ClassCastException for any other object type. Other ids return false so the
        // caller knows nothing was stored.
        if (2 == variableId) {
            setCashBackDetail((tj.alif.mobi.cashback.CashBackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCashBackDetail(@Nullable tj.alif.mobi.cashback.CashBackDetailViewModel CashBackDetail) {
        this.mCashBackDetail = CashBackDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that variable 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and field changes never
        // mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter that races with this pass sets its
            // bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.alif.mobi.cashback.CashBackDetailViewModel cashBackDetail = mCashBackDetail;
        java.lang.String cashBackDetailMainButtonTitle = null;
        java.lang.String cashBackDetailCashBackTitle = null;
        java.lang.String cashBackDetailCashBackText = null;
        tj.alif.mobi.core.model.cashback.CashBackDetailPayload cashBackDetailCashBackDetail = null;

        // Mask 0x3 accepts either bit. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // so the texts are read and written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cashBackDetail != null) {
                    // read cashBackDetail.cashBackDetail
                    cashBackDetailCashBackDetail = cashBackDetail.getCashBackDetail();
                }


                // If the view model or its payload is null, all three strings stay null and are
                // still written below.
                if (cashBackDetailCashBackDetail != null) {
                    // read cashBackDetail.cashBackDetail.mainButtonTitle
                    cashBackDetailMainButtonTitle = cashBackDetailCashBackDetail.getMainButtonTitle();
                    // read cashBackDetail.cashBackDetail.cashBackTitle
                    cashBackDetailCashBackTitle = cashBackDetailCashBackDetail.getCashBackTitle();
                    // read cashBackDetail.cashBackDetail.cashBackText
                    cashBackDetailCashBackText = cashBackDetailCashBackDetail.getCashBackText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashbackDesc, cashBackDetailCashBackText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashbackMainBtn, cashBackDetailMainButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cashbackRate, cashBackDetailCashBackTitle);
        }
    }
}
