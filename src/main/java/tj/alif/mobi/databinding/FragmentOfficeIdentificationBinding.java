/*
 * Declares the shared view fields of the office identification screen and the entry points that
 * inflate its layout through the data binding library. inflateInternal builds the concrete binding
 * for the layout, and that binding's constructor fills these fields. The included toolbar is
 * exposed as its own nested binding rather than as a plain view.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import tj.alif.mobi.R;

/**
 * Abstract: a subclass constructor supplies every field, and the super call registers the root and
 * the number of observed local fields with ViewDataBinding.
 */
public abstract class FragmentOfficeIdentificationBinding extends ViewDataBinding {
  public final CommonToolbarBinding commonToolbar;

  public final ImageView dash1;

  public final ImageView dash12;

  public final ImageView dash2;

  public final ImageView dash3;

  public final ImageView dash4;

  public final ImageView dash5;

  public final Button merchantLocationsMapsTv;

  public final FragmentContainerView supportServiceFragment;

  public final TextView textView33;

  public final TextView textView45;

  public final TextView textView49;

  public final TextView textView55;

  public final TextView textView58;

  public final TextView textView59;

  public final TextView textView599;

  public final TextView textView61;

  public final TextView textView62;

  /**
   * Subclasses must pass views in this exact parameter order; several arguments share a type, so a
   * swap would still compile but bind the wrong view.
   */
  public FragmentOfficeIdentificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonToolbarBinding commonToolbar, ImageView dash1, ImageView dash12,
      ImageView dash2, ImageView dash3, ImageView dash4, ImageView dash5,
      Button merchantLocationsMapsTv, FragmentContainerView supportServiceFragment,
      TextView textView33, TextView textView45, TextView textView49, TextView textView55,
      TextView textView58, TextView textView59, TextView textView599, TextView textView61,
      TextView textView62) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonToolbar = commonToolbar;
    this.dash1 = dash1;
    this.dash12 = dash12;
    this.dash2 = dash2;
    this.dash3 = dash3;
    this.dash4 = dash4;
    this.dash5 = dash5;
    this.merchantLocationsMapsTv = merchantLocationsMapsTv;
    this.supportServiceFragment = supportServiceFragment;
    this.textView33 = textView33;
    this.textView45 = textView45;
    this.textView49 = textView49;
    this.textView55 = textView55;
    this.textView58 = textView58;
    this.textView59 = textView59;
    this.textView599 = textView599;
    this.textView61 = textView61;
    this.textView62 = textView62;
  }

  public static FragmentOfficeIdentificationBinding inflate(LayoutInflater inflater) {
    // Uses the process-wide default component, that is, whatever
    // DataBindingUtil.setDefaultComponent last installed, if anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficeIdentificationBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with a null parent and no attachment, so callers add the returned root to a
    // container themselves.
    return ViewDataBinding.<FragmentOfficeIdentificationBinding>inflateInternal(inflater, R.layout.fragment_office_identification, null, false, component);
  }
}
