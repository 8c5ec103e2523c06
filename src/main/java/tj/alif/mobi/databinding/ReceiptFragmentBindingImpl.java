/*
 * Builds the receipt screen binding from an inflated tree and ties the included toolbar binding
 * into its rebinding cycle. mapBindings fills a 41-slot array using the include table and the id
 * table. The constructor casts the slots into the base-class fields, binds whichever dotted-line
 * includes are present, registers the toolbar as a contained binding and marks everything dirty.
 * invalidateAll, hasPendingBindings and executeBindings each also act on commonToolbar, and a
 * change reported for the toolbar sets flag 0x1. executeBindings writes no view of its own; it
 * clears the flags and flushes the toolbar.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.R;

public class ReceiptFragmentBindingImpl extends ReceiptFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 41 matches the slot count passed to mapBindings, covering slots 0 to 40.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Records that the root, slot 0, contains one include tagged common_toolbar, whose binding
        // goes into slot 25.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {25},
            new int[] {R.layout.common_toolbar});
        // Ids map to slots 26 to 40; slots 1 to 24 are not listed, so they are not located by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareContent, 26);
        sViewsWithIds.put(R.id.history_service_receipt, 27);
        sViewsWithIds.put(R.id.history_qov_transaction_id_receipt, 28);
        sViewsWithIds.put(R.id.history_transaction_id_receipt, 29);
        sViewsWithIds.put(R.id.history_receiver_account_receipt, 30);
        sViewsWithIds.put(R.id.date_and_time_receipt, 31);
        sViewsWithIds.put(R.id.amount_title_receipt, 32);
        sViewsWithIds.put(R.id.amount_converted, 33);
        sViewsWithIds.put(R.id.rate_txt, 34);
        sViewsWithIds.put(R.id.commission_receipt, 35);
        sViewsWithIds.put(R.id.converted_commission_receipt, 36);
        sViewsWithIds.put(R.id.history_total_receipt, 37);
        sViewsWithIds.put(R.id.payment_method_receipt, 38);
        sViewsWithIds.put(R.id.stamp, 39);
        sViewsWithIds.put(R.id.send_button, 40);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The dotted-line fields are nullable because their slot may be empty. Their digit suffixes do
     * not give the slot: mboundView10, for instance, comes from slot 22.
     */
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView10;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView111;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView112;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView121;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView41;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView51;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView61;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView7;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @Nullable
    private final tj.alif.mobi.databinding.LineDottedCommonBinding mboundView91;

    public ReceiptFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 41 is the array length; the root lands in slot 0 and the toolbar binding in slot 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ReceiptFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; field 0 is commonToolbar, which is the case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[25]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[40]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.TextView) bindings[39]
            );
        // Registers the toolbar as a child of this binding; commonToolbar must already have been
        // set by the super call above.
        setContainedBinding(this.commonToolbar);
        // Clears the tag of each view this binding holds once the view has been placed in a field.
        this.convertedAmountWrapper.setTag(null);
        this.convertedCommissionView.setTag(null);
        this.llQOVItem.setTag(null);
        // The cast requires the layout root to be a RelativeLayout.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each dotted-line slot is bound only when mapBindings found a view for it; an empty slot
        // leaves the field null rather than failing.
        Object bindingComponent22 = bindings[22];
        this.mboundView10 = bindingComponent22 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent22) : null;
        Object bindingComponent13 = bindings[13];
        this.mboundView11 = bindingComponent13 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent13) : null;
        this.mboundView111 = (android.widget.LinearLayout) bindings[11];
        this.mboundView111.setTag(null);
        Object bindingComponent23 = bindings[23];
        this.mboundView112 = bindingComponent23 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent23) : null;
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        Object bindingComponent24 = bindings[24];
        this.mboundView121 = bindingComponent24 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent24) : null;
        Object bindingComponent14 = bindings[14];
        this.mboundView2 = bindingComponent14 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent14) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        Object bindingComponent15 = bindings[15];
        this.mboundView31 = bindingComponent15 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent15) : null;
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        Object bindingComponent16 = bindings[16];
        this.mboundView41 = bindingComponent16 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent16) : null;
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        Object bindingComponent17 = bindings[17];
        this.mboundView51 = bindingComponent17 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent17) : null;
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        Object bindingComponent18 = bindings[18];
        this.mboundView61 = bindingComponent18 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent18) : null;
        Object bindingComponent19 = bindings[19];
        this.mboundView7 = bindingComponent19 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent19) : null;
        Object bindingComponent20 = bindings[20];
        this.mboundView8 = bindingComponent20 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent20) : null;
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        Object bindingComponent21 = bindings[21];
        this.mboundView91 = bindingComponent21 != null ? tj.alif.mobi.databinding.LineDottedCommonBinding.bind((View) bindingComponent21) : null;
        this.rateWrapper.setTag(null);
        // Stores this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, because it calls into commonToolbar and
        // requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), which has no variable behind it; any nonzero value is
                // enough to make hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind refreshes both bindings.
        commonToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar counts as pending here, even when this binding's own
        // flags are clear.
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The variable is ignored, and true is returned for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only observed field, matching the count of 1 given to the super
                // constructor; any other id falls through to false.
                return onChangeCommonToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonToolbar(tj.alif.mobi.databinding.CommonToolbarBinding CommonToolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar dirty (0x1) and reports the change as handled; any
        // other field id sets nothing and returns false.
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
            // The flags are cleared under the lock before the toolbar is flushed, so a change
            // marked during the flush stays pending for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
