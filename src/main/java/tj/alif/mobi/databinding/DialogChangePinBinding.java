/*
 * Holds direct references to every view of the dialog_change_pin layout that this binding exposes,
 * and offers static inflate methods that build an instance through the data binding library. The
 * abstract constructor copies each passed view into a final field. A subclass supplies the views
 * after mapping the inflated tree, so the fields stay fixed for the life of the binding. Fields
 * and constructor parameters follow alphabetical order, and a subclass must pass the views in
 * exactly that order.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import tj.alif.mobi.R;

public abstract class DialogChangePinBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backspace;

  @NonNull
  public final TextView btnForgot;

  /**
   * Typed as LinearLayout, so only LinearLayout and ViewGroup methods are reachable through this
   * field without a cast.
   */
  @NonNull
  public final LinearLayout constraintLayout7;

  /**
   * The wrapper fields, eightWrapper through zeroWrapper including tenWrapper, are separate
   * ConstraintLayout fields rather than an array. Code that treats them as a set has to list each
   * one by hand.
   */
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

  /**
   * A Guideline draws nothing; its position is moved with setGuidelineBegin, setGuidelineEnd or
   * setGuidelinePercent rather than through visibility.
   */
  @NonNull
  public final Guideline guideline5;

  /**
   * imagePin1 to imagePin4, like text1 to text4 and layout1 to layout4, are numbered separate
   * fields. Code that updates them by position must map each number to its field itself.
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
  public final TextView messageView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout nineWrapper;

  @NonNull
  public final ConstraintLayout oneWrapper;

  /**
   * rowOne to rowFour are declared in alphabetical order, not numeric order, so their order here
   * says nothing about their place on screen.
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
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  /**
   * textView0 to textView9 are ten distinct TextView fields numbered 0 to 9, one per number in the
   * name.
   */
  @NonNull
  public final TextView textView0;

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
   * Takes 49 views after the three base arguments. Many of them share a type, so swapping two
   * arguments of the same type still compiles and wires the wrong view to a field.
   */
  public DialogChangePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView back, ImageView backspace, TextView btnForgot,
      LinearLayout constraintLayout7, ConstraintLayout eightWrapper, TextView errorMessage,
      ImageView fingerprint, ConstraintLayout fingerprintIcon, ConstraintLayout fiveWrapper,
      ConstraintLayout fourWrapper, Guideline guideline5, ImageView imagePin1, ImageView imagePin2,
      ImageView imagePin3, ImageView imagePin4, ConstraintLayout keyboardWrapper,
      ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
      ConstraintLayout layout4, TextView messageView, ImageView nextButton,
      ConstraintLayout nineWrapper, ConstraintLayout oneWrapper, ConstraintLayout rowFour,
      ConstraintLayout rowOne, ConstraintLayout rowThree, ConstraintLayout rowTwo,
      ConstraintLayout sevenWrapper, ConstraintLayout sixWrapper, ConstraintLayout tenWrapper,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView textView0,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, ConstraintLayout threeWrapper, ConstraintLayout twoWrapper,
      ConstraintLayout zeroWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.back = back;
    this.backspace = backspace;
    this.btnForgot = btnForgot;
    this.constraintLayout7 = constraintLayout7;
    this.eightWrapper = eightWrapper;
    this.errorMessage = errorMessage;
    this.fingerprint = fingerprint;
    this.fingerprintIcon = fingerprintIcon;
    this.fiveWrapper = fiveWrapper;
    this.fourWrapper = fourWrapper;
    this.guideline5 = guideline5;
    this.imagePin1 = imagePin1;
    this.imagePin2 = imagePin2;
    this.imagePin3 = imagePin3;
    this.imagePin4 = imagePin4;
    this.keyboardWrapper = keyboardWrapper;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.messageView = messageView;
    this.nextButton = nextButton;
    this.nineWrapper = nineWrapper;
    this.oneWrapper = oneWrapper;
    this.rowFour = rowFour;
    this.rowOne = rowOne;
    this.rowThree = rowThree;
    this.rowTwo = rowTwo;
    this.sevenWrapper = sevenWrapper;
    this.sixWrapper = sixWrapper;
    this.tenWrapper = tenWrapper;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.textView0 = textView0;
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

  @NonNull
  public static DialogChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it to a dialog or window.
    return ViewDataBinding.<DialogChangePinBinding>inflateInternal(inflater, R.layout.dialog_change_pin, null, false, component);
  }
}
