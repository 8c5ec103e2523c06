// Stand-in for ML Kit's barcode scanning (its detector is a native library or a Play services module that can't run
// here): a Robolectric shadow of BarcodeScanning.getClient whose scanner reads the QR code in a camera frame's
// luminance plane with ZXing, the app's own QR library. A frame with no QR code yields no barcode. Registered in
// robolectric.properties; DeviceCamera.show(..., true) hands such a frame to the app's analyzer.
package stub.device;

import android.media.Image;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = BarcodeScanning.class, isInAndroidSdk = false)
public class DeviceBarcodeScanning {
    @Implementation
    protected static BarcodeScanner getClient() {
        return (BarcodeScanner) Proxy.newProxyInstance(BarcodeScanner.class.getClassLoader(), new Class<?>[] {BarcodeScanner.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "process":
                        if (args.length == 1 && args[0] instanceof InputImage && ((InputImage) args[0]).getMediaImage() != null)
                            return Tasks.forResult(read(((InputImage) args[0]).getMediaImage()));
                        return Tasks.forException(new IllegalArgumentException("only camera frames are read here"));
                    case "getDetectorType": return 1; // TYPE_BARCODE_SCANNING
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "DeviceBarcodeScanning";
                    default: return null; // close, getOptionalFeatures
                }
            });
    }

    /** The QR code in the frame's luminance plane, as ML Kit's one barcode; none when ZXing finds no code. */
    static List<Barcode> read(Image image) {
        int w = image.getWidth(), h = image.getHeight(), stride = image.getPlanes()[0].getRowStride();
        ByteBuffer y = image.getPlanes()[0].getBuffer().duplicate();
        byte[] data = new byte[stride * h];
        y.rewind();
        y.get(data, 0, Math.min(data.length, y.remaining()));
        List<Barcode> found = new ArrayList<>();
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(data, stride, h, 0, 0, w, h, false)))).getText();
            found.add(new Barcode((BarcodeSource) Proxy.newProxyInstance(BarcodeSource.class.getClassLoader(),
                new Class<?>[] {BarcodeSource.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        case "getRawValue": case "getDisplayValue": return text;
                        case "getRawBytes": return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                        case "getFormat": return Barcode.FORMAT_QR_CODE;
                        case "getValueType": return Barcode.TYPE_TEXT;
                        default: return null;
                    }
                })));
        } catch (Exception none) {
            // no QR code in this frame
        }
        return found;
    }
}
