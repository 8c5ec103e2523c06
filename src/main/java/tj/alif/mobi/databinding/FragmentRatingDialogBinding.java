/*
 * Declares a holder for a layout with a close image, a send button, a rating bar and two text
 * views. Each is stored once in a public final field after ViewDataBinding gets the component,
 * root and observed-field count.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentRatingDialogBinding extends ViewDataBinding {
    public final ImageView btnClose;
    public final Button btnSend;
    public final RatingBar ratingBar;
    public final TextView textView43;
    public final TextView txtRate;
    /**
     * Parameter order is alphabetical by field name.
     */
    public FragmentRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnClose, Button btnSend, RatingBar ratingBar, TextView textView43
        , TextView txtRate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnSend = btnSend;
        this.ratingBar = ratingBar;
        this.textView43 = textView43;
        this.txtRate = txtRate;
    }
}
