/*
 * Declares the holder for a payment result layout. Each view gets a public final field, assigned
 * once in the constructor after ViewDataBinding receives the binding component, root view and
 * observed-field count. A subclass locates the views and passes them in.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaymentResultBinding extends ViewDataBinding {
    public final TextView addToFav;
    public final AppCompatImageView alifLogo;
    public final CardView cardView;
    public final Button goToMain;
    public final ConstraintLayout helperWrapper;
    public final View imageView26;
    public final ImageView imgStatus;
    public final ConstraintLayout parentLayout;
    public final TextView payAmount;
    public final TextView payStatusName;
    public final TextView reciept;
    /**
     * Only the list view is held; no adapter or layout manager is set on it here.
     */
    public final RecyclerView recyclerView;
    public final TextView repeat;
    public final ConstraintLayout titleLayout;
    public final ConstraintLayout titleWrapper;
    public final TextView tvEmvQR;
    /**
     * Parameters follow the alphabetical order of the field names, not the layout. Many share a
     * type, such as the four ConstraintLayouts, so swapping two still compiles but points the
     * fields at the wrong views.
     */
    public FragmentPaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView addToFav, AppCompatImageView alifLogo, CardView cardView, Button goToMain
        , ConstraintLayout helperWrapper, View imageView26, ImageView imgStatus
        , ConstraintLayout parentLayout, TextView payAmount, TextView payStatusName, TextView reciept
        , RecyclerView recyclerView, TextView repeat, ConstraintLayout titleLayout
        , ConstraintLayout titleWrapper, TextView tvEmvQR) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToFav = addToFav;
        this.alifLogo = alifLogo;
        this.cardView = cardView;
        this.goToMain = goToMain;
        this.helperWrapper = helperWrapper;
        this.imageView26 = imageView26;
        this.imgStatus = imgStatus;
        this.parentLayout = parentLayout;
        this.payAmount = payAmount;
        this.payStatusName = payStatusName;
        this.reciept = reciept;
        this.recyclerView = recyclerView;
        this.repeat = repeat;
        this.titleLayout = titleLayout;
        this.titleWrapper = titleWrapper;
        this.tvEmvQR = tvEmvQR;
    }
}
