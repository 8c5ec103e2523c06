/*
 * Binds one favorites row by writing the FavoritePayLoad's title into the title view. The
 * constructor maps the inflated views, passes them to FavListItemBinding and starts a first
 * binding pass. setFavoriteData stores the payload, sets a dirty bit and asks for a rebind.
 * executeBindings then snapshots and clears the bits under the instance lock and writes the text.
 * Every read and write of mDirtyFlags happens inside synchronized(this).
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FavListItemBindingImpl extends FavListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Five views are found by id, at slots 2 to 6. Slot 0 is the root card and slot 1 the
        // bound title, and mapBindings finds both by their binding tags.
        sViewsWithIds.put(R.id.imgProvider, 2);
        sViewsWithIds.put(R.id.receiver, 3);
        sViewsWithIds.put(R.id.favBalance, 4);
        sViewsWithIds.put(R.id.favBalanceDesc, 5);
        sViewsWithIds.put(R.id.showMenu, 6);
    }

    // Constructor
    public FavListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: the root, the title and the five id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FavListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: slot 0, the root CardView, becomes
        // the layout field, and slot 1 becomes title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Unlike the other rows, the root needs no separate field here, because it is already held
        // as layout. Its tag and the title's tag are cleared once the views have been found.
        this.layout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This call comes last, so the first binding pass runs only after every view field has
        // been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the catch-all bit 0x2 and drops any other pending bits. The mask check
                // in executeBindings still covers them, because the single text write depends on
                // either bit.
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
        // 13 is the id for favoriteData. Any other id is ignored, and false is returned.
        if (13 == variableId) {
            setFavoriteData((tj.alif.mobi.core.model.favorite.FavoritePayLoad) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavoriteData(@Nullable tj.alif.mobi.core.model.favorite.FavoritePayLoad FavoriteData) {
        this.mFavoriteData = FavoriteData;
        synchronized(this) {
            // Bit 0x1 records that the payload changed. The OR keeps a pending 0x2 if one is set.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged only informs listeners of property 13. The view is updated later,
        // in the pass that requestRebind schedules.
        notifyPropertyChanged(13);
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
            // Copying and zeroing the flags in one locked block means a concurrent setFavoriteData
            // either lands in this pass or starts the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favoriteDataTitle = null;
        // A single read of the field keeps the null check and getTitle on the same object.
        tj.alif.mobi.core.model.favorite.FavoritePayLoad favoriteData = mFavoriteData;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null payload leaves favoriteDataTitle null, which clears the title instead of
                // keeping the previous row's text.
                if (favoriteData != null) {
                    // read favoriteData.title
                    favoriteDataTitle = favoriteData.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when bit 0x1 or 0x2 is set. For example, flags 0x3 give 0x3 & 0x3 = 0x3, and
            // the write happens once.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, favoriteDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoriteData
        flag 1 (0x2L): null
    flag mapping end*/
}
