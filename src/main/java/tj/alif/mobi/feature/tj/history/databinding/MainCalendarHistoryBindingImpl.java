/*
 * Binds the calendar layout through a static table that maps each view id to a slot in the array
 * that mapBindings fills from the inflated tree. The constructor casts those slots into the
 * declared fields. Slot 2 holds a nested calendar_week binding inside the slot-1 LinearLayout. No
 * variables or observed fields exist, so a bind pass only clears the dirty flag and runs the
 * nested binding.
 */
package tj.alif.mobi.feature.tj.history.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.feature.tj.history.R;

public class MainCalendarHistoryBindingImpl extends MainCalendarHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 is the content layout, 2 is the included week
        // binding, and 3 to 8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 is the container that holds the include, and the calendar_week binding goes into
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"calendar_week"},
            new int[] {2},
            new int[] {tj.alif.mobi.core.ui.R.layout.calendar_week});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.calendar_header, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.month, 5);
        sViewsWithIds.put(R.id.setDefault, 6);
        sViewsWithIds.put(R.id.alifCalendarPicker, 7);
        sViewsWithIds.put(R.id.saveData, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final tj.alif.mobi.core.ui.databinding.CalendarWeekBinding mboundView2;

    public MainCalendarHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MainCalendarHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slots 0 and 1 have no ids, so they are kept as private fields, and their binding tags
        // are cleared once they are resolved.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mboundView2 = (tj.alif.mobi.core.ui.databinding.CalendarWeekBinding) bindings[2];
        // Links the nested week binding to this one as its container.
        setContainedBinding(this.mboundView2);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses, and the nested binding is
                // invalidated too so both rebind together.
                mDirtyFlags = 0x1L;
        }
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this binding or the nested week binding still has
            // dirty state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll uses, and the only work
            // left is executing the nested week binding.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
