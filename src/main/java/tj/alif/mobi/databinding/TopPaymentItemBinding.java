/*
 * Holds typed references to the top_payment_item views: the root CardView and an account text
 * view. Unlike the other bindings, inflate accepts a parent and an attach flag and passes both
 * through. The one-argument-shorter form supplies the default component, and the deprecated form
 * inflates R.layout.top_payment_item and returns the binding the library builds for it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TopPaymentItemBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView account;
    @NonNull
    public final CardView cardView;

    /**
     * Stores the two views once; cardView is the root passed up by the subclass.
     */
    public TopPaymentItemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppCompatTextView account,
            final CardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.account = account;
        this.cardView = cardView;
    }

    @NonNull
    public static TopPaymentItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopPaymentItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object component) {
        // Passes root and attachToRoot straight through; when attachToRoot is true, the inflated
        // view is added to root by the inflation call itself.
        return ViewDataBinding.<TopPaymentItemBinding>inflateInternal(inflater, R.layout.top_payment_item, root, attachToRoot, component);
    }
}
