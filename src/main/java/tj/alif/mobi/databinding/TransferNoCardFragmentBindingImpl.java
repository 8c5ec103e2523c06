/*
 * Concrete binding for the no-card transfer screen. The static map gives each named view a slot
 * from 1 to 33, mapBindings fills a 34-slot array from the inflated root, and the private
 * constructor casts each slot into the parent's fields. A view model can be stored, but no
 * expression reads it, so the binding does nothing at runtime beyond flag handling: invalidateAll
 * marks a pass as pending and executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.BR;
import tj.alif.mobi.R;

public class TransferNoCardFragmentBindingImpl extends TransferNoCardFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 holds the root view itself.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.transferNoCardFragmentTitle, 3);
        sViewsWithIds.put(R.id.transferNoCardFragmentSubtitle, 4);
        sViewsWithIds.put(R.id.bonusWrapper, 5);
        sViewsWithIds.put(R.id.bonus_logo, 6);
        sViewsWithIds.put(R.id.bonus_title, 7);
        sViewsWithIds.put(R.id.bonus_subtitle, 8);
        sViewsWithIds.put(R.id.comWrapper, 9);
        sViewsWithIds.put(R.id.com_logo, 10);
        sViewsWithIds.put(R.id.com_title, 11);
        sViewsWithIds.put(R.id.com_subtitle, 12);
        sViewsWithIds.put(R.id.instantWrapper, 13);
        sViewsWithIds.put(R.id.instant_logo, 14);
        sViewsWithIds.put(R.id.instant_title, 15);
        sViewsWithIds.put(R.id.instant_subtitle, 16);
        sViewsWithIds.put(R.id.cardsWrapper, 17);
        sViewsWithIds.put(R.id.cards_logo, 18);
        sViewsWithIds.put(R.id.cards_title, 19);
        sViewsWithIds.put(R.id.cards_subtitle, 20);
        sViewsWithIds.put(R.id.currencyWrapper, 21);
        sViewsWithIds.put(R.id.currency_logo, 22);
        sViewsWithIds.put(R.id.currency_title, 23);
        sViewsWithIds.put(R.id.currency_subtitle, 24);
        sViewsWithIds.put(R.id.divider2, 25);
        sViewsWithIds.put(R.id.currency_info, 26);
        sViewsWithIds.put(R.id.currency_rub, 27);
        sViewsWithIds.put(R.id.equal, 28);
        sViewsWithIds.put(R.id.currency_tjs, 29);
        sViewsWithIds.put(R.id.currency_text_info, 30);
        sViewsWithIds.put(R.id.bottom_view, 31);
        sViewsWithIds.put(R.id.addVSAMCRCard, 32);
        sViewsWithIds.put(R.id.transfer_without_card, 33);
    }

    private final ConstraintLayout mboundView0;
    public TransferNoCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 34 is the root slot plus ids 1 through 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private TransferNoCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. The first,
        // addVSAMCRCard, comes from slot 32; toolbar, from slot 1, is fourth from last; and the
        // last, transferWithoutCard, comes from slot 33.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[32]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.view.View) bindings[25]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[33]
                );
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that class or
        // construction throws ClassCastException.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass runs and clears the initial all-ones flag value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing, since no method here sets any other bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the flags start as all
            // ones and invalidateAll sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; another id returns false, and an object of the wrong type
        // for this id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((tj.alif.mobi.transfer.TransferNoCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable tj.alif.mobi.transfer.TransferNoCardViewModel ViewModel) {
        // Stores the reference only: it sets no dirty bit and requests no rebind, which matches
        // executeBindings binding nothing.
        this.mViewModel = ViewModel;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the parent was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound from the view model; only the pending flags are cleared
        synchronized(this) {
            // Zeroed under the lock, so hasPendingBindings, which reads the flags under the same
            // lock, sees false afterwards.
            mDirtyFlags = 0;
        }
    }
    // bit 0x2: full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
