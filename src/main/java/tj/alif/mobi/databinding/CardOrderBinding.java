/*
 * Exposes typed references to the card order form: text inputs wrapped in TextInputLayouts, three
 * spinners in frames, two recycler views, buttons for choosing files and sending, labels, and an
 * included app bar binding. It has no bindable variables, so callers fill and read the widgets
 * directly. Both inflate methods end in ViewDataBinding.inflateInternal with a null parent. The
 * returned root is therefore detached, and placing it in a window or container is left to the
 * caller.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import tj.alif.mobi.R;

public abstract class CardOrderBinding extends ViewDataBinding {
  @NonNull public final EditText adressEdt;
  @NonNull public final EditText answerEdt;
  @NonNull public final RecyclerView cardOrderColor;
  /**
   * Binding of the included collapsing app bar layout; the concrete subclass registers it as a
   * contained binding so that it is rebound together with this one.
   */
  @NonNull public final CommonCollapseLayoutBinding commonAppbar;
  @NonNull public final TextInputLayout layoutAddress;
  @NonNull public final TextInputLayout layoutAnswer;
  @NonNull public final FrameLayout layoutCity;
  @NonNull public final FrameLayout layoutCurrency;
  @NonNull public final ConstraintLayout layoutFiles;
  @NonNull public final FrameLayout layoutLocation;
  @NonNull public final TextInputLayout layoutQuestion;
  @NonNull public final NestedScrollView nestedScrollView3;
  @NonNull public final EditText questionEdt;
  @NonNull public final RecyclerView recyclerviewOfDocuments;
  @NonNull public final Button selectFilesBtn;
  @NonNull public final Button sendMessage;
  @NonNull public final Spinner spinnerCity;
  @NonNull public final Spinner spinnerCurrency;
  @NonNull public final Spinner spinnerLocation;
  @NonNull public final TextView textView24;
  @NonNull public final TextView textView49;
  @NonNull public final TextView textView51;
  @NonNull public final TextView textView53;
  @NonNull public final TextView uploadImage;
  @NonNull public final View view;

  /**
   * Only stores the views; the concrete subclass passes a local field count of 1 so the base class
   * reserves a slot for observing commonAppbar.
   */
  public CardOrderBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final EditText adressEdt, final EditText answerEdt,
      final RecyclerView cardOrderColor, final CommonCollapseLayoutBinding commonAppbar,
      final TextInputLayout layoutAddress, final TextInputLayout layoutAnswer,
      final FrameLayout layoutCity, final FrameLayout layoutCurrency,
      final ConstraintLayout layoutFiles, final FrameLayout layoutLocation,
      final TextInputLayout layoutQuestion, final NestedScrollView nestedScrollView3,
      final EditText questionEdt, final RecyclerView recyclerviewOfDocuments,
      final Button selectFilesBtn, final Button sendMessage, final Spinner spinnerCity,
      final Spinner spinnerCurrency, final Spinner spinnerLocation, final TextView textView24,
      final TextView textView49, final TextView textView51, final TextView textView53,
      final TextView uploadImage, final View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adressEdt = adressEdt;
    this.answerEdt = answerEdt;
    this.cardOrderColor = cardOrderColor;
    this.commonAppbar = commonAppbar;
    this.layoutAddress = layoutAddress;
    this.layoutAnswer = layoutAnswer;
    this.layoutCity = layoutCity;
    this.layoutCurrency = layoutCurrency;
    this.layoutFiles = layoutFiles;
    this.layoutLocation = layoutLocation;
    this.layoutQuestion = layoutQuestion;
    this.nestedScrollView3 = nestedScrollView3;
    this.questionEdt = questionEdt;
    this.recyclerviewOfDocuments = recyclerviewOfDocuments;
    this.selectFilesBtn = selectFilesBtn;
    this.sendMessage = sendMessage;
    this.spinnerCity = spinnerCity;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerLocation = spinnerLocation;
    this.textView24 = textView24;
    this.textView49 = textView49;
    this.textView51 = textView51;
    this.textView53 = textView53;
    this.uploadImage = uploadImage;
    this.view = view;
  }

  @NonNull
  public static CardOrderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardOrderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent and attachToRoot false, layout_ attributes on the root are not resolved
    // against any container, and the view is not added anywhere.
    return ViewDataBinding.<CardOrderBinding>inflateInternal(inflater, R.layout.card_order, null, false, component);
  }

}
