/*
 * Binds the calendar dialog layout. Its LinearLayout root includes a calendar_week_view layout,
 * whose binding is kept as mboundView01 next to the header, picker and save views. The class has
 * no bound expressions of its own. Each dirty-flag operation is also forwarded to the included
 * binding, so invalidating, checking for pending work or executing bindings here covers the week
 * view as well.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentCalendarDialogBindingImpl extends FragmentCalendarDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized for the 8 binding slots; setIncludes records that the root at
        // slot 0 contains calendar_week_view, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0
            , new String[] {"calendar_week_view"}
            , new int[] {1}
            , new int[] {R.layout.calendar_week_view});
        sViewsWithIds = new SparseIntArray();
        // The remaining IDs take slots 2 to 7, after the root and the include.
        sViewsWithIds.put(R.ViewIds.calendar_header, 2);
        sViewsWithIds.put(R.ViewIds.close, 3);
        sViewsWithIds.put(R.ViewIds.month, 4);
        sViewsWithIds.put(R.ViewIds.setDefault, 5);
        sViewsWithIds.put(R.ViewIds.alifCalendarPicker, 6);
        sViewsWithIds.put(R.ViewIds.saveData, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final tj.alif.mobi.databinding.CalendarWeekViewBinding mboundView01;

    public FragmentCalendarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCalendarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tj.alif.mobi.core.ui.components.alifcalendar.AlifCalendarPicker) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (tj.alif.mobi.databinding.CalendarWeekViewBinding) bindings[1];
        // Marks the included binding as contained by this one; the overrides below then
        // invalidate, query and execute it together with this binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The included binding is invalidated too, so a full invalidation also refreshes the week
        // view.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the week view counts as pending here even when this binding's own flags
        // are clear.
        if (mboundView01.hasPendingBindings()) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass.
        executeBindingsOn(mboundView01);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
