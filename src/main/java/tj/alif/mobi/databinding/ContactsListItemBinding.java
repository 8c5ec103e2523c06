/*
 * Defines the contact list row binding: typed handles to its initial, invite, logo, name, phone,
 * photo and right-side views, plus the ContactModel the row shows. The constructor sets the view
 * fields once from views the implementation resolved. mContactsData starts null and is filled by
 * the implementing subclass's setter, whose executeBindings copies the model's name and phone into
 * the matching text views. The static inflate methods use the default binding component and have
 * ViewDataBinding inflate the contacts list item layout.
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

import de.hdodenhof.circleimageview.CircleImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.contact.ContactModel;

public abstract class ContactsListItemBinding extends ViewDataBinding {
  /**
   * Protected so the implementing subclass can write it in its setter and read it while binding;
   * it may be null.
   */
  protected ContactModel mContactsData;

  @NonNull
  public final TextView initial;

  @NonNull
  public final TextView invite;

  @NonNull
  public final ImageView mobiLogo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final ConstraintLayout rightLayout;

  public ContactsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView initial, TextView invite, ImageView mobiLogo, TextView name, TextView phone,
      CircleImageView photo, ConstraintLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initial = initial;
    this.invite = invite;
    this.mobiLogo = mobiLogo;
    this.name = name;
    this.phone = phone;
    this.photo = photo;
    this.rightLayout = rightLayout;
  }

  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactsListItemBinding>inflateInternal(inflater, R.layout.contacts_list_item, root, attachToRoot, component);
  }
}
