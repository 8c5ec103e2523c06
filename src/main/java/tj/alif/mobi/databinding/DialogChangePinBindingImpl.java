/*
 * Binds the dialog_change_pin views, which declare no binding variables, so the class only
 * collects views and keeps a single dirty bit. Construction maps the inflated tree into a 50-slot
 * array, casts each slot to its field type, keeps slot 0 as the private root mboundView0, and tags
 * the root with this binding. invalidateAll sets the bit and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class DialogChangePinBindingImpl extends DialogChangePinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 49 with no gaps, and slot 0 is kept for the root. For example,
        // R.id.backspace maps to 49, and the constructor passes bindings[49] on as backspace.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.messageView, 3);
        sViewsWithIds.put(R.id.constraintLayout7, 4);
        sViewsWithIds.put(R.id.layout1, 5);
        sViewsWithIds.put(R.id.text1, 6);
        sViewsWithIds.put(R.id.imagePin1, 7);
        sViewsWithIds.put(R.id.layout2, 8);
        sViewsWithIds.put(R.id.imagePin2, 9);
        sViewsWithIds.put(R.id.text2, 10);
        sViewsWithIds.put(R.id.layout3, 11);
        sViewsWithIds.put(R.id.text3, 12);
        sViewsWithIds.put(R.id.imagePin3, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.text4, 15);
        sViewsWithIds.put(R.id.imagePin4, 16);
        sViewsWithIds.put(R.id.nextButton, 17);
        // Some ids use underscores while the fields use camel case. For example,
        // R.id.error_message fills slot 18, which becomes errorMessage.
        sViewsWithIds.put(R.id.error_message, 18);
        sViewsWithIds.put(R.id.guideline5, 19);
        sViewsWithIds.put(R.id.keyboardWrapper, 20);
        sViewsWithIds.put(R.id.row_one, 21);
        sViewsWithIds.put(R.id.one_wrapper, 22);
        sViewsWithIds.put(R.id.textView1, 23);
        sViewsWithIds.put(R.id.two_wrapper, 24);
        sViewsWithIds.put(R.id.textView2, 25);
        sViewsWithIds.put(R.id.three_wrapper, 26);
        sViewsWithIds.put(R.id.textView3, 27);
        sViewsWithIds.put(R.id.row_two, 28);
        sViewsWithIds.put(R.id.four_wrapper, 29);
        sViewsWithIds.put(R.id.textView4, 30);
        sViewsWithIds.put(R.id.five_wrapper, 31);
        sViewsWithIds.put(R.id.textView5, 32);
        sViewsWithIds.put(R.id.six_wrapper, 33);
        sViewsWithIds.put(R.id.textView6, 34);
        sViewsWithIds.put(R.id.row_three, 35);
        sViewsWithIds.put(R.id.seven_wrapper, 36);
        sViewsWithIds.put(R.id.textView7, 37);
        sViewsWithIds.put(R.id.eight_wrapper, 38);
        sViewsWithIds.put(R.id.textView8, 39);
        sViewsWithIds.put(R.id.nine_wrapper, 40);
        sViewsWithIds.put(R.id.textView9, 41);
        sViewsWithIds.put(R.id.row_four, 42);
        // fingerprint_icon in slot 43 is cast to ConstraintLayout, while fingerprint in slot 48 is
        // cast to ImageView. The casts below depend on these types staying as they are.
        sViewsWithIds.put(R.id.fingerprint_icon, 43);
        sViewsWithIds.put(R.id.btnForgot, 44);
        sViewsWithIds.put(R.id.zero_wrapper, 45);
        sViewsWithIds.put(R.id.textView0, 46);
        sViewsWithIds.put(R.id.ten_wrapper, 47);
        sViewsWithIds.put(R.id.fingerprint, 48);
        sViewsWithIds.put(R.id.backspace, 49);
    }
    /**
     * The layout root from slot 0. Unlike the views in the parent class it is private, so outside
     * code reaches it through getRoot().
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogChangePinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 50 is the root plus the 49 ids in sViewsWithIds. A new id added to the table needs this
        // count raised so that its slot stays inside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    private DialogChangePinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter order, not slot order, so each
        // cast pairs a slot with the field it fills. A slot whose view has a different type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag used while mapping; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that one binding pass runs after construction.
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with bit 0 alone, the only flag this class uses. It then
     * asks the base class to schedule a pending binding pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings, and again after each
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any id and value without storing either, since executeBindings reads no
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, as the local field count passed up is 0. So no field
     * change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no values to apply, so clearing the flags under the same lock that invalidateAll
     * uses is the whole pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
