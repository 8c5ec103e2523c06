/*
 * Holds the view references of the card color screen: text views for balance, bank, card number,
 * date and type, a logo image, three radio groups with their radio buttons, and an included
 * toolbar. FragmentCardColorBinding's subclass resolves these and passes them to the constructor,
 * which stores each one in a public final field. The class declares no variables or inflate
 * helpers.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCardColorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton Basic500;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView bank;

  @NonNull
  public final RadioButton black1;

  @NonNull
  public final RadioButton blue;

  @NonNull
  public final RadioButton blue1;

  @NonNull
  public final ConstraintLayout cardColor;

  @NonNull
  public final TextView cardNumber;

  /**
   * Unlike the other fields this is a binding, not a view: the toolbar comes from an included
   * layout, and its own views are reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding colorToolbar;

  @NonNull
  public final TextView date;

  @NonNull
  public final RadioButton green;

  @NonNull
  public final RadioButton grey;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RadioButton orange;

  @NonNull
  public final RadioButton orange1;

  @NonNull
  public final RadioButton purple;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioGroup radioGroup3;

  @NonNull
  public final RadioButton red;

  @NonNull
  public final TextView type;

  public FragmentCardColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton Basic500, TextView balance, TextView bank, RadioButton black1, RadioButton blue,
      RadioButton blue1, ConstraintLayout cardColor, TextView cardNumber,
      CommonToolbarBinding colorToolbar, TextView date, RadioButton green, RadioButton grey,
      ImageView logo, RadioButton orange, RadioButton orange1, RadioButton purple,
      RadioGroup radioGroup1, RadioGroup radioGroup2, RadioGroup radioGroup3, RadioButton red,
      TextView type) {
    // Every argument is stored unchanged, so callers must keep this exact parameter order:
    // arguments of the same type, such as the radio buttons, are not told apart by type, and a
    // swap would put the wrong view in a field.
    super(_bindingComponent, _root, _localFieldCount);
    this.Basic500 = Basic500;
    this.balance = balance;
    this.bank = bank;
    this.black1 = black1;
    this.blue = blue;
    this.blue1 = blue1;
    this.cardColor = cardColor;
    this.cardNumber = cardNumber;
    this.colorToolbar = colorToolbar;
    this.date = date;
    this.green = green;
    this.grey = grey;
    this.logo = logo;
    this.orange = orange;
    this.orange1 = orange1;
    this.purple = purple;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.red = red;
    this.type = type;
  }
}
