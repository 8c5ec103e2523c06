/*
 * Declares typed references to every view of a keypad layout: the root, four rows, a wrapper per
 * key, nine text views, a fingerprint icon and image, a forgot button and backspace. A concrete
 * subclass finds the views and passes them all once through the constructor, and the fields never
 * change afterwards.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class KeyboardWrapperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backspace;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final ConstraintLayout eightWrapper;

  @NonNull
  public final ImageView fingerprint;

  @NonNull
  public final ConstraintLayout fingerprintIcon;

  @NonNull
  public final ConstraintLayout fiveWrapper;

  @NonNull
  public final ConstraintLayout fourWrapper;

  /**
   * The root of the keypad; the subclass fills it from slot 0 of its bindings array, not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout keyboardWrapper;

  @NonNull
  public final ConstraintLayout nineWrapper;

  @NonNull
  public final ConstraintLayout oneWrapper;

  /**
   * The rows rowOne to rowFour are separate fields, so code that changes the layout's row count
   * must change this list and the constructor together.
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
  public final ConstraintLayout sevenWrapper;

  @NonNull
  public final ConstraintLayout sixWrapper;

  @NonNull
  public final ConstraintLayout tenWrapper;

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
  public final ConstraintLayout twoWrapper;

  @NonNull
  public final ConstraintLayout zeroWrapper;

  /**
   * Parameters come in alphabetical order of field name, not layout order; backspace is first and
   * zeroWrapper last, so each position must match the subclass's cast of the same slot.
   */
  public KeyboardWrapperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backspace, TextView btnForgot, ConstraintLayout eightWrapper,
      ImageView fingerprint, ConstraintLayout fingerprintIcon, ConstraintLayout fiveWrapper,
      ConstraintLayout fourWrapper, ConstraintLayout keyboardWrapper,
      ConstraintLayout nineWrapper, ConstraintLayout oneWrapper, ConstraintLayout rowFour,
      ConstraintLayout rowOne, ConstraintLayout rowThree, ConstraintLayout rowTwo,
      ConstraintLayout sevenWrapper, ConstraintLayout sixWrapper, ConstraintLayout tenWrapper,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, ConstraintLayout threeWrapper, ConstraintLayout twoWrapper,
      ConstraintLayout zeroWrapper) {
    // localFieldCount goes to the superclass unchanged; the subclass passes 0 because nothing in
    // this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.backspace = backspace;
    this.btnForgot = btnForgot;
    this.eightWrapper = eightWrapper;
    this.fingerprint = fingerprint;
    this.fingerprintIcon = fingerprintIcon;
    this.fiveWrapper = fiveWrapper;
    this.fourWrapper = fourWrapper;
    this.keyboardWrapper = keyboardWrapper;
    this.nineWrapper = nineWrapper;
    this.oneWrapper = oneWrapper;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.sevenWrapper = sevenWrapper;
    this.sixWrapper = sixWrapper;
    this.tenWrapper = tenWrapper;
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
    this.twoWrapper = twoWrapper;
    this.zeroWrapper = zeroWrapper;
  }
}
