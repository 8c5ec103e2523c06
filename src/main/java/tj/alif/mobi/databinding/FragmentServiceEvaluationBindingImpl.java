/*
 * Concrete binding for the service evaluation layout. A static table maps each view id to a slot
 * in an array, the library walks the inflated tree to fill that array, and the constructor hands
 * the slots to the parent's fields. A 64-bit dirty mask records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. The layout binds no
 * expressions or observable fields, so a rebind only clears the mask.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class FragmentServiceEvaluationBindingImpl extends FragmentServiceEvaluationBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers run from 1 to 30 without gaps. Slot 0 belongs to the root view, which is
        // found through its binding tag rather than through this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.ViewIds.clRate, 1);
        sViewsWithIds.put(R.ViewIds.tvTitle, 2);
        sViewsWithIds.put(R.ViewIds.tvSubtitle, 3);
        sViewsWithIds.put(R.ViewIds.llRating, 4);
        sViewsWithIds.put(R.ViewIds.ratingBar, 5);
        sViewsWithIds.put(R.ViewIds.rg5, 6);
        sViewsWithIds.put(R.ViewIds.rb1, 7);
        sViewsWithIds.put(R.ViewIds.rb2, 8);
        sViewsWithIds.put(R.ViewIds.rb3, 9);
        sViewsWithIds.put(R.ViewIds.rb4, 10);
        sViewsWithIds.put(R.ViewIds.rb5, 11);
        sViewsWithIds.put(R.ViewIds.rg10, 12);
        sViewsWithIds.put(R.ViewIds.rb6, 13);
        sViewsWithIds.put(R.ViewIds.rb7, 14);
        sViewsWithIds.put(R.ViewIds.rb8, 15);
        sViewsWithIds.put(R.ViewIds.rb9, 16);
        sViewsWithIds.put(R.ViewIds.rb10, 17);
        sViewsWithIds.put(R.ViewIds.rg2, 18);
        sViewsWithIds.put(R.ViewIds.rbGood, 19);
        sViewsWithIds.put(R.ViewIds.rbBad, 20);
        sViewsWithIds.put(R.ViewIds.tvRateText, 21);
        sViewsWithIds.put(R.ViewIds.tvReasonsTitle, 22);
        sViewsWithIds.put(R.ViewIds.rgReasons, 23);
        sViewsWithIds.put(R.ViewIds.etReason, 24);
        sViewsWithIds.put(R.ViewIds.line, 25);
        sViewsWithIds.put(R.ViewIds.clSuccess, 26);
        sViewsWithIds.put(R.ViewIds.imageView31, 27);
        sViewsWithIds.put(R.ViewIds.tvSuccessTitle, 28);
        sViewsWithIds.put(R.ViewIds.tvSuccessSubtitle, 29);
        // Example: btnRate maps to 30, so its view lands in bindings[30] and becomes the first
        // view argument of the constructor below.
        sViewsWithIds.put(R.ViewIds.btnRate, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentServiceEvaluationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 31 is the 30 mapped views plus the root in slot 0. Adding an id to the
        // table needs a matching rise in this count, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentServiceEvaluationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are watched. Arguments follow the parent's
        // alphabetical order, so slots are out of sequence; for example, rb10 comes right after
        // rb1 and is taken from slot 17.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.EditText) bindings[24]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[2]
            );
        // The root ConstraintLayout is kept privately. Its layout tag is cleared, and setRootTag
        // then stores this binding on the root so the library can find the binding again from the
        // view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so that the first rebind is scheduled only after every field has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending. requestRebind posts the work
                // instead of running it here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask starts with all bits set, so this reports true from construction until the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing, since no variables exist, and reports the
        // variable as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole rebind; afterwards hasPendingBindings reports false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
