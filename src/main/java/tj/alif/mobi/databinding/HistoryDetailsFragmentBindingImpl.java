/*
 * Supplies the concrete binding for the history details layout: it locates every view with an id
 * in one pass over the inflated tree and hands them to the abstract parent's constructor. A static
 * table maps each view id to a slot in the array that the library's mapBindings fills, with slot 0
 * holding the root LinearLayout. The layout declares no variables or observables, so the rebind
 * cycle is only bookkeeping. invalidateAll sets a dirty bit and schedules a rebind,
 * executeBindings clears it, hasPendingBindings reports whether it is set, and no view is changed
 * by binding.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class HistoryDetailsFragmentBindingImpl extends HistoryDetailsFragmentBinding {

    /**
     * null because this layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the bindings array. Views whose ids are absent from the table
     * are not captured, and index 0 is left for the root view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices run from 1 to 56 with no gaps or repeats, so the highest index plus one gives
        // the array size of 57 passed to mapBindings. Adding a view needs a new index here, a
        // larger size there, and a matching cast in the constructor.
        sViewsWithIds.put(R.ViewIds.app_bar_layout, 1);
        sViewsWithIds.put(R.ViewIds.topLayout, 2);
        sViewsWithIds.put(R.ViewIds.ic_hand, 3);
        sViewsWithIds.put(R.ViewIds.title, 4);
        sViewsWithIds.put(R.ViewIds.amount, 5);
        sViewsWithIds.put(R.ViewIds.layout1, 6);
        sViewsWithIds.put(R.ViewIds.status_image, 7);
        sViewsWithIds.put(R.ViewIds.status_title, 8);
        sViewsWithIds.put(R.ViewIds.textErrorStatus, 9);
        sViewsWithIds.put(R.ViewIds.logo, 10);
        sViewsWithIds.put(R.ViewIds.help, 11);
        sViewsWithIds.put(R.ViewIds.linearMainView, 12);
        sViewsWithIds.put(R.ViewIds.addToFav, 13);
        sViewsWithIds.put(R.ViewIds.icon_fav, 14);
        sViewsWithIds.put(R.ViewIds.repeat, 15);
        sViewsWithIds.put(R.ViewIds.icon_repeat, 16);
        sViewsWithIds.put(R.ViewIds.downloadReceipt, 17);
        sViewsWithIds.put(R.ViewIds.getReceipt, 18);
        sViewsWithIds.put(R.ViewIds.icon_get_receipt, 19);
        sViewsWithIds.put(R.ViewIds.getFiscalReceipt, 20);
        sViewsWithIds.put(R.ViewIds.icon_get_fiscal_receipt, 21);
        sViewsWithIds.put(R.ViewIds.send_message, 22);
        sViewsWithIds.put(R.ViewIds.icon_message, 23);
        sViewsWithIds.put(R.ViewIds.line, 24);
        sViewsWithIds.put(R.ViewIds.alif_logo, 25);
        sViewsWithIds.put(R.ViewIds.receiverLayout, 26);
        sViewsWithIds.put(R.ViewIds.receiver, 27);
        sViewsWithIds.put(R.ViewIds.cardHolder_layout, 28);
        sViewsWithIds.put(R.ViewIds.cardHolderName, 29);
        sViewsWithIds.put(R.ViewIds.merchantLayout, 30);
        sViewsWithIds.put(R.ViewIds.merchant, 31);
        sViewsWithIds.put(R.ViewIds.merchantAddressAddLayout, 32);
        sViewsWithIds.put(R.ViewIds.merchantAddress, 33);
        sViewsWithIds.put(R.ViewIds.commission_layout, 34);
        sViewsWithIds.put(R.ViewIds.commission, 35);
        sViewsWithIds.put(R.ViewIds.layout_sender, 36);
        sViewsWithIds.put(R.ViewIds.sender, 37);
        sViewsWithIds.put(R.ViewIds.showMenuBtnSender, 38);
        sViewsWithIds.put(R.ViewIds.date, 39);
        sViewsWithIds.put(R.ViewIds.methodLayout, 40);
        sViewsWithIds.put(R.ViewIds.method, 41);
        sViewsWithIds.put(R.ViewIds.currencyLayout, 42);
        sViewsWithIds.put(R.ViewIds.currencyRate, 43);
        sViewsWithIds.put(R.ViewIds.convertedAmount, 44);
        sViewsWithIds.put(R.ViewIds.convertedCommissionLayout, 45);
        sViewsWithIds.put(R.ViewIds.convertedCommission, 46);
        sViewsWithIds.put(R.ViewIds.commentLayout, 47);
        sViewsWithIds.put(R.ViewIds.comment, 48);
        sViewsWithIds.put(R.ViewIds.terminalLayout, 49);
        sViewsWithIds.put(R.ViewIds.terminalId, 50);
        sViewsWithIds.put(R.ViewIds.transactionIdLayout, 51);
        sViewsWithIds.put(R.ViewIds.transactionId, 52);
        sViewsWithIds.put(R.ViewIds.layout_status, 53);
        sViewsWithIds.put(R.ViewIds.status, 54);
        sViewsWithIds.put(R.ViewIds.causeLinearLayout, 55);
        sViewsWithIds.put(R.ViewIds.cause, 56);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryDetailsFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 57-slot array: slot 0 gets the root,
        // and slot n gets the view whose id maps to n in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the parent expects, in the parent's parameter order. For
     * example, addToFav's id maps to 13, so bindings[13] is cast to ConstraintLayout and passed
     * first. If the table, the casts and the layout's view classes disagree, a ClassCastException
     * is thrown here.
     */
    private HistoryDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[53]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            );
        // Slot 0 is the root, so the layout's top element must be a LinearLayout for this cast to
        // work.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later; the
        // root's previous tag was cleared just above.
        setRootTag(root);
        // By this point the field initializer has set the flags to all ones. This call reduces
        // them to 0x1 and requests a first rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. The write happens under this
                // object's lock, as does every access to the flags.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, or from any invalidateAll, until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does here: there are no expressions to evaluate
            // and no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
