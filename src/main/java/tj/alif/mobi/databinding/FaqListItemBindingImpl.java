/*
 * Concrete binding for an FAQ row, filling the title with the payload's question and the expanded
 * text with its answer. setFaqData marks bit 0x1 dirty and requests a rebind. invalidateAll marks
 * bit 0x2. executeBindings takes and clears the flags under the lock, and then writes both texts
 * if either bit is set.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.FaqPayload;

public class FaqListItemBindingImpl extends FaqListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the icon and the plain view have ids here, in slots 3 and 4; the two text views are
        // reached by their slots 1 and 2 without ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.section_icon, 3);
        sViewsWithIds.put(R.ViewIds.view5, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FaqListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two texts and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FaqListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the answer text, slot 1 the question title, slot 3 the icon and slot 4 the
        // plain view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Tags on the bound text views and the root are cleared before setRootTag stores this
        // binding on the root.
        this.expandedListItem.setTag(null);
        this.listTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces executeBindings to rewrite both texts even when no payload was
                // set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 11, the same id used in notifyPropertyChanged below; other ids
        // return false.
        if (11 == variableId) {
            setFaqData((FaqPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqData(@Nullable FaqPayload FaqData) {
        this.mFaqData = FaqData;
        // Bit 0x1 records that the payload changed; it is set under the lock because
        // executeBindings reads and resets the flags under that same lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the value behind id 11 changed.
        notifyPropertyChanged(11);
        // Schedules a rebind so the new question and answer reach the views.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying the flags then zeroing them in one locked block means a change made during the
        // rebind sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqPayload faqData = mFaqData;
        java.lang.String faqDataQuestion = null;
        java.lang.String faqDataAnswer = null;

        // Mask 0x3 covers both bits: after setFaqData the flags are 0x1 and after invalidateAll
        // they are 0x2, and either makes the result non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null payload both strings stay null, so both text views are set to null.
                if (faqData != null) {
                    // read faqData.question
                    faqDataQuestion = faqData.getQuestion();
                    // read faqData.answer
                    faqDataAnswer = faqData.getAnswer();
                }
        }
        // Same mask as above, so the texts are written exactly when their values were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.expandedListItem, faqDataAnswer);
            TextViewBindingAdapter.setText(this.listTitle, faqDataQuestion);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
