/*
 * Declares typed references to two views of the visa-docs item, clParent and title, each assigned
 * once by the constructor that a concrete subclass calls with the views it has found.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVisaDocsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView title;

  public ItemVisaDocsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.title = title;
  }
}
