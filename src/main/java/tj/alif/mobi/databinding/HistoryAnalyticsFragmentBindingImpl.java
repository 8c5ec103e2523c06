/*
 * Concrete binding for the history analytics layout. A static table gives each of 38 id-bearing
 * views a slot in a 39-slot array, and mapBindings fills that array from the inflated tree. The
 * constructor then casts each slot to the parent's field types. There are no variables, includes
 * or observables, so the binding's only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class HistoryAnalyticsFragmentBindingImpl extends HistoryAnalyticsFragmentBinding {

    /**
     * Null because the layout has no include tags to map into child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 38 in layout order, and slot 0 is left for the root. Changing a slot
        // number here means the matching cast in the constructor must change too.
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.appbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.backToHistory, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title_layout, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title_txt, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.icon_down, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.icon_up, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.dropdown, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.km, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.wallet, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.bonus, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.layout_with_data, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.recyclerView, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.chart, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.imageView23, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.imageView18, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.progress, 16);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.transfer, 17);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView45, 18);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView49, 19);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.payment, 20);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView41, 21);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView42, 22);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.qr, 23);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView12, 24);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView123, 25);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.withdrawal, 26);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView20, 27);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView21, 28);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.income, 29);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView40, 30);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.textView46, 31);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.spinnerView, 32);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.view22, 33);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.total_amount, 34);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.period, 35);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.empty_layout, 36);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.empty_icon, 37);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.txtEmpty, 38);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HistoryAnalyticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the array size: 38 mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private HistoryAnalyticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order while slots follow the table, so
        // the slot numbers are not sequential. For example, bonus, the third argument, comes from
        // slot 10, and emptyIcon and emptyLayout come from slots 37 and 36. A wrong slot here
        // fails with ClassCastException only if the types differ.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (lecho.lib.hellocharts.view.PieChartView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.Spinner) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            );
        // The root ConstraintLayout has no public field, so it is kept privately. Clearing its tag
        // drops the layout marker before setRootTag ties the root to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass; with no expressions, that pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the sole bit, and any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // This layout declares no variables, so no id is set.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so execution just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set initially, so hasPendingBindings is true until the first execution.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
