/*
 * Keeps the language row's text in step with the bound LanguageModel through bits in mDirtyFlags.
 * setLanguage and invalidateAll change the bits under the object lock, then request a rebind.
 * executeBindings later swaps the flags to zero. If bit 0 (language) or bit 1 (full invalidate)
 * was set, it copies the model's title into the text view. Variable id 18 is the only id
 * setVariable accepts.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R.ViewIds;
import tj.alif.mobi.core.model.config.LanguageModel;

public class LanguageItemBindingImpl extends LanguageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots in the bindings array: view in
        // slot 2 and check in slot 3. Slot 0 is the root layout and slot 1 is the language text
        // view, both found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view, 2);
        sViewsWithIds.put(ViewIds.check, 3);
    }

    public LanguageItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LanguageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            );
        // Removes the binding tags that mapBindings used to locate these views, leaving their tags
        // empty afterwards.
        this.language.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes the title even if setLanguage is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them. Bit 1 alone passes the 0x3 mask in
                // executeBindings, so the title is rewritten either way.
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
        // 18 is the language variable's id. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (18 == variableId) {
            setLanguage((LanguageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLanguage(@Nullable LanguageModel Language) {
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LanguageModel language = mLanguage;
        java.lang.String languageTitle = null;

        // Example: after setLanguage the flags are 0x1, and 0x1 & 0x3 = 1, so the title is read.
        // With a null model languageTitle stays null and the text view is set to empty.
        if ((dirtyFlags & 0x3L) != 0) {



                if (language != null) {
                    // read language.title
                    languageTitle = language.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.language, languageTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): language
        flag 1 (0x2L): null
    flag mapping end*/
}
