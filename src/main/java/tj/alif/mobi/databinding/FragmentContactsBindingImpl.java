/*
 * Fills the contacts-screen binding from an inflated view tree and keeps its one included binding,
 * noContacts, in step with it. The static tables tell mapBindings which slot of a 27-entry array
 * each id-bearing view and the include land in. The private constructor then casts those slots
 * into the parent's fields and this class's own fields. A long of dirty bits starts with every bit
 * set and is guarded by synchronizing on this. invalidateAll and child change notifications set
 * bits, and executeBindings clears them and pushes the pass down to noContacts.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

@SuppressWarnings("unchecked")
public class FragmentContactsBindingImpl extends FragmentContactsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 27 matches the slot count given to mapBindings; the include table is indexed by the
        // slot of the view that hosts the include.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The view in slot 1 contains one include of nodata_layout, whose binding is placed in
        // slot 10 and handed to the parent as noContacts.
        sIncludes.setIncludes(1, 
            new String[] {"nodata_layout"},
            new int[] {10},
            new int[] {R.layout.nodata_layout});
        // Maps view ids to slots 11 through 26, after the root, the containers and the
        // placeholders in slots 0 to 9 and the include in slot 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.appbar, 11);
        sViewsWithIds.put(R.ViewIds.toolbar, 12);
        sViewsWithIds.put(R.ViewIds.icBack, 13);
        sViewsWithIds.put(R.ViewIds.search_btn, 14);
        sViewsWithIds.put(R.ViewIds.search_layout, 15);
        sViewsWithIds.put(R.ViewIds.search_toolbar, 16);
        sViewsWithIds.put(R.ViewIds.editText, 17);
        sViewsWithIds.put(R.ViewIds.shimmer, 18);
        sViewsWithIds.put(R.ViewIds.favorite, 19);
        sViewsWithIds.put(R.ViewIds.favoriteRecycle, 20);
        sViewsWithIds.put(R.ViewIds.contactRecycle, 21);
        sViewsWithIds.put(R.ViewIds.layout_empty, 22);
        sViewsWithIds.put(R.ViewIds.icon_empty, 23);
        sViewsWithIds.put(R.ViewIds.empty_text, 24);
        sViewsWithIds.put(R.ViewIds.numberBtn, 25);
        sViewsWithIds.put(R.ViewIds.progress, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Nullable because the constructor binds a slot only when mapBindings filled it.
     */
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView21;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView22;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView23;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView24;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView25;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView26;
    @Nullable
    private final tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding mboundView27;

    public FragmentContactsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before super can be called, so it is computed here and passed
        // through a second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentContactsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is only noContacts, handled as id 0
        // in onFieldChange. Each cast reads the slot recorded for that id; for example, appbar
        // comes from slot 11 and toolbar from slot 12.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (tj.alif.mobi.databinding.NodataLayoutBinding) bindings[10]
            , (android.widget.Button) bindings[25]
            , (android.widget.ProgressBar) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout gave this view so that mapBindings could find it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Slots 3 to 9 feed the fields suffixed 21 to 27. Each slot is wrapped with
        // ShimmerPlaceholderLayoutBinding.bind only when present and is otherwise left null.
        this.mboundView21 = (bindings[3] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView22 = (bindings[4] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[4]) : null;
        this.mboundView23 = (bindings[5] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[5]) : null;
        this.mboundView24 = (bindings[6] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[6]) : null;
        this.mboundView25 = (bindings[7] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[7]) : null;
        this.mboundView26 = (bindings[8] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[8]) : null;
        this.mboundView27 = (bindings[9] != null) ? tj.alif.mobi.databinding.ShimmerPlaceholderLayoutBinding.bind((View) bindings[9]) : null;
        // Links noContacts to this binding as its container.
        setContainedBinding(this.noContacts);
        // Tags root with this binding so that DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Runs last because it touches noContacts and requests a rebind, and both need the fields
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // In the flag mapping, 0x2 is flag 1, which has no variable behind it; any nonzero
                // value makes hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own flags, so it has to be invalidated separately before the
        // rebind request.
        noContacts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // 0.
        if (noContacts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to the include so that its bindings observe the same lifecycle.
        noContacts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is noContacts, the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNoContacts((tj.alif.mobi.databinding.NodataLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoContacts(tj.alif.mobi.databinding.NodataLayoutBinding NoContacts, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and returns true, which tells the base class a rebind
        // is needed; other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the pass, so a change that arrives during
            // the pass sets them again for the next one.
            mDirtyFlags = 0;
        }
        // No expressions are bound in this layout, so the pass only forwards to the included
        // binding.
        executeBindingsOn(noContacts);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noContacts
        flag 1 (0x2L): null
    flag mapping end*/
}
