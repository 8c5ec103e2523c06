/*
 * Holds typed references to the card activation screen's button, text field, guideline and nested
 * keyboard binding, plus the bindable view model; a subclass finds the views in the inflated
 * layout and does the actual binding.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.card.CardActivateViewModel;

public abstract class CardActivateBinding extends ViewDataBinding {
  @NonNull
  public final Button activateBtn;

  @NonNull
  public final EditText activateText;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final KeyboardWrapperBinding keyboard;

  /**
   * Null until a view model is assigned; the subclass reads it both when filling the text field
   * and when writing edits back.
   */
  @Bindable
  protected CardActivateViewModel mViewModel;

  public CardActivateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activateBtn, EditText activateText, Guideline guideline5,
      KeyboardWrapperBinding keyboard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activateBtn = activateBtn;
    this.activateText = activateText;
    this.guideline5 = guideline5;
    this.keyboard = keyboard;
  }
}
