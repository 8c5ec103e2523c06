/*
 * Exposes the views of one news list row and the News item it shows, set once by a subclass
 * constructor that resolves each view from the inflated layout. The inflate methods create the
 * row's view from news_list_item through ViewDataBinding.inflateInternal and cast the result to
 * this type. The concrete subclass supplies the logic that copies the News title into the title
 * view.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tj.alif.mobi.R;
import tj.alif.mobi.core.model.config.News;

public abstract class NewsListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView datetimePush;

  @NonNull
  public final ImageView imgDislike;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShapeableImageView newsImage;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  /**
   * The row's current item, written by the subclass's setNewsData; it is null until an item is
   * set.
   */
  @Bindable
  protected News mNewsData;

  public NewsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, ConstraintLayout bottomLayout, TextView dateTime, TextView datetimePush,
      ImageView imgDislike, ImageView imgLike, TextView message, ShapeableImageView newsImage,
      ConstraintLayout relativeLayout, TextView title, View view16, View view17, View view18) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowIcon = arrowIcon;
    this.bottomLayout = bottomLayout;
    this.dateTime = dateTime;
    this.datetimePush = datetimePush;
    this.imgDislike = imgDislike;
    this.imgLike = imgLike;
    this.message = message;
    this.newsImage = newsImage;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
  }

  @NonNull
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; root and attachToRoot act as in
    // LayoutInflater.inflate, so passing the parent with attachToRoot false gives the row layout
    // params from the parent without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for news_list_item being a subclass of
    // NewsListItemBinding.
    return (NewsListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.news_list_item, root, attachToRoot, component);
  }
}
