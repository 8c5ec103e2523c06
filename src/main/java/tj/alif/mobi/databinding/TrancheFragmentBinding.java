/*
 * Exposes the id'd views of the tranche overview screen as typed final fields. In the layout these
 * form a toolbar, a statistics block, a content area with the list and an empty-state label, a
 * progress bar and a bottom news card. Code using the screen reads and writes these views
 * directly, because the layout binds no variables. The static inflate produces the tree without a
 * parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class TrancheFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout appBar;

    /**
     * Root of the layout; the implementation passes the view from slot 0 here.
     */
    public final LinearLayout container;

    public final ConstraintLayout content;

    public final AppCompatButton enterManuallyBtn;

    public final ProgressBar installmentIndicator;

    /**
     * List of tranches; this binding sets no adapter or layout manager on it.
     */
    public final RecyclerView installmentRv;

    public final AppCompatImageView navigateToBack;

    public final CardView newsBottomLayout;

    public final AppCompatTextView noTranchesTitle;

    public final AppCompatImageView notifyIcon;

    public final AppCompatTextView notifyText;

    public final AppCompatTextView paidTitle;

    public final AppCompatTextView paidUpAmountInPrecent;

    public final Button paymentBtn;

    /**
     * Separate from installmentIndicator, though both are ProgressBar views: the implementation
     * passes slot 16 here and slot 7 to installmentIndicator.
     */
    public final ProgressBar progressBar;

    public final ConstraintLayout staticsLayout;

    public final AppCompatTextView title;

    public final AppCompatTextView totalBalanceAmount;

    public final AppCompatTextView totalBalanceTitle;

    public final AppCompatTextView trancheHomeTitle;

    public final CardView trancheToolBar;

    public final AppCompatTextView tranchesNewsTitle;

    /**
     * Parameters follow the alphabetical order of the fields, and the implementation must pass
     * each view in that order. Because many of them are AppCompatTextView, swapping two still
     * compiles but wires the wrong view. Each field is set once here and never reassigned.
     */
    public TrancheFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout appBar, LinearLayout container, ConstraintLayout content,
            AppCompatButton enterManuallyBtn, ProgressBar installmentIndicator,
            RecyclerView installmentRv, AppCompatImageView navigateToBack,
            CardView newsBottomLayout, AppCompatTextView noTranchesTitle,
            AppCompatImageView notifyIcon, AppCompatTextView notifyText,
            AppCompatTextView paidTitle, AppCompatTextView paidUpAmountInPrecent, Button paymentBtn,
            ProgressBar progressBar, ConstraintLayout staticsLayout, AppCompatTextView title,
            AppCompatTextView totalBalanceAmount, AppCompatTextView totalBalanceTitle,
            AppCompatTextView trancheHomeTitle, CardView trancheToolBar,
            AppCompatTextView tranchesNewsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.container = container;
        this.content = content;
        this.enterManuallyBtn = enterManuallyBtn;
        this.installmentIndicator = installmentIndicator;
        this.installmentRv = installmentRv;
        this.navigateToBack = navigateToBack;
        this.newsBottomLayout = newsBottomLayout;
        this.noTranchesTitle = noTranchesTitle;
        this.notifyIcon = notifyIcon;
        this.notifyText = notifyText;
        this.paidTitle = paidTitle;
        this.paidUpAmountInPrecent = paidUpAmountInPrecent;
        this.paymentBtn = paymentBtn;
        this.progressBar = progressBar;
        this.staticsLayout = staticsLayout;
        this.title = title;
        this.totalBalanceAmount = totalBalanceAmount;
        this.totalBalanceTitle = totalBalanceTitle;
        this.trancheHomeTitle = trancheHomeTitle;
        this.trancheToolBar = trancheToolBar;
        this.tranchesNewsTitle = tranchesNewsTitle;
    }

    public static TrancheFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever DataBindingUtil.getDefaultComponent returns at call time, which may be
        // null.
        return TrancheFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrancheFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root gets no layout params from a container
        // and must be attached by the caller.
        return ViewDataBinding.<TrancheFragmentBinding>inflateInternal(inflater, R.layout.tranche_fragment, null, false, component);
    }
}
