/*
 * Maps the 17 views of the inline list item, the root at slot 0 plus 16 views found by id, and
 * passes 16 of them to the base class. Nothing is bound, so mDirtyFlags only records that a rebind
 * was requested until executeBindings clears it.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import tj.alif.mobi.R;

public class HomeInlineListItemBindingImpl extends HomeInlineListItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 16. The root occupies slot 0 without an id, which is why
        // mapBindings is asked for 17 slots.
        sViewsWithIds.put(R.id.wrapperFavorite, 1);
        sViewsWithIds.put(R.id.topProviders, 2);
        sViewsWithIds.put(R.id.rippleTopProviders, 3);
        sViewsWithIds.put(R.id.frameIcons, 4);
        sViewsWithIds.put(R.id.iconTopProviders1, 5);
        sViewsWithIds.put(R.id.iconTopProviders2, 6);
        sViewsWithIds.put(R.id.iconTopProviders3, 7);
        // The resource id item_labelTopProviders fills slot 8, which becomes the field
        // itemLabelTopProviders.
        sViewsWithIds.put(R.id.item_labelTopProviders, 8);
        sViewsWithIds.put(R.id.card, 9);
        sViewsWithIds.put(R.id.ripple, 10);
        sViewsWithIds.put(R.id.icon, 11);
        sViewsWithIds.put(R.id.item_label, 12);
        sViewsWithIds.put(R.id.favAccount, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.addFav, 15);
        sViewsWithIds.put(R.id.iconPlus, 16);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public HomeInlineListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HomeInlineListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's field order, not the slot order. For
        // example, addFav is passed first but comes from slot 15.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.FrameLayout) bindings[4]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[6]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ProgressBar) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (android.widget.FrameLayout) bindings[1]
        );

        // The root ConstraintLayout has no public field, so it is kept privately so that its tag
        // can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit suffices; any nonzero value makes hasPendingBindings report true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views depend on data, so running the bindings only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
