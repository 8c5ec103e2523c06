/*
 * Holds nine views of the identification_remainder_popup layout and offers three static factories,
 * each calling ViewDataBinding directly with DataBindingUtil.getDefaultComponent. None of the
 * factories accept a caller's component, and none carry nullness annotations.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of identification_remainder_popup. The layout declares no variables, so there is no setter.
 */
public abstract class IdentificationRemainderPopupBinding extends ViewDataBinding {
  public final android.widget.LinearLayout close;

  public final android.widget.LinearLayout closeAlert;

  public final android.widget.TextView desc;

  public final android.widget.TextView description;

  /**
   * goToIdentification and skip are typed only as View, so any widget with those ids passes the
   * subclass cast.
   */
  public final android.view.View goToIdentification;

  /**
   * The only field typed as Button, and the subclass casts slot 6 to it.
   */
  public final android.widget.Button nextButton;

  public final android.widget.TextView remainderText;

  public final android.view.View skip;

  public final android.widget.TextView title;

  /**
   * Arguments follow field order, matching slots 1 to 9 in the subclass.
   */
  public IdentificationRemainderPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout close, android.widget.LinearLayout closeAlert, android.widget.TextView desc, android.widget.TextView description, android.view.View goToIdentification, android.widget.Button nextButton, android.widget.TextView remainderText, android.view.View skip, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.closeAlert = closeAlert;
    this.desc = desc;
    this.description = description;
    this.goToIdentification = goToIdentification;
    this.nextButton = nextButton;
    this.remainderText = remainderText;
    this.skip = skip;
    this.title = title;
  }

  /**
   * A root, when given, supplies layout params, and attachToRoot decides whether the view is added
   * to it.
   */
  public static IdentificationRemainderPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IdentificationRemainderPopupBinding>inflateInternal(inflater, R.layout.identification_remainder_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach.
   */
  public static IdentificationRemainderPopupBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<IdentificationRemainderPopupBinding>inflateInternal(inflater, R.layout.identification_remainder_popup, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from identification_remainder_popup.
   */
  public static IdentificationRemainderPopupBinding bind(View view) {
    return ((IdentificationRemainderPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.identification_remainder_popup));
  }
}
