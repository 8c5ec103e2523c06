/*
 * Declares typed fields for the tranche detail screen, where the toolbar and the installment
 * summary come from included layouts. Those two are held as nested bindings rather than as views.
 * The static inflate creates the tree with no parent.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tj.alif.mobi.R;

public abstract class TrancheDetailFragmentBinding extends ViewDataBinding {

    public final CommonToolbarBinding appBarLayout;

    /**
     * Nested binding for the included tranche item; its own views are reached through it, e.g.
     * installmentDetail.productName.
     */
    public final TrancheItemBinding installmentDetail;

    public final RecyclerView scheduleRv;

    public final AppCompatTextView scheduleTitle;

    public TrancheDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonToolbarBinding appBarLayout, TrancheItemBinding installmentDetail,
            RecyclerView scheduleRv, AppCompatTextView scheduleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.installmentDetail = installmentDetail;
        this.scheduleRv = scheduleRv;
        this.scheduleTitle = scheduleTitle;
    }

    public static TrancheDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return TrancheDetailFragmentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrancheDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that the caller must add
        // itself, for example a fragment returning it as its view.
        return ViewDataBinding.<TrancheDetailFragmentBinding>inflateInternal(inflater, R.layout.tranche_detail_fragment, null, false, component);
    }
}
