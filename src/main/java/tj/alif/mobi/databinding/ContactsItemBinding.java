/*
 * Holds typed handles to a contact item's add icon, image, name text and inner layout, and
 * inflates the contacts item layout into a binding. The three-argument inflate uses the default
 * binding component and delegates to the four-argument one, where ViewDataBinding inflates the
 * layout and creates the implementation. The constructor only stores views resolved by that
 * implementation.
 */
package tj.alif.mobi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tj.alif.mobi.R;

public abstract class ContactsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addContact;

  @NonNull
  public final ImageView contactImage;

  @NonNull
  public final TextView fio;

  @NonNull
  public final ConstraintLayout parentLayout;

  public ContactsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addContact, ImageView contactImage, TextView fio, ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addContact = addContact;
    this.contactImage = contactImage;
    this.fio = fio;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parameter may be null; then nothing is attached and the caller places the returned
    // root view itself.
    return ViewDataBinding.<ContactsItemBinding>inflateInternal(inflater, R.layout.contacts_item, root, attachToRoot, component);
  }
}
