/*
 * Binds the card colour screen's view tree into typed references and keeps one included toolbar
 * binding in step with it. The public constructor calls mapBindings to fill a 23-slot array.
 * sViewsWithIds places views with ids at slots 3 to 22, and sIncludes places the included
 * toolbar's binding at slot 2; the constructor then hands the slots to the superclass.
 * mDirtyFlags, guarded by the instance lock, records pending work: invalidateAll and
 * onChangeColorToolbar set bits, and hasPendingBindings reads them together with the toolbar's own
 * state. executeBindings clears them and passes the rebind down to the toolbar; no layout
 * variables are stored.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCardColorBindingImpl extends FragmentCardColorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 23 must equal the slot count passed to mapBindings, since both describe the same
        // bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The common_toolbar include found inside the view at slot 1 gets its binding placed in
        // slot 2, which the constructor passes on as colorToolbar.
        sIncludes.setIncludes(1, 
            new String[] {"common_toolbar"},
            new int[] {2},
            new int[] {tj.alif.mobi.R.layout.common_toolbar});
        // Maps each view id to its slot, for example R.id.cardColor to slot 3, which the
        // constructor casts to ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.id.cardColor, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.type, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.bank, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.logo, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.balance, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.cardNumber, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.date, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.radioGroup1, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.Basic500, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.blue, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.orange, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.grey, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.radioGroup2, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.orange1, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.red, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.green, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.purple, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.radioGroup3, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.blue1, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.black1, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCardColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs once before the private constructor, so every field below reads from
        // the same array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentCardColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field slot, handled as slot 0 by onFieldChange; the
        // casts follow the superclass parameter order rather than slot order, so a mismatched type
        // fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (tj.alif.mobi.databinding.CommonToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the toolbar as a contained binding, so its rebinding is driven from this
        // binding.
        setContainedBinding(this.colorToolbar);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag mapBindings used to locate this view; setRootTag then stores this binding
        // on the root instead.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh flag set and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) is the full-refresh flag; plain assignment drops bit 0 because a
                // full rebind also reruns the toolbar.
                mDirtyFlags = 0x2L;
        }
        // Marks the included toolbar dirty as well, so the full refresh reaches it.
        colorToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due; the lock keeps this read consistent with writers
            // on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included toolbar also counts as pending here.
        if (colorToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every variable id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar binding; any other slot returns false and leaves the flags
                // alone.
                return onChangeColorToolbar((tj.alif.mobi.databinding.CommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeColorToolbar(tj.alif.mobi.databinding.CommonToolbarBinding ColorToolbar, int fieldId) {
        // Only field id 0 sets bit 0: flags of 0x0 become 0x1 and hasPendingBindings turns true,
        // while any other field id returns false with no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before work starts, so a change that arrives
            // mid-rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now instead of waiting for its own frame.
        executeBindingsOn(colorToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colorToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
