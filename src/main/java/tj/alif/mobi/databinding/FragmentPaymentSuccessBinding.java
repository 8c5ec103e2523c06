/*
 * Declares the holder for the fragment_payment_success layout and the static ways to create it.
 * The constructor passes the binding component, root and observed-field count on, then stores 26
 * views in public final fields. The two inflate methods build the layout from a LayoutInflater and
 * return the matching binding, cast to this type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class FragmentPaymentSuccessBinding extends ViewDataBinding {
    public final Button btnGoToMain;
    public final ConstraintLayout clFavorite;
    /**
     * clIcons is a LinearLayout while the other cl fields are ConstraintLayouts, so a cast to
     * ConstraintLayout would fail.
     */
    public final LinearLayout clIcons;
    public final ConstraintLayout clReceipt;
    public final ConstraintLayout clRepeat;
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clTop;
    public final CardView cvSupport;
    public final AppCompatImageView ivAlifLogo;
    public final ImageView ivFavorite;
    public final ImageView ivIcon;
    public final ImageView ivReceipt;
    public final ImageView ivRepeat;
    public final ConstraintLayout mapSheet;
    public final TextView referenceInfo;
    public final RecyclerView rvItems;
    /**
     * Only the container view is held; this class adds no fragment to it.
     */
    public final FragmentContainerView supportFragment;
    public final TextView tvAdd;
    public final TextView tvFavorite;
    public final TextView tvPaymentAmount;
    public final TextView tvPaymentDate;
    public final TextView tvPaymentReceipt;
    public final TextView tvPaymentTitle;
    public final TextView tvReceipt;
    public final TextView tvRepeat;
    public final TextView tvWithdrawalsWarning;
    /**
     * Arguments come in the alphabetical order of the field names, and subclasses must match it
     * exactly. Neighbours of the same type, such as the TextViews from tvAdd to
     * tvWithdrawalsWarning, can be swapped without a compile error.
     */
    public FragmentPaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGoToMain, ConstraintLayout clFavorite, LinearLayout clIcons
        , ConstraintLayout clReceipt, ConstraintLayout clRepeat, ConstraintLayout clRoot
        , ConstraintLayout clTop, CardView cvSupport, AppCompatImageView ivAlifLogo
        , ImageView ivFavorite, ImageView ivIcon, ImageView ivReceipt, ImageView ivRepeat
        , ConstraintLayout mapSheet, TextView referenceInfo, RecyclerView rvItems
        , FragmentContainerView supportFragment, TextView tvAdd, TextView tvFavorite
        , TextView tvPaymentAmount, TextView tvPaymentDate, TextView tvPaymentReceipt
        , TextView tvPaymentTitle, TextView tvReceipt, TextView tvRepeat, TextView tvWithdrawalsWarning) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoToMain = btnGoToMain;
        this.clFavorite = clFavorite;
        this.clIcons = clIcons;
        this.clReceipt = clReceipt;
        this.clRepeat = clRepeat;
        this.clRoot = clRoot;
        this.clTop = clTop;
        this.cvSupport = cvSupport;
        this.ivAlifLogo = ivAlifLogo;
        this.ivFavorite = ivFavorite;
        this.ivIcon = ivIcon;
        this.ivReceipt = ivReceipt;
        this.ivRepeat = ivRepeat;
        this.mapSheet = mapSheet;
        this.referenceInfo = referenceInfo;
        this.rvItems = rvItems;
        this.supportFragment = supportFragment;
        this.tvAdd = tvAdd;
        this.tvFavorite = tvFavorite;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvPaymentDate = tvPaymentDate;
        this.tvPaymentReceipt = tvPaymentReceipt;
        this.tvPaymentTitle = tvPaymentTitle;
        this.tvReceipt = tvReceipt;
        this.tvRepeat = tvRepeat;
        this.tvWithdrawalsWarning = tvWithdrawalsWarning;
    }
    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater) {
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPaymentSuccessBinding inflate(LayoutInflater inflater,
            Object component) {
        // Inflates fragment_payment_success with no parent and attachToParent false, so the root
        // gets no layout params from a container and the caller must add it. The cast succeeds
        // only while that layout is bound to this class.
        return (FragmentPaymentSuccessBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_payment_success, null, false, component);
    }
}
