/*
 * Finds the thirty id'd views of the restrictions layout with one mapBindings pass and passes
 * them, cast to their types, to VisaRestrictionsFragmentBinding, keeping the root ConstraintLayout
 * in slot 0. The layout declares no variables, includes or observed fields, so its binding state
 * is a single dirty bit. invalidateAll sets that bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it without touching any view. Tables built once in the
 * static block drive the lookup for every instance.
 */
package tj.alif.mobi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class VisaRestrictionsFragmentBindingImpl extends VisaRestrictionsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        // Each id gets its slot in registration order, 1 to 30, leaving slot 0 for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.appbar, 1);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.toolbar, 2);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.title, 3);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.constraintLayout2, 4);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.icon, 5);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.right_txt, 6);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.eCom_layout, 7);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.online_payments_title, 8);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.online_payments_subtitle, 9);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.swith, 10);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.rlSecure, 11);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.enhanced_security_title, 12);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.enhanced_security_subtitle, 13);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.enhanced_security_countries, 14);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.enhanced_security_swith, 15);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.rlSmsNotification, 16);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sms_notification_title, 17);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sms_notification_subtitle, 18);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sms_notification_prices, 19);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sms_notification_price, 20);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.sms_notification_swith, 21);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.rlHideMainCard, 22);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hideMainLine, 23);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hideMainTitle, 24);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hideMainSubtitle, 25);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hideMainSwitch, 26);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.rlHidePayment, 27);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hidePaymentTitle, 28);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hidePaymentSubtitle, 29);
        sViewsWithIds.put(tj.alif.mobi.R.ViewIds.hidePaymentSwitch, 30);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VisaRestrictionsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 = the root plus 30 ids; the count must cover the highest slot, 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private VisaRestrictionsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, so slots are read out of
        // sequence: appbar is slot 1, constraintLayout2 slot 4, eComLayout slot 7.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Switch) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.Switch) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Switch) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.Switch) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view, where DataBindingUtil.getBinding looks it
        // up.
        setRootTag(root);
        // Queues the first pass, which only clears the flag since no view takes a bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll ran after the last executeBindings.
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
        // No observed fields, so no change is ever reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view here receives a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
