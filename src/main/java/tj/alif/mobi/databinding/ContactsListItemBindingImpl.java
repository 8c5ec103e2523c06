/*
 * Binds a ContactModel to a contact list row. The constructor maps the views into eight slots: the
 * root at 0, the name and phone texts at 1 and 2 found by binding tags, and the ids at 3 to 7.
 * setContactsData sets dirty bit 0 and invalidateAll sets bit 1, and both request a rebind.
 * executeBindings takes and clears the flags under the lock and, if either bit was set, writes the
 * model's name and phone into those views.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ContactsListItemBindingImpl extends ContactsListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2 hold the name and phone views, which are
        // located through their binding tags rather than through this map.
        sViewsWithIds.put(tj.alif.mobi.R.id.photo, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.initial, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.rightLayout, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.mobiLogo, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.invite, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ContactsListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ContactsListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // name and phone carry binding tags used during mapping; clearing them along with the
        // root's leaves no binding markers in the tree.
        this.name.setTag(null);
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the whole-layout flag here, since bit 0 belongs to contactsData; either
                // bit makes executeBindings refresh both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the binding id of contactsData
        if (7 == variableId) {
            setContactsData((tj.alif.mobi.core.model.contact.ContactModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactsData(@Nullable tj.alif.mobi.core.model.contact.ContactModel ContactsData) {
        this.mContactsData = ContactsData;
        synchronized(this) {
            // OR keeps any bits already pending; for example, after invalidateAll the flags go
            // from 0x2 to 0x3, so a single pass handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit afresh and gets another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tj.alif.mobi.core.model.contact.ContactModel contactsData = mContactsData;
        java.lang.String contactsDataName = null;
        java.lang.String contactsDataPhone = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, so the name and phone views are given
                // null text.
                if (contactsData != null) {
                    // read contactsData.name
                    contactsDataName = contactsData.getName();
                    // read contactsData.phone
                    contactsDataPhone = contactsData.getPhone();
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, contactsDataName);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phone, contactsDataPhone);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactsData
        flag 1 (0x2L): null
    flag mapping end*/
}
