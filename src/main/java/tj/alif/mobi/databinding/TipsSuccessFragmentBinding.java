/*
 * Holds typed references to the tips_success_fragment views: a button, the root ConstraintLayout
 * stored as clRoot, an icon and two text views for payment title and date. inflate with one
 * argument supplies the default component, and the deprecated overload inflates
 * R.layout.tips_success_fragment detached. The binding the library builds for that layout is then
 * returned with every field already filled in.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TipsSuccessFragmentBinding extends ViewDataBinding {
    @NonNull
    public final Button btnGoToMain;
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPaymentDate;
    @NonNull
    public final TextView tvPaymentTitle;

    /**
     * Each field is final and set exactly once here; the subclass supplies the root as clRoot.
     */
    public TipsSuccessFragmentBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final Button btnGoToMain,
            final ConstraintLayout clRoot, final ImageView ivIcon,
            final TextView tvPaymentDate, final TextView tvPaymentTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGoToMain = btnGoToMain;
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.tvPaymentDate = tvPaymentDate;
        this.tvPaymentTitle = tvPaymentTitle;
    }

    @NonNull
    public static TipsSuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TipsSuccessFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final Object component) {
        // A null parent and attach false mean the caller must attach the returned root view.
        return ViewDataBinding.<TipsSuccessFragmentBinding>inflateInternal(inflater, R.layout.tips_success_fragment, null, false, component);
    }
}
