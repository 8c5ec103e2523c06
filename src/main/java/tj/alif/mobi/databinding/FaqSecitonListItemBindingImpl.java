/*
 * Binds one FAQ section row by showing a FaqPayload's section text in serviceTitle. The
 * constructor resolves the inflated views into a bindings array, hands them to the base class and
 * forces a first binding pass. setFaqSectionData stores the payload, sets a dirty bit and requests
 * a rebind. executeBindings later takes and clears the dirty bits under the instance lock and
 * writes the text. mDirtyFlags is the state that the setter, invalidateAll, hasPendingBindings and
 * executeBindings share, and each of them touches it inside synchronized(this).
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FaqSecitonListItemBindingImpl extends FaqSecitonListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only views found by id are listed here, at slots 2 and 3. Slots 0 and 1 hold the root
        // layout and the bound title view, which mapBindings finds by their binding tags instead.
        sViewsWithIds.put(R.id.imageView3, 2);
        sViewsWithIds.put(R.id.view23, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    // Constructor
    public FaqSecitonListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array: slot 0 is the root, slot 1 the title, and
        // slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FaqSecitonListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is always the root view, so the cast to ConstraintLayout must match the layout's
        // top element.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views, so the views' tag
        // slots are free for other use.
        this.boundView0.setTag(null);
        this.serviceTitle.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first binding pass writes the title
        // even if no payload is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. 0x2 is the catch-all bit;
                // executeBindings tests the mask 0x3, so this bit alone is enough to rewrite the
                // title.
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
        // 12 is the id this binding uses for faqSectionData. Any other id leaves the binding
        // unchanged and returns false, so the caller can tell that the variable was not used.
        if (12 == variableId) {
            setFaqSectionData((tj.alif.mobi.core.model.config.FaqPayload) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFaqSectionData(@Nullable tj.alif.mobi.core.model.config.FaqPayload FaqSectionData) {
        this.mFaqSectionData = FaqSectionData;
        synchronized(this) {
            // Bit 0x1 marks the payload as changed. OR-ing keeps any bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 12 before the rebind is scheduled. The view itself is
        // only updated later, in executeBindings.
        notifyPropertyChanged(12);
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
            // The flags are read and reset in one locked step. If a setter runs after this point,
            // it sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String faqSectionDataSection = null;
        // The field is read once, so the null check and the getter use the same object even if the
        // setter runs at the same time.
        tj.alif.mobi.core.model.config.FaqPayload faqSectionData = mFaqSectionData;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null payload the section stays null, and the title is then cleared rather
                // than left showing the old text.
                if (faqSectionData != null) {
                    // read faqSectionData.section
                    faqSectionDataSection = faqSectionData.getSection();
                }
        }
        // Example: after setFaqSectionData alone the flags are 0x1, 0x1 & 0x3 = 0x1 is non-zero,
        // so the text is written. After invalidateAll the flags are 0x2, and 0x2 & 0x3 also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceTitle, faqSectionDataSection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faqSectionData
        flag 1 (0x2L): null
    flag mapping end*/
}
