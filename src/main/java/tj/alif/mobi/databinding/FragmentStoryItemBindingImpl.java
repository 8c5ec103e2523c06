/*
 * Binds the story item layout. The static table puts seven child views in slots 1 to 7, and the
 * constructor lets mapBindings fill an eight-slot array with the root in slot 0, then hands each
 * slot to the base class's view fields. A story item can be stored through setStoryItem or
 * setVariable, but no method here reads it. executeBindings only clears the dirty flags, so the
 * views are never updated from the item. Every read and write of mDirtyFlags happens under the
 * object's lock.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tj.alif.mobi.R;

public class FragmentStoryItemBindingImpl extends FragmentStoryItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array that mapBindings returns. The array length passed in
     * the constructor must be the highest slot plus one, here 7 + 1 = 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.image, 1);
        sViewsWithIds.put(R.ViewIds.storiesView, 2);
        sViewsWithIds.put(R.ViewIds.swipeLayout, 3);
        sViewsWithIds.put(R.ViewIds.reverse, 4);
        sViewsWithIds.put(R.ViewIds.skip, 5);
        sViewsWithIds.put(R.ViewIds.btn, 6);
        sViewsWithIds.put(R.ViewIds.progressBar, 7);
    }

    public FragmentStoryItemBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[7]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (tj.alif.mobi.stories.StoriesProgressView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.itemRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. setStoryItem sets no bit, so only this call and the
                // initial all-ones value make hasPendingBindings return true.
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
    public void setStoryItem(tj.alif.mobi.core.model.stories.StoryItem StoryItem) {
        this.mStoryItem = StoryItem;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // A matching id with a value that is not a StoryItem fails the cast with
        // ClassCastException, while null is stored as is. Any other id returns false, so the
        // caller knows the variable is not declared here.
        if (tj.alif.mobi.BR.storyItem == variableId) {
            setStoryItem((tj.alif.mobi.core.model.stories.StoryItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
