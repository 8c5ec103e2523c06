/*
 * Declares the single FrameLayout reference, fcvJivo, for the chat screen layout. Both inflate
 * methods create the layout without a parent and never attach it, and the shorter one supplies the
 * default binding component.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class JivoChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fcvJivo;

  public JivoChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fcvJivo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvJivo = fcvJivo;
  }

  @NonNull
  public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JivoChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // parent is null and attachToParent is fixed at false, so the returned root is always detached
    // and the caller must place it.
    return ViewDataBinding.<JivoChatFragmentBinding>inflateInternal(inflater, R.layout.jivo_chat_fragment, null, false, component);
  }
}
