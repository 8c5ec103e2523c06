/*
 * Concrete binding for the identification-documents layout. The static table gives thirty views
 * slots 1 to 30, and mapBindings walks the root once to fill a 31-slot array, with slot 0 holding
 * the root LinearLayout. The private constructor casts every slot into the superclass fields. No
 * variables or observable fields exist, so setVariable and onFieldChange return false, and
 * rebinding only sets and clears the dirty flag. The public constructor is the entry point, and
 * the private one must receive the filled array.
 */
package tj.alif.mobi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public class SendIdentificationDocsFragmentBindingImpl extends SendIdentificationDocsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots are numbered in layout order from 1, leaving slot 0 for the root. Adding a view
        // needs the next free slot and a size larger than 31 in the mapBindings call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.toolbar, 1);
        sViewsWithIds.put(R.ViewIds.toolbar_title, 2);
        sViewsWithIds.put(R.ViewIds.body, 3);
        sViewsWithIds.put(R.ViewIds.step1_number_tv, 4);
        sViewsWithIds.put(R.ViewIds.step1_description, 5);
        sViewsWithIds.put(R.ViewIds.step1_show_example, 6);
        sViewsWithIds.put(R.ViewIds.take_img1, 7);
        sViewsWithIds.put(R.ViewIds.image_preview1, 8);
        sViewsWithIds.put(R.ViewIds.image_preview1_imageView, 9);
        sViewsWithIds.put(R.ViewIds.take_img1_again, 10);
        sViewsWithIds.put(R.ViewIds.preview_progress_bar1, 11);
        sViewsWithIds.put(R.ViewIds.view10, 12);
        sViewsWithIds.put(R.ViewIds.step2_number_tv, 13);
        sViewsWithIds.put(R.ViewIds.step2_description, 14);
        sViewsWithIds.put(R.ViewIds.step2_show_example, 15);
        sViewsWithIds.put(R.ViewIds.take_img2, 16);
        sViewsWithIds.put(R.ViewIds.image_preview2, 17);
        sViewsWithIds.put(R.ViewIds.image_preview2_imageView, 18);
        sViewsWithIds.put(R.ViewIds.take_img2_again, 19);
        sViewsWithIds.put(R.ViewIds.preview_progress_bar2, 20);
        sViewsWithIds.put(R.ViewIds.view11, 21);
        sViewsWithIds.put(R.ViewIds.step3_number_tv, 22);
        sViewsWithIds.put(R.ViewIds.step3_description, 23);
        sViewsWithIds.put(R.ViewIds.step3_show_example, 24);
        sViewsWithIds.put(R.ViewIds.take_img3, 25);
        sViewsWithIds.put(R.ViewIds.image_preview3, 26);
        sViewsWithIds.put(R.ViewIds.image_preview3_imageView, 27);
        sViewsWithIds.put(R.ViewIds.take_img3_again, 28);
        sViewsWithIds.put(R.ViewIds.preview_progress_bar3, 29);
        sViewsWithIds.put(R.ViewIds.send_btn, 30);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SendIdentificationDocsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built inline because a constructor can run nothing before its this(...)
        // call; 31 is the highest slot, 30, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private SendIdentificationDocsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered to match the superclass parameters, not slot numbers. For example,
        // body is slot 3 yet comes first, and step1Description (slot 5) comes before step1NumberTv
        // (slot 4). Each slot from 0 to 30 appears once, and a cast to the wrong type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.ProgressBar) bindings[29]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[21]
            );
        // The root's tag is cleared first, then setRootTag records this binding on the root so
        // later lookups from the view find it.
        this.main.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which ends in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag because nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial all-bits-set -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is applied to the views; clearing the flag only makes hasPendingBindings
            // false until invalidateAll sets it again.
            mDirtyFlags = 0;
        }
    }
}
