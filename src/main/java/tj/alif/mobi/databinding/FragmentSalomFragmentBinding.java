/*
 * Holds fifty-five views of the Salom fragment layout as non-null final fields, typed by widget
 * class and assigned once in the constructor from views a subclass supplies. Fields and
 * constructor parameters follow the same case-sensitive alphabetical order, so constraintLayout10
 * precedes constraintLayout6 and salomWeb precedes salombalance. The static inflate method creates
 * an instance by inflating R.layout.fragment_salom_fragment with the default binding component and
 * returning it typed as this class.
 */
package tj.alif.mobi.databinding;

import tj.alif.mobi.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSalomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aboutSalomImageview;

  @NonNull
  public final Button activateBtnId;

  @NonNull
  public final ConstraintLayout alifSalom;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  /**
   * Guideline is an invisible ConstraintLayout helper that only serves as an anchor for
   * constraints; it draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ConstraintLayout layouts;

  @NonNull
  public final LinearLayout linearLayout7;

  /**
   * One of two ProgressBar fields. progressBar below is a separate view, so showing or hiding one
   * leaves the other unchanged.
   */
  @NonNull
  public final ProgressBar mainProgress;

  @NonNull
  public final ConstraintLayout onlineWeb;

  @NonNull
  public final Button orderSalomBtn;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView qrscanner;

  @NonNull
  public final ConstraintLayout refresh;

  @NonNull
  public final ImageView refreshlimitsalom;

  @NonNull
  public final ConstraintLayout salomActiveLayout;

  @NonNull
  public final ConstraintLayout salomHide;

  @NonNull
  public final ConstraintLayout salomLayout;

  @NonNull
  public final ImageView salomLogoGrey;

  @NonNull
  public final ConstraintLayout salomNotActiveLayout;

  @NonNull
  public final TextView salomQuestion;

  @NonNull
  public final TextView salomTitle;

  @NonNull
  public final ConstraintLayout salomVideo;

  @NonNull
  public final ConstraintLayout salomWeb;

  @NonNull
  public final TextView salombalance;

  @NonNull
  public final ImageView salomlogo;

  @NonNull
  public final TextView salomnumber;

  @NonNull
  public final ScrollView scrollableContent;

  @NonNull
  public final ImageView showMyPurchasesImageview;

  @NonNull
  public final ImageView showPartnersSalom;

  @NonNull
  public final ConstraintLayout showsalom;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView41;

  /**
   * Typed as ImageView despite its name, so TextView methods will not compile on it without a
   * cast.
   */
  @NonNull
  public final ImageView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView47;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView60;

  @NonNull
  public final TextView textView87;

  @NonNull
  public final TextView titleOfMyPurchases;

  @NonNull
  public final TextView txtActivateDesc;

  /**
   * view13 and view26 are plain View instances, so only View methods apply without a cast.
   */
  @NonNull
  public final View view13;

  @NonNull
  public final View view26;

  /**
   * Each argument lands in the field of the same name. Twenty parameters are TextView and many are
   * ConstraintLayout, so swapping two of the same type compiles but wires the wrong view into a
   * field.
   */
  public FragmentSalomFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aboutSalomImageview, Button activateBtnId,
      ConstraintLayout alifSalom, ConstraintLayout constraintLayout10,
      ConstraintLayout constraintLayout6, Guideline guideline2, Guideline guideline3,
      ImageView imageView16, ImageView imageView19, ImageView imageView20, ImageView imageView21,
      ConstraintLayout layouts, LinearLayout linearLayout7, ProgressBar mainProgress,
      ConstraintLayout onlineWeb, Button orderSalomBtn, RelativeLayout parentLayout,
      ProgressBar progressBar, TextView qrscanner, ConstraintLayout refresh,
      ImageView refreshlimitsalom, ConstraintLayout salomActiveLayout, ConstraintLayout salomHide,
      ConstraintLayout salomLayout, ImageView salomLogoGrey, ConstraintLayout salomNotActiveLayout,
      TextView salomQuestion, TextView salomTitle, ConstraintLayout salomVideo,
      ConstraintLayout salomWeb, TextView salombalance, ImageView salomlogo, TextView salomnumber,
      ScrollView scrollableContent, ImageView showMyPurchasesImageview,
      ImageView showPartnersSalom, ConstraintLayout showsalom, TextView textView26,
      TextView textView27, TextView textView29, TextView textView30, TextView textView32,
      TextView textView34, TextView textView36, TextView textView41, ImageView textView42,
      TextView textView44, TextView textView47, TextView textView48, TextView textView60,
      TextView textView87, TextView titleOfMyPurchases, TextView txtActivateDesc, View view13,
      View view26) {
    // The count goes to ViewDataBinding before any field is set. Because the fields are final,
    // this constructor is the only place they can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutSalomImageview = aboutSalomImageview;
    this.activateBtnId = activateBtnId;
    this.alifSalom = alifSalom;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout6 = constraintLayout6;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.imageView16 = imageView16;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.layouts = layouts;
    this.linearLayout7 = linearLayout7;
    this.mainProgress = mainProgress;
    this.onlineWeb = onlineWeb;
    this.orderSalomBtn = orderSalomBtn;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.qrscanner = qrscanner;
    this.refresh = refresh;
    this.refreshlimitsalom = refreshlimitsalom;
    this.salomActiveLayout = salomActiveLayout;
    this.salomHide = salomHide;
    this.salomLayout = salomLayout;
    this.salomLogoGrey = salomLogoGrey;
    this.salomNotActiveLayout = salomNotActiveLayout;
    this.salomQuestion = salomQuestion;
    this.salomTitle = salomTitle;
    this.salomVideo = salomVideo;
    this.salomWeb = salomWeb;
    this.salombalance = salombalance;
    this.salomlogo = salomlogo;
    this.salomnumber = salomnumber;
    this.scrollableContent = scrollableContent;
    this.showMyPurchasesImageview = showMyPurchasesImageview;
    this.showPartnersSalom = showPartnersSalom;
    this.showsalom = showsalom;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView47 = textView47;
    this.textView48 = textView48;
    this.textView60 = textView60;
    this.textView87 = textView87;
    this.titleOfMyPurchases = titleOfMyPurchases;
    this.txtActivateDesc = txtActivateDesc;
    this.view13 = view13;
    this.view26 = view26;
  }

  /**
   * Inflates fragment_salom_fragment with no parent; the caller places the returned root itself.
   */
  @NonNull
  public static FragmentSalomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The generic type argument casts the result, so the binding the library creates for this
    // layout must be a subclass of this class. The component is null unless one was registered
    // with DataBindingUtil.setDefaultComponent.
    return ViewDataBinding.<FragmentSalomFragmentBinding>inflateInternal(inflater, R.layout.fragment_salom_fragment, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
