/*
 * Abstract binding exposing one TextView, headerTitle, as a public final field that a subclass's
 * constructor sets once.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProvidersHeaderItemBinding extends ViewDataBinding {
    public final TextView headerTitle;
    public ProvidersHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
    }

}
