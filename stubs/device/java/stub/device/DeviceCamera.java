// Stand-in for the device's camera (CameraX over camera2, which Robolectric has no camera for): the
// camera provider is ready at once, binding use cases opens no camera, and an ImageAnalysis keeps the
// analyzer the app gives it. A test points the camera at a picture with DeviceCamera.show(...): the
// latest analyzer gets it as one camera frame (its luminance plane) on the executor the app gave.
// The shadows are registered in src/test/resources/robolectric.properties.
package stub.device;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

public final class DeviceCamera {
    private static volatile Executor executor;
    private static volatile ImageAnalysis.Analyzer analyzer;

    /**
     * Shows the camera a grey picture (one byte a pixel, rows one after another) as one frame;
     * false when no analyzer is set.
     */
    public static boolean show(int width, int height, byte[] luminance) {
        Executor e = executor;
        ImageAnalysis.Analyzer a = analyzer;
        if (e == null || a == null) return false;
        try {
            e.execute(() -> a.analyze(new Frame(width, height, luminance)));
        } catch (java.util.concurrent.RejectedExecutionException closed) {
            return false; // the screen that set this analyzer has closed its executor; a new one is not set yet
        }
        return true;
    }

    private static final class Frame implements ImageProxy {
        private final int width, height;
        private final ByteBuffer buffer;
        private Rect crop;

        Frame(int width, int height, byte[] luminance) {
            this.width = width;
            this.height = height;
            this.buffer = ByteBuffer.wrap(luminance);
            this.crop = new Rect(0, 0, width, height);
        }

        @Override public void close() { }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return ImageFormat.YUV_420_888; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        @Override public ImageInfo getImageInfo() { return null; }
        @Override public Image getImage() { return null; }

        @Override public PlaneProxy[] getPlanes() {
            return new PlaneProxy[] {new PlaneProxy() {
                @Override public int getRowStride() { return width; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            }};
        }
    }

    @Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion", isInAndroidSdk = false)
    public static class ShadowProviderCompanion {
        @Implementation
        protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
            return Futures.immediateFuture(ReflectionHelpers.getStaticField(ProcessCameraProvider.class, "sAppInstance"));
        }
    }

    @Implements(value = ProcessCameraProvider.class, isInAndroidSdk = false)
    public static class ShadowProvider {
        @Implementation
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
            return null;
        }

        @Implementation
        protected void unbindAll() { }
    }

    @Implements(value = ImageAnalysis.class, isInAndroidSdk = false)
    public static class ShadowImageAnalysis {
        @Implementation
        protected void setAnalyzer(Executor e, ImageAnalysis.Analyzer a) {
            executor = e;
            analyzer = a;
        }
    }
}
