/*
 * Declares the holder for a PIN error layout with two views, reset and title. Its inflate methods
 * build fragment_pin_error and cast the matching binding to this type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class FragmentPinErrorBinding extends ViewDataBinding {
    public final Button reset;
    public final TextView title;
    public FragmentPinErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button reset, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reset = reset;
        this.title = title;
    }
    public static FragmentPinErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentPinErrorBinding inflate(LayoutInflater inflater,
            Object component) {
        // With no parent and attachToParent false, the caller places the root. The component may
        // be null when no default was set.
        return (FragmentPinErrorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pin_error, null,
                false, component);
    }
}
