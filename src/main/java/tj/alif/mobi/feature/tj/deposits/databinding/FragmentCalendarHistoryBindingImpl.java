/*
 * Concrete binding for fragment_calendar_history. The static tables tell mapBindings which slot of
 * a nine-entry array each view fills, and the constructor casts those slots into the fields. The
 * layout binds no variables, so the binding methods only clear the dirty flag and pass rebinds on
 * to the included calendar_week binding.
 */
package tj.alif.mobi.feature.tj.deposits.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tj.alif.mobi.feature.tj.deposits.R;

public class FragmentCalendarHistoryBindingImpl extends FragmentCalendarHistoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 the LinearLayout holding the include, 2 the included
        // calendar_week binding, and 3 to 8 the views with ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"calendar_week"},
            new int[] {2},
            new int[] {tj.alif.mobi.core.ui.R.layout.calendar_week});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.calendar_header, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.month, 5);
        sViewsWithIds.put(R.id.setDefault, 6);
        sViewsWithIds.put(R.id.alifCalendarPicker, 7);
        sViewsWithIds.put(R.id.saveData, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final tj.alif.mobi.core.ui.databinding.CalendarWeekBinding mboundView11;

    public FragmentCalendarHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root once and fills the array by these tables; its
        // slot numbers must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (tj.alif.mobi.core.ui.databinding.CalendarWeekBinding) bindings[2];
        // Links the included calendar_week binding to this one as its container.
        setContainedBinding(this.mboundView11);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables exist, and any non-zero value marks a
                // rebind as pending.
                mDirtyFlags = 0x1L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding is dirty.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is returned for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included binding still gets its own pass even though this layout has nothing to
        // bind.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
