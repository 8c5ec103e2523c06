/*
 * Holds the single year label of the tranche header row and inflates that row's layout, optionally
 * under a parent. The three-argument inflate supplies the default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class TrancheHeaderItemBinding extends ViewDataBinding {

    /**
     * The only id'd view in the row; the implementation keeps the row's root privately.
     */
    public final AppCompatTextView scheduleYear;

    public TrancheHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView scheduleYear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scheduleYear = scheduleYear;
    }

    public static TrancheHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a list parent and attachToRoot false, the row gets the parent's layout params but
        // is not added, so the list can add it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrancheHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrancheHeaderItemBinding>inflateInternal(inflater, R.layout.tranche_header_item, root, attachToRoot, component);
    }
}
