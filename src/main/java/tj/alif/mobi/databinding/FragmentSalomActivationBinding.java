/*
 * Holds eight views of the Salom activation layout as non-null final fields, assigned once in the
 * constructor from views a subclass has located. Unlike the reset-PIN holder, it declares no
 * inflate method, so creating an instance goes through a subclass constructor or the data binding
 * library.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentSalomActivationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backtosalom;

  @NonNull
  public final ConstraintLayout contentTransfer;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ScrollView nestedScrolview;

  @NonNull
  public final WebView salomOffer;

  @NonNull
  public final Button sendBtnId;

  @NonNull
  public final Toolbar toolbarSalom;

  /**
   * The subclass passes the layout root as contentTransfer, so that field is the top-level
   * ConstraintLayout.
   */
  public FragmentSalomActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView backtosalom,
      ConstraintLayout contentTransfer, LinearLayout linearLayout6, ScrollView nestedScrolview,
      WebView salomOffer, Button sendBtnId, Toolbar toolbarSalom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backtosalom = backtosalom;
    this.contentTransfer = contentTransfer;
    this.linearLayout6 = linearLayout6;
    this.nestedScrolview = nestedScrolview;
    this.salomOffer = salomOffer;
    this.sendBtnId = sendBtnId;
    this.toolbarSalom = toolbarSalom;
  }
}
