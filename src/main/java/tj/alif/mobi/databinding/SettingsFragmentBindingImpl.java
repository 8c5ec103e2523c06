/*
 * Binds the settings screen layout, which has no variables of its own and one included toolbar
 * layout. Static tables give every view a slot in a 45-entry array: slot 0 is the root
 * ConstraintLayout, slot 1 is the included toolbar binding, and slots 2 to 44 are views found by
 * id. The constructor hands these slots to the superclass and registers the toolbar as a child
 * binding. The only changing state is mDirtyFlags: bit 0 is set when the toolbar reports a change
 * and bit 1 by a full invalidation. executeBindings only clears these flags and forwards to the
 * toolbar, so this class updates no views itself.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import tj.alif.mobi.R;

/**
 * Any change to the slot numbers in the static block must be matched in the constructor's
 * bindings[] casts.
 */
public class SettingsFragmentBindingImpl extends SettingsFragmentBinding {

    /**
     * The size 45 must match the count passed to mapBindings, because both describe the same slot
     * array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        // Root slot 0 includes the common_toolbar layout, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"common_toolbar"},
            new int[] {1},
            new int[] {R.layout.common_toolbar});
        // Maps each view id to its slot index. Slots 0 and 1 are taken by the root and the
        // include, so ids start at 2 and the highest slot, 44, gives the array size of 45.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.language_layout, 2);
        sViewsWithIds.put(R.ViewIds.language_txt, 3);
        sViewsWithIds.put(R.ViewIds.language, 4);
        sViewsWithIds.put(R.ViewIds.next_lang, 5);
        sViewsWithIds.put(R.ViewIds.view15, 6);
        sViewsWithIds.put(R.ViewIds.region_layout, 7);
        sViewsWithIds.put(R.ViewIds.region_txt, 8);
        sViewsWithIds.put(R.ViewIds.region, 9);
        sViewsWithIds.put(R.ViewIds.region_lang, 10);
        sViewsWithIds.put(R.ViewIds.view16, 11);
        sViewsWithIds.put(R.ViewIds.change_pin_layout, 12);
        sViewsWithIds.put(R.ViewIds.change_pin_txt, 13);
        sViewsWithIds.put(R.ViewIds.view2, 14);
        sViewsWithIds.put(R.ViewIds.main_txt, 15);
        sViewsWithIds.put(R.ViewIds.clTheme, 16);
        sViewsWithIds.put(R.ViewIds.tvThemeTitle, 17);
        sViewsWithIds.put(R.ViewIds.tvTheme, 18);
        sViewsWithIds.put(R.ViewIds.ivArrow, 19);
        sViewsWithIds.put(R.ViewIds.darkModeView, 20);
        sViewsWithIds.put(R.ViewIds.hideBalanceLayout, 21);
        sViewsWithIds.put(R.ViewIds.hideBalanceTxt, 22);
        sViewsWithIds.put(R.ViewIds.switchCardBalance, 23);
        sViewsWithIds.put(R.ViewIds.view, 24);
        sViewsWithIds.put(R.ViewIds.fingerPrintLayout, 25);
        sViewsWithIds.put(R.ViewIds.finger_print_txt, 26);
        sViewsWithIds.put(R.ViewIds.switchFingerprint, 27);
        sViewsWithIds.put(R.ViewIds.view1, 28);
        sViewsWithIds.put(R.ViewIds.notifications_txt, 29);
        sViewsWithIds.put(R.ViewIds.notificationLayout, 30);
        sViewsWithIds.put(R.ViewIds.pushNotification, 31);
        sViewsWithIds.put(R.ViewIds.switchPushNotify, 32);
        sViewsWithIds.put(R.ViewIds.view3, 33);
        sViewsWithIds.put(R.ViewIds.contactJoinedLayout, 34);
        sViewsWithIds.put(R.ViewIds.contact_joined_txt, 35);
        sViewsWithIds.put(R.ViewIds.contact_desc, 36);
        sViewsWithIds.put(R.ViewIds.switchJoiningContacts, 37);
        sViewsWithIds.put(R.ViewIds.identifyLayout, 38);
        sViewsWithIds.put(R.ViewIds.view4, 39);
        sViewsWithIds.put(R.ViewIds.ident_popup_txt, 40);
        sViewsWithIds.put(R.ViewIds.switchIdentPopup, 41);
        sViewsWithIds.put(R.ViewIds.view5, 42);
        sViewsWithIds.put(R.ViewIds.version_txt, 43);
        sViewsWithIds.put(R.ViewIds.app_version, 44);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated tree under root and fills a 45-element array using sIncludes
     * and sViewsWithIds.
     */
    public SettingsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private SettingsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed field, localFieldId 0, which
        // onFieldChange uses for the toolbar. The casts follow the superclass parameter order, not
        // slot order, so each index must match the type of the view that the layout puts in that
        // slot.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (CommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (androidx.appcompat.widget.SwitchCompat) bindings[41]
            , (androidx.appcompat.widget.SwitchCompat) bindings[37]
            , (androidx.appcompat.widget.SwitchCompat) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[42]
            );
        // Registers the toolbar as a contained binding of this one, so changes in it reach
        // onFieldChange as local field 0.
        setContainedBinding(commonToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup on the same root returns this
        // instance.
        setRootTag(root);
        // Runs last so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, so any earlier bits are replaced
                // by the full-invalidation bit. The toolbar keeps its own flags and is invalidated
                // separately.
                mDirtyFlags = 0x2l;
        }
        commonToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if either this binding or the toolbar has work. The lock covers only this
     * object's flags, and the toolbar check runs outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so the value is ignored and true is returned for every
     * variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar, so any lifecycle-aware observation inside it
        // follows this fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        commonToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id returns false, meaning no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonToolbar((CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-properties id 0 sets bit 0. A change to a single property id returns false and
     * leaves the flags as they are.
     */
    private boolean onChangeCommonToolbar(CommonToolbarBinding ViewModel, int fieldId) {
        // 0 is the "all properties changed" field id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are cleared before the toolbar runs, so a change that arrives during execution
        // sets a new bit for the next pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(commonToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): commonToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
