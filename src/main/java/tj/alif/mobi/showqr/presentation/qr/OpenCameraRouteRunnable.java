/*
 * Defers a camera setup call. The constructor stores eleven references, and run passes them
 * unchanged, in constructor parameter order, to the static
 * QrScannerRoute$OpenCamera$1$1.startCameraSetup. The fields are final, so repeated calls to run
 * reuse the same state holders, camera provider future, binding, callback, lifecycle owner and
 * context.
 */
package tj.alif.mobi.showqr.presentation.qr;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import tj.alif.mobi.showqr.databinding.QrScannerFragmentBinding;

public final class OpenCameraRouteRunnable implements Runnable {
  public final Context context;
  public final MutableState loadingState;
  public final MutableState scanningState;
  public final MutableState errorState;
  public final MutableState resultState;
  public final MutableState torchState;
  public final MutableState zoomState;
  public final ListenableFuture cameraProviderFuture;
  public final QrScannerFragmentBinding binding;
  public final QrScannerRoute$OpenCamera$qrCodeScannerCallback$1 qrCodeScannerCallback;
  public final LifecycleOwner lifecycleOwner;

  /**
   * The parameters are not in field declaration order but match the argument order in run. Because
   * seven of them are untyped MutableState, a swapped pair would compile silently, so reorder both
   * places together.
   */
  public OpenCameraRouteRunnable(MutableState scanningState,
      ListenableFuture cameraProviderFuture, MutableState torchState, MutableState zoomState,
      QrScannerFragmentBinding binding,
      QrScannerRoute$OpenCamera$qrCodeScannerCallback$1 qrCodeScannerCallback,
      MutableState errorState, LifecycleOwner lifecycleOwner, MutableState loadingState,
      MutableState resultState, Context context) {

    this.scanningState = scanningState;
    this.cameraProviderFuture = cameraProviderFuture;
    this.torchState = torchState;
    this.zoomState = zoomState;
    this.binding = binding;
    this.qrCodeScannerCallback = qrCodeScannerCallback;
    this.errorState = errorState;
    this.lifecycleOwner = lifecycleOwner;
    this.loadingState = loadingState;
    this.resultState = resultState;
    this.context = context;
  }

  @Override
  public final void run() {
    QrScannerRoute$OpenCamera$1$1.startCameraSetup(scanningState, cameraProviderFuture, torchState,
        zoomState, binding, qrCodeScannerCallback, errorState, lifecycleOwner, loadingState,
        resultState, context);
  }
}
