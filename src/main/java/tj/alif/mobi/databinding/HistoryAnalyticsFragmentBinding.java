/*
 * Declares the typed holder for a history analytics layout with 38 view references. Among them are
 * an app bar, a hellocharts PieChartView, a RecyclerView, a Spinner, a ProgressBar, an empty-state
 * block, and many text, image and ConstraintLayout views. It declares no variables and no inflate
 * factory; the subclass constructor maps the views and passes them in. The fields are final, so
 * each points at the same view for the binding's whole life.
 */
package tj.alif.mobi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import lecho.lib.hellocharts.view.PieChartView;

public abstract class HistoryAnalyticsFragmentBinding extends ViewDataBinding {
  /**
   * A Material components AppBarLayout, typed as such so its own methods are reachable without a
   * cast.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView backToHistory;

  @NonNull
  public final TextView bonus;

  /**
   * The only widget here from a third-party library, hellocharts, rather than from the Android
   * framework or androidx.
   */
  @NonNull
  public final PieChartView chart;

  @NonNull
  public final ConstraintLayout dropdown;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView iconDown;

  @NonNull
  public final ImageView iconUp;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ConstraintLayout income;

  @NonNull
  public final TextView km;

  @NonNull
  public final ConstraintLayout layoutWithData;

  @NonNull
  public final ConstraintLayout payment;

  @NonNull
  public final TextView period;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout qr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * An android.widget.Spinner; this binding sets neither its adapter nor its selection.
   */
  @NonNull
  public final Spinner spinnerView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView123;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView45;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final ConstraintLayout transfer;

  @NonNull
  public final TextView txtEmpty;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view22;

  @NonNull
  public final TextView wallet;

  @NonNull
  public final ConstraintLayout withdrawal;

  /**
   * Parameters come in alphabetical order of field name, not layout order, and the subclass must
   * pass each view in this order. Many adjacent parameters share a type (TextView, ImageView,
   * ConstraintLayout), so a swapped argument compiles but binds the wrong view.
   */
  public HistoryAnalyticsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appbar, ImageView backToHistory, TextView bonus,
      PieChartView chart, ConstraintLayout dropdown, ImageView emptyIcon,
      ConstraintLayout emptyLayout, ImageView iconDown, ImageView iconUp, ImageView imageView18,
      ImageView imageView23, ConstraintLayout income, TextView km,
      ConstraintLayout layoutWithData, ConstraintLayout payment, TextView period,
      ProgressBar progress, ConstraintLayout qr, RecyclerView recyclerView, Spinner spinnerView,
      TextView textView12, TextView textView123, TextView textView20, TextView textView21,
      TextView textView40, TextView textView41, TextView textView42, TextView textView45,
      TextView textView46, TextView textView49, ConstraintLayout titleLayout, TextView titleTxt,
      TextView totalAmount, ConstraintLayout transfer, TextView txtEmpty, View view22,
      TextView wallet, ConstraintLayout withdrawal) {
    // The local field count is forwarded untouched; the subclass passes 0 because this layout
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.backToHistory = backToHistory;
    this.bonus = bonus;
    this.chart = chart;
    this.dropdown = dropdown;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.iconDown = iconDown;
    this.iconUp = iconUp;
    this.imageView18 = imageView18;
    this.imageView23 = imageView23;
    this.income = income;
    this.km = km;
    this.layoutWithData = layoutWithData;
    this.payment = payment;
    this.period = period;
    this.progress = progress;
    this.qr = qr;
    this.recyclerView = recyclerView;
    this.spinnerView = spinnerView;
    this.textView12 = textView12;
    this.textView123 = textView123;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.textView42 = textView42;
    this.textView45 = textView45;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.titleLayout = titleLayout;
    this.titleTxt = titleTxt;
    this.totalAmount = totalAmount;
    this.transfer = transfer;
    this.txtEmpty = txtEmpty;
    this.view22 = view22;
    this.wallet = wallet;
    this.withdrawal = withdrawal;
  }
}
