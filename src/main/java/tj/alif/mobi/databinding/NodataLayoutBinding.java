/*
 * Holds typed references to the no-data layout's title text, icon and root container, set once by
 * a subclass constructor. The news and notifications screen embeds it as an include and exposes it
 * through its notFoundLayout field.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class NodataLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageTitle;

  @NonNull
  public final ConstraintLayout noDataLayout;

  @NonNull
  public final ImageView searchIcon;

  public NodataLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageTitle, ConstraintLayout noDataLayout, ImageView searchIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageTitle = messageTitle;
    this.noDataLayout = noDataLayout;
    this.searchIcon = searchIcon;
  }
}
