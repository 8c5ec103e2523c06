/*
 * Binds the online chat fragment's views without a separate Impl class. The single inflate method
 * inflates R.layout.fragment_online_chat detached and has mapBindings gather seven slots using the
 * static id map. The private constructor then casts slots 1 to 6 into fields. Every override
 * either does nothing or returns false, so there is no dirty state and the constructor schedules
 * no binding pass.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import tj.alif.mobi.R;

/**
 * Views of fragment_online_chat (help/OnlineChatFragment): the included app bar, the message list
 * with its paging spinner, the message field and its two buttons. Nothing in it is data-bound.
 */
public class FragmentOnlineChatBinding extends ViewDataBinding {
  /**
   * Keys are view ids; values are the slot each view takes in the array mapBindings returns.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.common_appbar, 1);
    sViewsWithIds.put(R.id.progress_bar, 2);
    sViewsWithIds.put(R.id.message_list_recycler, 3);
    sViewsWithIds.put(R.id.btn_send_image, 4);
    sViewsWithIds.put(R.id.txt_message, 5);
    sViewsWithIds.put(R.id.btn_send_message, 6);
  }

  /**
   * Declared as a plain View, so code needs a cast to use it as any particular view type.
   */
  @NonNull public final View commonAppbar;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView messageListRecycler;
  @NonNull public final ImageView btnSendImage;
  @NonNull public final EditText txtMessage;
  @NonNull public final ImageView btnSendMessage;

  private FragmentOnlineChatBinding(@Nullable DataBindingComponent component, @NonNull View root, Object[] bindings) {
    super(component, root, 0);
    commonAppbar = (View) bindings[1];
    progressBar = (ProgressBar) bindings[2];
    messageListRecycler = (RecyclerView) bindings[3];
    btnSendImage = (ImageView) bindings[4];
    txtMessage = (EditText) bindings[5];
    btnSendMessage = (ImageView) bindings[6];
    // The tag is cleared first, then setRootTag stores this binding on root.
    root.setTag(null);
    setRootTag(root);
  }

  @NonNull
  public static FragmentOnlineChatBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.fragment_online_chat, null, false);
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // Seven slots cover the highest mapped index, 6, plus one.
    return new FragmentOnlineChatBinding(component, root, mapBindings(component, root, 7, null, sViewsWithIds));
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) { return false; }

  @Override
  protected void executeBindings() { }

  @Override
  public void invalidateAll() { }

  /**
   * Always false, since nothing marks this binding dirty.
   */
  @Override
  public boolean hasPendingBindings() { return false; }
}
