/*
 * Shows a payment method's account name in two text views of a bottom-sheet row, and copies edits
 * in either view back into the same PaymentMethodProps object. setCardData stores the object and
 * sets dirty bit 0x1. invalidateAll sets bit 0x2, and both methods request a rebind.
 * executeBindings takes and clears the bits under the object lock, sets the text when either bit
 * is set, and attaches the two write-back listeners only when bit 0x2 is set. Because the
 * constructor calls invalidateAll, the first pass always carries bit 0x2.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class TransferMethodBottomsheetItemBindingImpl extends TransferMethodBottomsheetItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the logo needs an id entry here; the two text views reach their slots through the
        // binding tags that mapBindings reads.
        sViewsWithIds.put(R.id.card_logo, 3);
    }

    private final ConstraintLayout mboundView0;
    public TransferMethodBottomsheetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root layout, 1 and 2 are the two text views, and 3 is the
        // logo found through the id map above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TransferMethodBottomsheetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Clears the binding tags that mapBindings used to locate these views.
        this.cardMask.setTag(null);
        this.cardTypeTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first executeBindings pass therefore sees bit 0x2, so it both sets the text and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped; the 0x3 mask in
                // executeBindings also matches 0x2 alone, so the text is still refreshed.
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

        if (BR.cardData == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id; any other id leaves variableSet false so the caller knows nothing was bound.
            setCardData((tj.alif.mobi.core.model.payment.PaymentMethodProps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardData(@Nullable tj.alif.mobi.core.model.payment.PaymentMethodProps cardData) {
        this.mCardData = cardData;
        synchronized(this) {
            // Bit 0x1 marks only the card data as changed, so the next pass refreshes the text
            // without reattaching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardData);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed under the lock, a setter that runs during
            // the pass sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String accountName = null;
        tj.alif.mobi.core.model.payment.PaymentMethodProps cardData = mCardData;

        // Example: after only setCardData the flags are 0x1, and 0x1 & 0x3 = 0x1, so the name is
        // read; a null cardData leaves accountName null and both views get null text.
        if ((dirtyFlags & 0x3L) != 0) {

        if (cardData != null) {
            accountName = cardData.getAccountName();
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardMask, accountName);
            // Both views show the same account name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTypeTitle, accountName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // text watchers are attached only on a full rebind

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardMask, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardMaskandroidTextAttrChanged);
            // Each watcher calls the matching listener below whenever its view's text changes,
            // including the change made by setText above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardTypeTitle, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cardTypeTitleandroidTextAttrChanged);
        }
    }
    private androidx.databinding.InverseBindingListener cardMaskandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to cardData.accountName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardMask);
            // Reads the field once into a local; if no card data is set yet, the edit is dropped.
            tj.alif.mobi.core.model.payment.PaymentMethodProps cardData = mCardData;

            boolean cardDataNotNull = (cardData) != (null);
            if (cardDataNotNull) {

                cardData.setAccountName(((java.lang.String) (text)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener cardTypeTitleandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to cardData.accountName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardTypeTitle);
            tj.alif.mobi.core.model.payment.PaymentMethodProps cardData = mCardData;

            boolean cardDataNotNull = (cardData) != (null);
            if (cardDataNotNull) {

                cardData.setAccountName(((java.lang.String) (text)));
            }
        }
    };
    // bit 0x1: card data changed, bit 0x2: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
