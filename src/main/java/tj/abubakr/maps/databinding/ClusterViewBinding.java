/*
 * Abstract base for the cluster_view binding that exposes the count TextView; the subclass looks
 * the view up and passes it to the constructor.
 */
package tj.abubakr.maps.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ClusterViewBinding extends ViewDataBinding {
  public final TextView clusterCount;

  public ClusterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clusterCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clusterCount = clusterCount;
  }
}
