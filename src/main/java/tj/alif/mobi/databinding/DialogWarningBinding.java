package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the warning dialog's views. Every field is final and assigned once in
 * the constructor, so a binding never points at a different view later.
 */
public abstract class DialogWarningBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout linearDialogAdd;

  @NonNull
  public final TextView tvDesk;

  @NonNull
  public final TextView tvTitle;

  /**
   * The view arguments must be passed in this order, because the subclass fills them positionally
   * from its bindings array.
   */
  public DialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAccept, ImageButton ibClose, ImageView ivIcon, ConstraintLayout linearDialogAdd,
      TextView tvDesk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.ibClose = ibClose;
    this.ivIcon = ivIcon;
    this.linearDialogAdd = linearDialogAdd;
    this.tvDesk = tvDesk;
    this.tvTitle = tvTitle;
  }
}
