/*
 * Concrete binding for the keypad layout, which declares no variables. The constructor maps the
 * inflated tree into a 29-slot array and passes the slots to the superclass in its alphabetical
 * parameter order. It then clears the root's tag, links the root to this binding and marks the
 * binding dirty. A rebind only clears the dirty flags, since there is nothing to bind.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class KeyboardWrapperBindingImpl extends KeyboardWrapperBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 28 follow the layout's top-to-bottom, left-to-right order; for example,
        // row_two is slot 8 and textView4, inside four_wrapper, is slot 10.
        sViewsWithIds.put(R.ViewIds.row_one, 1);
        sViewsWithIds.put(R.ViewIds.one_wrapper, 2);
        sViewsWithIds.put(R.ViewIds.textView1, 3);
        sViewsWithIds.put(R.ViewIds.two_wrapper, 4);
        sViewsWithIds.put(R.ViewIds.textView2, 5);
        sViewsWithIds.put(R.ViewIds.three_wrapper, 6);
        sViewsWithIds.put(R.ViewIds.textView3, 7);
        sViewsWithIds.put(R.ViewIds.row_two, 8);
        sViewsWithIds.put(R.ViewIds.four_wrapper, 9);
        sViewsWithIds.put(R.ViewIds.textView4, 10);
        sViewsWithIds.put(R.ViewIds.five_wrapper, 11);
        sViewsWithIds.put(R.ViewIds.textView5, 12);
        sViewsWithIds.put(R.ViewIds.six_wrapper, 13);
        sViewsWithIds.put(R.ViewIds.textView6, 14);
        sViewsWithIds.put(R.ViewIds.row_three, 15);
        sViewsWithIds.put(R.ViewIds.seven_wrapper, 16);
        sViewsWithIds.put(R.ViewIds.textView7, 17);
        sViewsWithIds.put(R.ViewIds.eight_wrapper, 18);
        sViewsWithIds.put(R.ViewIds.textView8, 19);
        sViewsWithIds.put(R.ViewIds.nine_wrapper, 20);
        sViewsWithIds.put(R.ViewIds.textView9, 21);
        sViewsWithIds.put(R.ViewIds.row_four, 22);
        sViewsWithIds.put(R.ViewIds.fingerprint_icon, 23);
        sViewsWithIds.put(R.ViewIds.btnForgot, 24);
        sViewsWithIds.put(R.ViewIds.zero_wrapper, 25);
        sViewsWithIds.put(R.ViewIds.ten_wrapper, 26);
        sViewsWithIds.put(R.ViewIds.fingerprint, 27);
        sViewsWithIds.put(R.ViewIds.backspace, 28);
    }

    public KeyboardWrapperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the root in slot 0 plus the 28 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private KeyboardWrapperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of sequence to fit the superclass's alphabetical parameters:
        // backspace comes from slot 28, btnForgot from 24 and keyboardWrapper from 0. textView1
        // comes from slot 3 and zeroWrapper from 25; changing any id's slot means changing its
        // cast here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[28]
            , (TextView) bindings[24]
            , (ConstraintLayout) bindings[18]
            , (ImageView) bindings[27]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[22]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[26]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[25]
            );
        // The root is itself a public field, keyboardWrapper, so its tag is cleared through that
        // field and no separate root field is kept.
        this.keyboardWrapper.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones here from its initializer, which runs after super returns;
        // invalidateAll reduces it to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No case labels exist, so every variableId falls to default and false is returned.
        switch (variableId) {
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; hasPendingBindings stays false until
        // invalidateAll is called again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones so the binding counts as pending before the constructor's invalidateAll
     * runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
