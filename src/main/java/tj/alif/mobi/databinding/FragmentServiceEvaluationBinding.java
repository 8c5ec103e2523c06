/*
 * Holds typed references to the views of the service evaluation layout and offers two static
 * factories that inflate that layout. Each inflate call passes the layout resource to the data
 * binding library, which builds the concrete subclass and gives it every view found by id. The
 * constructor then stores those views in the final fields. No parent view is passed, so the
 * returned root is detached and the caller must attach it.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Abstract because the library supplies the concrete class. Callers hold this type and read the
 * view fields directly instead of looking views up by id.
 */
public abstract class FragmentServiceEvaluationBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so every reference
   * stays tied to the tree inflated with this binding.
   */
  @NonNull
  public final Button btnRate;

  @NonNull
  public final ConstraintLayout clRate;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final ImageView imageView31;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llRating;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb8;

  @NonNull
  public final RadioButton rb9;

  @NonNull
  public final RadioButton rbBad;

  @NonNull
  public final RadioButton rbGood;

  @NonNull
  public final RadioGroup rg10;

  @NonNull
  public final RadioGroup rg2;

  @NonNull
  public final RadioGroup rg5;

  @NonNull
  public final RadioGroup rgReasons;

  @NonNull
  public final TextView tvRateText;

  @NonNull
  public final TextView tvReasonsTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSuccessSubtitle;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in alphabetical order, not layout order, so a subclass must
   * pass each view in its exact slot. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  public FragmentServiceEvaluationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRate, ConstraintLayout clRate, ConstraintLayout clSuccess,
      EditText etReason, ImageView imageView31, View line, LinearLayout llRating,
      RatingBar ratingBar, RadioButton rb1, RadioButton rb10, RadioButton rb2, RadioButton rb3,
      RadioButton rb4, RadioButton rb5, RadioButton rb6, RadioButton rb7, RadioButton rb8,
      RadioButton rb9, RadioButton rbBad, RadioButton rbGood, RadioGroup rg10, RadioGroup rg2,
      RadioGroup rg5, RadioGroup rgReasons, TextView tvRateText, TextView tvReasonsTitle,
      TextView tvSubtitle, TextView tvSuccessSubtitle, TextView tvSuccessTitle, TextView tvTitle) {
    // The base class records the binding component and the root view before any field is set, as
    // Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRate = btnRate;
    this.clRate = clRate;
    this.clSuccess = clSuccess;
    this.etReason = etReason;
    this.imageView31 = imageView31;
    this.line = line;
    this.llRating = llRating;
    this.ratingBar = ratingBar;
    this.rb1 = rb1;
    this.rb10 = rb10;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rb8 = rb8;
    this.rb9 = rb9;
    this.rbBad = rbBad;
    this.rbGood = rbGood;
    this.rg10 = rg10;
    this.rg2 = rg2;
    this.rg5 = rg5;
    this.rgReasons = rgReasons;
    this.tvRateText = tvRateText;
    this.tvReasonsTitle = tvReasonsTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvSuccessSubtitle = tvSuccessSubtitle;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the library's default binding component, which is null unless the app has set one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToParent false builds a standalone tree, so the root's XML layout
    // params are not resolved against any container until the caller adds the view.
    return ViewDataBinding.<FragmentServiceEvaluationBinding>inflateInternal(inflater, R.layout.fragment_service_evaluation, null, false, bindingComponent);
  }
}
