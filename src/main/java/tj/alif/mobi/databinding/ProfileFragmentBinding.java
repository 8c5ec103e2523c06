/*
 * Holds typed references to the views of the profile layout together with the bindable
 * ProfileViewModel that drives them. A subclass, ProfileFragmentBindingImpl, locates the views,
 * hands them to the protected constructor in one fixed order and implements setViewModel. Callers
 * obtain an instance through the static inflate methods, which inflate R.layout.profile_fragment
 * through ViewDataBinding.inflateInternal. After construction every view field is final, so the
 * references stay fixed for the life of the binding while the view model may be swapped.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthday;

  /**
   * Typed as a plain View, so toolbar-specific calls need a cast by the caller.
   */
  @NonNull
  public final View commonToolbar;

  @NonNull
  public final EditText dateTxt;

  @NonNull
  public final EditText emailEdt;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final TextView emailVerify;

  @NonNull
  public final TextView gender;

  @NonNull
  public final ConstraintLayout identifiedLayout;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final TextView initialTxt;

  @NonNull
  public final TextView lastName;

  @NonNull
  public final EditText lastNameEdt;

  @NonNull
  public final TextInputLayout layoutDate;

  @NonNull
  public final TextInputLayout layoutEmail;

  @NonNull
  public final TextInputLayout layoutLastName;

  @NonNull
  public final TextInputLayout layoutName;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final ConstraintLayout photoLayout;

  @NonNull
  public final CircleImageView profileAvatar;

  @NonNull
  public final RadioButton radioBtnFemale;

  @NonNull
  public final RadioButton radioBtnMale;

  @NonNull
  public final RadioGroup radioGroupGender;

  @NonNull
  public final ConstraintLayout selectImage;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final ConstraintLayout unidentified;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Written by the subclass in setViewModel and read once per binding pass; it stays null until a
   * view model is set, and the bound views are then filled from null values.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * Arguments are positional and must follow the field order exactly; many neighbours share a type
   * (TextView, EditText, TextInputLayout, View), so a swapped pair still compiles but wires the
   * wrong view. _localFieldCount is the number of observable slots the subclass tracks; the
   * subclass passes 6.
   */
  protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView birthday, View commonToolbar, EditText dateTxt, EditText emailEdt, TextView emailTitle,
      TextView emailVerify, TextView gender, ConstraintLayout identifiedLayout, ImageView imageView28,
      TextView initialTxt, TextView lastName, EditText lastNameEdt, TextInputLayout layoutDate,
      TextInputLayout layoutEmail, TextInputLayout layoutLastName, TextInputLayout layoutName,
      TextView name, EditText nameEdt, ConstraintLayout photoLayout, CircleImageView profileAvatar,
      RadioButton radioBtnFemale, RadioButton radioBtnMale, RadioGroup radioGroupGender,
      ConstraintLayout selectImage, ShimmerFrameLayout shimmer, TextView textView1, TextView textView2,
      TextView textView3, TextView textView4, TextView textView41, TextView textView63,
      ConstraintLayout unidentified, View view1, View view2, View view3, View view4, View view5,
      View view6) {
    // Must run first: the base class stores the component, the root and the observable slot count
    // before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.birthday = birthday;
    this.commonToolbar = commonToolbar;
    this.dateTxt = dateTxt;
    this.emailEdt = emailEdt;
    this.emailTitle = emailTitle;
    this.emailVerify = emailVerify;
    this.gender = gender;
    this.identifiedLayout = identifiedLayout;
    this.imageView28 = imageView28;
    this.initialTxt = initialTxt;
    this.lastName = lastName;
    this.lastNameEdt = lastNameEdt;
    this.layoutDate = layoutDate;
    this.layoutEmail = layoutEmail;
    this.layoutLastName = layoutLastName;
    this.layoutName = layoutName;
    this.name = name;
    this.nameEdt = nameEdt;
    this.photoLayout = photoLayout;
    this.profileAvatar = profileAvatar;
    this.radioBtnFemale = radioBtnFemale;
    this.radioBtnMale = radioBtnMale;
    this.radioGroupGender = radioGroupGender;
    this.selectImage = selectImage;
    this.shimmer = shimmer;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView41 = textView41;
    this.textView63 = textView63;
    this.unidentified = unidentified;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; passing null is allowed
   * by the annotation.
   */
  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so this overload behaves like the two-argument one
    // with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToParent is false, so the returned root belongs to no container and
    // the caller must add it, for example by returning it from a fragment's view creation.
    return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
  }
}
