/*
 * Gives typed access to the text views, the progress bar and the one untyped View of a single
 * tranche row. The same layout can be inflated standalone under a parent, and it is also the
 * included installmentDetail of the tranche detail screen. The concrete subclass provides the
 * views in constructor parameter order.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TrancheItemBinding extends ViewDataBinding {

    /**
     * Typed as ProgressBar so callers can set progress and max directly; the binding itself sets
     * no value on it.
     */
    public final ProgressBar amountIndicator;

    public final AppCompatTextView balanceAmountTitle;

    public final AppCompatTextView expirationTitle;

    public final AppCompatTextView installAmountTitle;

    public final AppCompatTextView installmentExpiration;

    public final AppCompatTextView installmentId;

    public final AppCompatTextView paidAmount;

    public final AppCompatTextView paymentACTV;

    public final AppCompatTextView productName;

    public final AppCompatTextView unpaidAmount;

    /**
     * Held only as View, so callers that need a more specific type must cast.
     */
    public final View view;

    /**
     * Eleven views are passed in alphabetical field order. Nine of them are AppCompatTextView, so
     * a swapped pair still compiles but shows text in the wrong place.
     */
    public TrancheItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar amountIndicator, AppCompatTextView balanceAmountTitle,
            AppCompatTextView expirationTitle, AppCompatTextView installAmountTitle,
            AppCompatTextView installmentExpiration, AppCompatTextView installmentId,
            AppCompatTextView paidAmount, AppCompatTextView paymentACTV,
            AppCompatTextView productName, AppCompatTextView unpaidAmount, View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountIndicator = amountIndicator;
        this.balanceAmountTitle = balanceAmountTitle;
        this.expirationTitle = expirationTitle;
        this.installAmountTitle = installAmountTitle;
        this.installmentExpiration = installmentExpiration;
        this.installmentId = installmentId;
        this.paidAmount = paidAmount;
        this.paymentACTV = paymentACTV;
        this.productName = productName;
        this.unpaidAmount = unpaidAmount;
        this.view = view;
    }

    public static TrancheItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrancheItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Unlike the screen bindings, this inflate accepts a parent; attachToRoot true adds the
        // row to it immediately.
        return ViewDataBinding.<TrancheItemBinding>inflateInternal(inflater, R.layout.tranche_item, root, attachToRoot, component);
    }
}
