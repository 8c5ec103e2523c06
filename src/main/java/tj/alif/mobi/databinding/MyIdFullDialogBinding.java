/*
 * Base type for the my_id_full_dialog binding, holding nine views as public final fields set from
 * the constructor. Among them are two LinearLayouts, a Button and two plain Views. The static
 * inflate methods and bind go through ViewDataBinding with the default component, and the library
 * picks the concrete binding for the layout id, so callers only see this abstract type.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of my_id_full_dialog. The layout declares no variables, so there is no setter.
 */
public abstract class MyIdFullDialogBinding extends ViewDataBinding {
  public final android.widget.LinearLayout close;

  public final android.widget.LinearLayout closeAlert;

  public final android.widget.TextView desc;

  public final android.widget.TextView description;

  public final android.view.View goToIdentification;

  public final android.widget.Button nextButton;

  public final android.widget.TextView remainderText;

  public final android.view.View skip;

  public final android.widget.TextView title;

  /**
   * The parameter order must match the order in which the subclass passes its mapped views. Each
   * view is stored unchanged.
   */
  public MyIdFullDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout close, android.widget.LinearLayout closeAlert, android.widget.TextView desc, android.widget.TextView description, android.view.View goToIdentification, android.widget.Button nextButton, android.widget.TextView remainderText, android.view.View skip, android.widget.TextView title) {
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

  public static MyIdFullDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MyIdFullDialogBinding>inflateInternal(inflater, R.layout.my_id_full_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to add the root to a
   * container.
   */
  public static MyIdFullDialogBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<MyIdFullDialogBinding>inflateInternal(inflater, R.layout.my_id_full_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated my_id_full_dialog. The cast assumes the library
   * returns this layout's binding.
   */
  public static MyIdFullDialogBinding bind(View view) {
    return ((MyIdFullDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.my_id_full_dialog));
  }
}
