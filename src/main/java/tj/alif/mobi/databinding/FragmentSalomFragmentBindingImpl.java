/*
 * Maps the Salom fragment's layout into typed view references and keeps a one-bit dirty flag for a
 * layout with no bound variables or expressions. The static block gives 54 view ids fixed slots.
 * The public constructor has mapBindings fill a 55-slot array from the inflated tree, and the
 * private constructor casts each slot and hands it to the superclass in that constructor's
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's lock. The flag starts at -1L, the constructor's invalidateAll sets it to 0x1, and
 * executeBindings clears it to 0; in this class only another invalidateAll sets it again.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSalomFragmentBindingImpl extends FragmentSalomFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags are mapped, so mapBindings receives null for included layouts.
        sIncludes = null;
        // Keys are view ids from the layout and values are slots in the bindings array; slot 0 is
        // kept for the root view, so these ids take slots 1 to 54.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, scrollable_content gets slot 1, and the private constructor reads
        // bindings[1] and casts it to ScrollView; changing a slot here without changing that cast
        // passes the wrong view or throws ClassCastException.
        sViewsWithIds.put(tj.alif.mobi.R.id.scrollable_content, 1);
        sViewsWithIds.put(tj.alif.mobi.R.id.showsalom, 2);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomLayout, 3);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView32, 4);
        sViewsWithIds.put(tj.alif.mobi.R.id.txtActivateDesc, 5);
        sViewsWithIds.put(tj.alif.mobi.R.id.qrscanner, 6);
        sViewsWithIds.put(tj.alif.mobi.R.id.layouts, 7);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomActiveLayout, 8);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomlogo, 9);
        sViewsWithIds.put(tj.alif.mobi.R.id.progressBar, 10);
        sViewsWithIds.put(tj.alif.mobi.R.id.guideline2, 11);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomNotActiveLayout, 12);
        sViewsWithIds.put(tj.alif.mobi.R.id.salom_logo_grey, 13);
        sViewsWithIds.put(tj.alif.mobi.R.id.guideline3, 14);
        sViewsWithIds.put(tj.alif.mobi.R.id.constraintLayout10, 15);
        sViewsWithIds.put(tj.alif.mobi.R.id.salombalance, 16);
        sViewsWithIds.put(tj.alif.mobi.R.id.activateBtn_id, 17);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomnumber, 18);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView87, 19);
        sViewsWithIds.put(tj.alif.mobi.R.id.view26, 20);
        sViewsWithIds.put(tj.alif.mobi.R.id.refresh, 21);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView60, 22);
        sViewsWithIds.put(tj.alif.mobi.R.id.refreshlimitsalom, 23);
        sViewsWithIds.put(tj.alif.mobi.R.id.linearLayout7, 24);
        sViewsWithIds.put(tj.alif.mobi.R.id.salom_question, 25);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomVideo, 26);
        sViewsWithIds.put(tj.alif.mobi.R.id.about_salom_imageview, 27);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView41, 28);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView44, 29);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomWeb, 30);
        sViewsWithIds.put(tj.alif.mobi.R.id.show_partners_salom, 31);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView47, 32);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView48, 33);
        sViewsWithIds.put(tj.alif.mobi.R.id.onlineWeb, 34);
        sViewsWithIds.put(tj.alif.mobi.R.id.title_of_my_purchases, 35);
        sViewsWithIds.put(tj.alif.mobi.R.id.show_my_purchases_imageview, 36);
        sViewsWithIds.put(tj.alif.mobi.R.id.salomHide, 37);
        sViewsWithIds.put(tj.alif.mobi.R.id.constraintLayout6, 38);
        sViewsWithIds.put(tj.alif.mobi.R.id.salom_title, 39);
        sViewsWithIds.put(tj.alif.mobi.R.id.view13, 40);
        sViewsWithIds.put(tj.alif.mobi.R.id.orderSalomBtn, 41);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView19, 42);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView26, 43);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView27, 44);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView21, 45);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView29, 46);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView30, 47);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView20, 48);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView34, 49);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView36, 50);
        sViewsWithIds.put(tj.alif.mobi.R.id.alif_salom, 51);
        sViewsWithIds.put(tj.alif.mobi.R.id.imageView16, 52);
        sViewsWithIds.put(tj.alif.mobi.R.id.textView42, 53);
        // mainProgress holds the highest slot, 54, which is why the public constructor sizes the
        // array at 55.
        sViewsWithIds.put(tj.alif.mobi.R.id.mainProgress, 54);
    }

    /**
     * The inflated root comes in here; mapBindings walks its view tree and stores each view whose
     * id appears in sViewsWithIds at its slot, with the root at slot 0.
     */
    public FragmentSalomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the exact order of the superclass constructor's parameters, since that
     * order, not the slot number, decides which field each view lands in.
     */
    private FragmentSalomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means this binding observes no local fields, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ProgressBar) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.Button) bindings[41]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[20]
            );
        // Clears the plain tag on parentLayout once mapping has read it; setRootTag then records
        // this binding on the root view so it can be looked up from that view.
        parentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
        // there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes this write consistent with the reads and resets in hasPendingBindings and
        // executeBindings.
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
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    /* flag mapping
        0: null
    flag mapping end*/
}
