/*
 * Abstract ViewDataBinding that stores two images and a text view, supplied by
 * VisaHolderBindingImpl after it finds them by id.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class VisaHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardChecker;

  @NonNull
  public final ImageView cardImg;

  @NonNull
  public final TextView goldPrice;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding and keeps the three
   * views as given.
   */
  public VisaHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardChecker, ImageView cardImg, TextView goldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardChecker = cardChecker;
    this.cardImg = cardImg;
    this.goldPrice = goldPrice;
  }
}
