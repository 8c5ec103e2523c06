/*
 * Holds typed references to the 54 views of a dialog layout in public final fields that the
 * constructor sets once: image views, text views, constraint layouts, two guidelines and one
 * linear layout. Unlike the other bindings here, it declares no inflate helper. An instance
 * therefore comes from a subclass such as DialogSmsBindingImpl, which finds each view by id and
 * passes it in. Nothing in this class changes or observes the views.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSmsBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order of name, matching the constructor parameters. In
   * DialogSmsBindingImpl this one comes from slot 54, the last id.
   */
  @NonNull
  public final ImageView backspace;

  @NonNull
  public final TextView btnForgot;

  /**
   * This field is typed LinearLayout, unlike most containers here. DialogSmsBindingImpl casts slot
   * 4 to that type, so changing the view's type in the layout means changing both places.
   */
  @NonNull
  public final LinearLayout constraint;

  @NonNull
  public final ConstraintLayout eightWrapper;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView fingerprint;

  @NonNull
  public final ConstraintLayout fingerprintIcon;

  @NonNull
  public final ConstraintLayout fiveWrapper;

  @NonNull
  public final ConstraintLayout fourWrapper;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView icBack;

  /**
   * imagePin1 to imagePin6 pair with text1 to text6 and layout1 to layout6. DialogSmsBindingImpl
   * takes each trio from three adjacent slots; for example, layout1, text1 and imagePin1 come from
   * slots 5, 6 and 7. In the second trio, imagePin2 (slot 9) comes before text2 (slot 10).
   */
  @NonNull
  public final ImageView imagePin1;

  @NonNull
  public final ImageView imagePin2;

  @NonNull
  public final ImageView imagePin3;

  @NonNull
  public final ImageView imagePin4;

  @NonNull
  public final ImageView imagePin5;

  @NonNull
  public final ImageView imagePin6;

  @NonNull
  public final ConstraintLayout keyboardWrapper;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layout4;

  @NonNull
  public final ConstraintLayout layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final ConstraintLayout nineWrapper;

  @NonNull
  public final ConstraintLayout oneWrapper;

  /**
   * The row fields sort as rowFour, rowOne, rowThree, rowTwo, which is not numeric order. In
   * DialogSmsBindingImpl, rowOne is slot 27 and rowFour is slot 48.
   */
  @NonNull
  public final ConstraintLayout rowFour;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final TextView sendAgainButton;

  @NonNull
  public final ConstraintLayout sevenWrapper;

  @NonNull
  public final ConstraintLayout sixWrapper;

  @NonNull
  public final ConstraintLayout tenWrapper;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * In DialogSmsBindingImpl, each of textView1 to textView9 takes the slot right after its
   * wrapper, for example oneWrapper 28 and textView1 29. zeroWrapper (slot 51) and tenWrapper
   * (slot 52) have no matching textView field.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final ConstraintLayout threeWrapper;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout twoWrapper;

  @NonNull
  public final ConstraintLayout zeroWrapper;

  /**
   * _localFieldCount is the number of observable local fields passed to ViewDataBinding, and
   * DialogSmsBindingImpl passes 0. Parameters follow the fields' alphabetical order. Many share a
   * type, so swapping two ConstraintLayout or TextView arguments still compiles but binds the
   * wrong view.
   */
  public DialogSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backspace, TextView btnForgot, LinearLayout constraint,
      ConstraintLayout eightWrapper, TextView errorMessage, ImageView fingerprint,
      ConstraintLayout fingerprintIcon, ConstraintLayout fiveWrapper,
      ConstraintLayout fourWrapper, Guideline guideline4, Guideline guideline5, ImageView icBack,
      ImageView imagePin1, ImageView imagePin2, ImageView imagePin3, ImageView imagePin4,
      ImageView imagePin5, ImageView imagePin6, ConstraintLayout keyboardWrapper,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6,
      ConstraintLayout nineWrapper, ConstraintLayout oneWrapper, ConstraintLayout rowFour,
      ConstraintLayout rowOne, ConstraintLayout rowThree, ConstraintLayout rowTwo,
      TextView sendAgainButton, ConstraintLayout sevenWrapper, ConstraintLayout sixWrapper,
      ConstraintLayout tenWrapper, TextView text1, TextView text2, TextView text3, TextView text4,
      TextView text5, TextView text6, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, ConstraintLayout threeWrapper, TextView title,
      ConstraintLayout twoWrapper, ConstraintLayout zeroWrapper) {
    // The parent constructor must run first. Each assignment below then stores one argument,
    // unchanged, in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.btnForgot = btnForgot;
    this.constraint = constraint;
    this.eightWrapper = eightWrapper;
    this.errorMessage = errorMessage;
    this.fingerprint = fingerprint;
    this.fingerprintIcon = fingerprintIcon;
    this.fiveWrapper = fiveWrapper;
    this.fourWrapper = fourWrapper;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.icBack = icBack;
    this.imagePin1 = imagePin1;
    this.imagePin2 = imagePin2;
    this.imagePin3 = imagePin3;
    this.imagePin4 = imagePin4;
    this.imagePin5 = imagePin5;
    this.imagePin6 = imagePin6;
    this.keyboardWrapper = keyboardWrapper;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.nineWrapper = nineWrapper;
    this.oneWrapper = oneWrapper;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.sendAgainButton = sendAgainButton;
    this.sevenWrapper = sevenWrapper;
    this.sixWrapper = sixWrapper;
    this.tenWrapper = tenWrapper;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.threeWrapper = threeWrapper;
    this.title = title;
    this.twoWrapper = twoWrapper;
    this.zeroWrapper = zeroWrapper;
  }
}
