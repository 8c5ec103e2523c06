/*
 * Gives typed access to the progress_dialog views: a description TextView, a ProgressBar and a
 * success ImageView handed in by the Impl constructor. Its three static methods inflate or bind
 * that layout through ViewDataBinding, always with DataBindingUtil.getDefaultComponent().
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

/**
 * Views of progress_dialog. The layout declares no variables, so there is no setter.
 */
public abstract class ProgressDialogBinding extends ViewDataBinding {
  public final android.widget.TextView description;

  public final android.widget.ProgressBar progressBar;

  public final android.widget.ImageView successImg;

  /**
   * Parameter order is description, progressBar, successImg, matching slots 1 to 3 in the Impl.
   */
  public ProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.ProgressBar progressBar, android.widget.ImageView successImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.progressBar = progressBar;
    this.successImg = successImg;
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout params.
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressDialogBinding inflate(LayoutInflater inflater) {
    return ViewDataBinding.<ProgressDialogBinding>inflateInternal(inflater, R.layout.progress_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ProgressDialogBinding bind(View view) {
    // The layout id selects the binding class built for view before the cast.
    return ((ProgressDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.progress_dialog));
  }
}
