// Stand-in for the device's camera (CameraX over camera2, which Robolectric has no camera for): the
// camera provider is ready at once, binding use cases opens no camera, and an ImageAnalysis keeps the
// analyzer the app gives it. A test points the camera at a picture with DeviceCamera.show(...): the
// latest analyzer gets it as one camera frame (its luminance plane) on the executor the app gave.
// A photo (ImageCapture.takePicture) is the picture the test gave DeviceCamera.photo(...), as one JPEG frame.
// DeviceCamera.showText(...) points it at a printed line (DeviceTextRecognition's dot-matrix face), handed on as a
// frame that also carries its media image, as a camera2 frame does.
// The shadows are registered in src/test/resources/robolectric.properties.
package stub.device;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.UseCaseGroup;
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
    private static volatile byte[] photo;
    private static final java.util.concurrent.atomic.AtomicInteger done = new java.util.concurrent.atomic.AtomicInteger();

    /** How many frames the app's analyzers are done with (closed), as a camera counts the buffers it gets back. */
    public static int framesDone() { return done.get(); }

    /** The picture the camera takes its next photos of (JPEG bytes). */
    public static void photo(byte[] jpeg) { photo = jpeg; }

    /**
     * Shows the camera a grey picture (one byte a pixel, rows one after another) as one frame;
     * false when no analyzer is set.
     */
    public static boolean show(int width, int height, byte[] luminance) {
        return show(width, height, luminance, false);
    }

    /** The same, as a camera2 frame that also carries its media image (what ML Kit's analyzers read) when [camera2]. */
    public static boolean show(int width, int height, byte[] luminance, boolean camera2) {
        return show(new Frame(width, height, luminance, camera2));
    }

    /**
     * Shows the camera lines (split at '\n') of digits, capital letters, '<' and spaces printed black on white in the
     * dot-matrix face, 4 pixels a dot, each line in a band of 11 dots.
     */
    public static boolean showText(String text) {
        String[] lines = text.split("\n");
        int longest = 0;
        for (String line : lines) longest = Math.max(longest, line.length());
        int dot = 4, width = (longest * 6 + 4) * dot, height = 11 * dot * lines.length;
        byte[] grey = new byte[width * height];
        java.util.Arrays.fill(grey, (byte) 255);
        for (int l = 0; l < lines.length; l++) {
            String line = lines[l];
            for (int i = 0; i < line.length(); i++) {
                if (line.charAt(i) == ' ') continue;
                for (int r = 0; r < 7; r++) for (int c = 0; c < 5; c++) {
                    if (!DeviceTextRecognition.dot(line.charAt(i), r, c)) continue;
                    for (int y = 0; y < dot; y++) for (int x = 0; x < dot; x++)
                        grey[((11 * l + 2 + r) * dot + y) * width + (2 + i * 6 + c) * dot + x] = 0;
                }
            }
        }
        return show(new Frame(width, height, grey, true));
    }

    private static boolean show(Frame frame) {
        Executor e = executor;
        ImageAnalysis.Analyzer a = analyzer;
        if (e == null || a == null) return false;
        try {
            e.execute(() -> a.analyze(frame));
        } catch (java.util.concurrent.RejectedExecutionException closed) {
            return false; // the screen that set this analyzer has closed its executor; a new one is not set yet
        }
        return true;
    }

    private static final class Frame implements ImageProxy {
        private final int width, height;
        private final ByteBuffer buffer;
        private final int format;
        private Rect crop;
        private final Image image;

        Frame(int width, int height, byte[] luminance, boolean withImage) {
            this(width, height, luminance, ImageFormat.YUV_420_888, withImage);
        }

        Frame(int width, int height, byte[] data, int format, boolean withImage) {
            this.width = width;
            this.height = height;
            this.buffer = ByteBuffer.wrap(data);
            this.format = format;
            this.crop = new Rect(0, 0, width, height);
            this.image = withImage ? new MediaImage() : null;
        }

        /** The frame as camera2's YUV_420_888 image: its luminance plane and two flat chroma planes. */
        private final class MediaImage extends Image {
            private final Plane[] planes = {plane(width, buffer), plane(width / 2, grey(width / 2 * (height / 2))),
                plane(width / 2, grey(width / 2 * (height / 2)))};
            @Override public int getFormat() { return ImageFormat.YUV_420_888; }
            @Override public int getWidth() { return width; }
            @Override public int getHeight() { return height; }
            @Override public long getTimestamp() { return 0; }
            @Override public int getTransform() { return 0; }
            @Override public int getScalingMode() { return 0; }
            @Override public Plane[] getPlanes() { return planes; }
            @Override public void close() { }
        }

        private static ByteBuffer grey(int size) {
            byte[] b = new byte[size];
            java.util.Arrays.fill(b, (byte) 128);
            return ByteBuffer.wrap(b);
        }

        private static Image.Plane plane(int rowStride, ByteBuffer data) {
            return new Image.Plane() {
                @Override public int getRowStride() { return rowStride; }
                @Override public int getPixelStride() { return 1; }
                @Override public ByteBuffer getBuffer() { return data; }
            };
        }

        @Override public void close() { done.incrementAndGet(); }
        @Override public Rect getCropRect() { return crop; }
        @Override public void setCropRect(Rect rect) { crop = rect; }
        @Override public int getFormat() { return format; }
        @Override public int getHeight() { return height; }
        @Override public int getWidth() { return width; }
        // an upright frame (rotation 0), taken at time 0
        @Override public ImageInfo getImageInfo() {
            return (ImageInfo) java.lang.reflect.Proxy.newProxyInstance(ImageInfo.class.getClassLoader(), new Class<?>[] {ImageInfo.class},
                (p, m, a) -> m.getReturnType() == int.class ? (Object) 0 : m.getReturnType() == long.class ? (Object) 0L : null);
        }
        // a photo (JPEG) is one plane of its bytes
        @Override public Image getImage() { return image; }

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
        protected Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCaseGroup group) {
            return null;
        }

        @Implementation
        protected boolean hasCamera(CameraSelector selector) { return true; }

        @Implementation
        protected void unbind(UseCase... useCases) { }

        @Implementation
        protected void unbindAll() { }
    }

    @Implements(value = ImageCapture.class, isInAndroidSdk = false)
    public static class ShadowImageCapture {
        /** Takes a photo of the picture DeviceCamera.photo(...) gave; with none, the capture fails. */
        @Implementation
        protected void takePicture(Executor e, ImageCapture.OnImageCapturedCallback callback) {
            byte[] jpeg = photo;
            if (jpeg == null) {
                e.execute(() -> callback.onError(new ImageCaptureException(ImageCapture.ERROR_CAPTURE_FAILED, "No picture before the camera", null)));
                return;
            }
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, size);
            e.execute(() -> callback.onCaptureSuccess(new Frame(size.outWidth, size.outHeight, jpeg, ImageFormat.JPEG, false)));
        }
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
