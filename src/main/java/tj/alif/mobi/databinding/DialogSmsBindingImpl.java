/*
 * Concrete binding for the 54-view dialog layout. A static table maps each view id to a slot, and
 * mapBindings fills an array of 55 views with the root at slot 0. The constructor casts each slot
 * to the type DialogSmsBinding expects and tags the root with this binding. With no variables and
 * no observable fields, the binding cycle reduces to one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DialogSmsBindingImpl extends DialogSmsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so mapBindings gets null for them.
        sIncludes = null;
        // Slot numbers run from 1 to 54 with no gaps or repeats. Slot 0 is reserved for the root,
        // so the array needs 55 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.ic_back, 1);
        sViewsWithIds.put(R.ViewIds.guideline4, 2);
        sViewsWithIds.put(R.ViewIds.title, 3);
        sViewsWithIds.put(R.ViewIds.constraint, 4);
        // Slots 5 to 22 hold six groups of three: a layout followed by its text and its pin image.
        // The exception is layout2, whose pin image (slot 9) comes before its text (slot 10).
        sViewsWithIds.put(R.ViewIds.layout1, 5);
        sViewsWithIds.put(R.ViewIds.text1, 6);
        sViewsWithIds.put(R.ViewIds.imagePin1, 7);
        sViewsWithIds.put(R.ViewIds.layout2, 8);
        sViewsWithIds.put(R.ViewIds.imagePin2, 9);
        sViewsWithIds.put(R.ViewIds.text2, 10);
        sViewsWithIds.put(R.ViewIds.layout3, 11);
        sViewsWithIds.put(R.ViewIds.text3, 12);
        sViewsWithIds.put(R.ViewIds.imagePin3, 13);
        sViewsWithIds.put(R.ViewIds.layout4, 14);
        sViewsWithIds.put(R.ViewIds.text4, 15);
        sViewsWithIds.put(R.ViewIds.imagePin4, 16);
        sViewsWithIds.put(R.ViewIds.layout5, 17);
        sViewsWithIds.put(R.ViewIds.text5, 18);
        sViewsWithIds.put(R.ViewIds.imagePin5, 19);
        sViewsWithIds.put(R.ViewIds.layout6, 20);
        sViewsWithIds.put(R.ViewIds.text6, 21);
        sViewsWithIds.put(R.ViewIds.imagePin6, 22);
        sViewsWithIds.put(R.ViewIds.error_message, 23);
        sViewsWithIds.put(R.ViewIds.sendAgainButton, 24);
        sViewsWithIds.put(R.ViewIds.guideline5, 25);
        // Slots 26 to 54 hold keyboardWrapper, the four rows and their wrappers. Each numbered
        // wrapper's text view takes the next slot.
        sViewsWithIds.put(R.ViewIds.keyboardWrapper, 26);
        sViewsWithIds.put(R.ViewIds.row_one, 27);
        sViewsWithIds.put(R.ViewIds.one_wrapper, 28);
        sViewsWithIds.put(R.ViewIds.textView1, 29);
        sViewsWithIds.put(R.ViewIds.two_wrapper, 30);
        sViewsWithIds.put(R.ViewIds.textView2, 31);
        sViewsWithIds.put(R.ViewIds.three_wrapper, 32);
        sViewsWithIds.put(R.ViewIds.textView3, 33);
        sViewsWithIds.put(R.ViewIds.row_two, 34);
        sViewsWithIds.put(R.ViewIds.four_wrapper, 35);
        sViewsWithIds.put(R.ViewIds.textView4, 36);
        sViewsWithIds.put(R.ViewIds.five_wrapper, 37);
        sViewsWithIds.put(R.ViewIds.textView5, 38);
        sViewsWithIds.put(R.ViewIds.six_wrapper, 39);
        sViewsWithIds.put(R.ViewIds.textView6, 40);
        sViewsWithIds.put(R.ViewIds.row_three, 41);
        sViewsWithIds.put(R.ViewIds.seven_wrapper, 42);
        sViewsWithIds.put(R.ViewIds.textView7, 43);
        sViewsWithIds.put(R.ViewIds.eight_wrapper, 44);
        sViewsWithIds.put(R.ViewIds.textView8, 45);
        sViewsWithIds.put(R.ViewIds.nine_wrapper, 46);
        sViewsWithIds.put(R.ViewIds.textView9, 47);
        sViewsWithIds.put(R.ViewIds.row_four, 48);
        sViewsWithIds.put(R.ViewIds.fingerprint_icon, 49);
        sViewsWithIds.put(R.ViewIds.btnForgot, 50);
        sViewsWithIds.put(R.ViewIds.zero_wrapper, 51);
        sViewsWithIds.put(R.ViewIds.ten_wrapper, 52);
        sViewsWithIds.put(R.ViewIds.fingerprint, 53);
        sViewsWithIds.put(R.ViewIds.backspace, 54);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count, 55, must be at least one more than the largest slot (54), or mapBindings
        // would write past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    private DialogSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow DialogSmsBinding's alphabetical parameter order, not slot order:
        // backspace comes first from slot 54, and zeroWrapper comes last from slot 51. A wrong
        // cast throws ClassCastException during construction. Zero local fields means no
        // observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            );
        // Slot 0 is the root ConstraintLayout. It is kept privately because DialogSmsBinding
        // exposes no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on the root so it can
        // be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks bindings as pending. hasPendingBindings only tests the
                // whole flag, and executeBindings only clears it.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings. The flag is set first, so the pending state is visible before
        // the rebind runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock the writers use, so it sees the latest write from
            // invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so no id is set.
        return false;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
