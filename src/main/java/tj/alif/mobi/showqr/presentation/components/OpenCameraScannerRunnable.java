/*
 * Defers a camera setup call. The constructor stores eleven references, and run passes them
 * unchanged, in constructor parameter order, to the static
 * OpenCameraScannerKt$OpenCameraScanner$2$1.configureCamera. No field is reassigned after
 * construction, so every call to run repeats the setup with the same state holders, camera
 * provider future, view binding, callback, lifecycle owner and context.
 */
package tj.alif.mobi.showqr.presentation.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.ListenableFuture;

import tj.alif.mobi.showqr.databinding.QrScannerFragmentBinding;

public final class OpenCameraScannerRunnable implements Runnable {
  public final Context context;
  public final MutableState loadingState;
  public final MutableState scanningState;
  public final MutableState errorState;
  public final MutableState resultState;
  public final MutableState torchState;
  public final MutableState zoomState;
  public final ListenableFuture cameraProviderFuture;
  public final QrScannerFragmentBinding binding;
  public final OpenCameraScannerKt$OpenCameraScanner$qrCodeScannerCallback$1 qrCodeScannerCallback;
  public final LifecycleOwner lifecycleOwner;

  /**
   * The parameter order differs from the order the fields are declared in. Keep it in step with
   * the argument order in run: several parameters share the MutableState type, so swapping two of
   * them would still compile but would route values to the wrong state.
   */
  public OpenCameraScannerRunnable(MutableState scanningState,
      ListenableFuture cameraProviderFuture, MutableState torchState, MutableState zoomState,
      QrScannerFragmentBinding binding,
      OpenCameraScannerKt$OpenCameraScanner$qrCodeScannerCallback$1 qrCodeScannerCallback,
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
    OpenCameraScannerKt$OpenCameraScanner$2$1
        .configureCamera(scanningState, cameraProviderFuture, torchState, zoomState, binding,
            qrCodeScannerCallback, errorState, lifecycleOwner, loadingState, resultState, context);
  }
}
