// Stand-in for ML Kit's on-device text recognition (its model is a native library that can't run here): a
// Robolectric shadow of TextRecognition.getClient whose recognizer reads the lines of a camera frame printed in a
// 5x7 dot-matrix face (digits and spaces, as embossed on a card, or capital letters and '<', as in a passport's
// machine-readable zone; DeviceCamera.showText prints such a line). Each
// dark run of rows is one line; its height gives the dot size, each cell of 6 dots one character, and a cell is
// read dot by dot against the face. A frame with no such line yields no text. Registered in robolectric.properties,
// with ShadowInitProvider: ML Kit's init provider sets up its context once a process, and each Robolectric test makes
// a new application in the same JVM, so the provider initialises only where that is still needed.
package stub.device;

import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = TextRecognition.class, isInAndroidSdk = false)
public class DeviceTextRecognition {
    /** The face: each digit as 7 rows of 5 dots ('#' dark). */
    static final String[] DIGITS = {
        " ### #   ##  ### # ###  ##   # ### ",
        "  #   ##    #    #    #    #   ### ",
        " ### #   #    #   #   #   #   #####",
        "#####   #   #     #     ##   # ### ",
        "   #   ##  # # #  # #####   #    # ",
        "######    ####     #    ##   # ### ",
        "  ##  #   #    #### #   ##   # ### ",
        "#####    #   #   #   #    #    #   ",
        " ### #   ##   # ### #   ##   # ### ",
        " ### #   ##   # ####    #   #  ##  "};

    /** The capital letters A to Z, then '<' (the filler of a document's machine-readable zone), in the same face. */
    static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ<";
    static final String[] LETTER_DOTS = {
        " ### #   ##   #######   ##   ##   #",
        "#### #   ##   ##### #   ##   ##### ",
        " ### #   ##    #    #    #   # ### ",
        "#### #   ##   ##   ##   ##   ##### ",
        "######    #    #### #    #    #####",
        "######    #    #### #    #    #    ",
        " ### #   ##    # ####   ##   # ####",
        "#   ##   ##   #######   ##   ##   #",
        " ###   #    #    #    #    #   ### ",
        "  ###   #    #    #    # #  #  ##  ",
        "#   ##  # # #  ##   # #  #  # #   #",
        "#    #    #    #    #    #    #####",
        "#   ### ### # ## # ##   ##   ##   #",
        "#   ##   ###  ## # ##  ###   ##   #",
        " ### #   ##   ##   ##   ##   # ### ",
        "#### #   ##   ##### #    #    #    ",
        " ### #   ##   ##   ## # ##  #  ## #",
        "#### #   ##   ##### # #  #  # #   #",
        " #####    #     ###     #    ##### ",
        "#####  #    #    #    #    #    #  ",
        "#   ##   ##   ##   ##   ##   # ### ",
        "#   ##   ##   ##   ##   # # #   #  ",
        "#   ##   ##   ## # ## # ## # # # # ",
        "#   ##   # # #   #   # # #   ##   #",
        "#   ##   # # #   #    #    #    #  ",
        "#####    #   #   #   #   #    #####",
        "   #   #   #   #     #     #     # "};

    static boolean dot(char ch, int row, int col) {
        String face = ch >= '0' && ch <= '9' ? DIGITS[ch - '0'] : LETTER_DOTS[LETTERS.indexOf(ch)];
        return face.charAt(row * 5 + col) == '#';
    }

    @Implementation
    protected static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        return (TextRecognizer) Proxy.newProxyInstance(TextRecognizer.class.getClassLoader(), new Class<?>[] {TextRecognizer.class},
            (proxy, method, args) -> {
                switch (method.getName()) {
                    case "process":
                        if (args.length == 1 && args[0] instanceof InputImage && ((InputImage) args[0]).getMediaImage() != null)
                            return Tasks.forResult(read(((InputImage) args[0]).getMediaImage()));
                        return Tasks.forException(new IllegalArgumentException("only camera frames are read here"));
                    case "getDetectorType": return 4; // TYPE_TEXT_RECOGNITION
                    case "hashCode": return System.identityHashCode(proxy);
                    case "equals": return proxy == args[0];
                    case "toString": return "DeviceTextRecognition";
                    default: return null; // close, getOptionalFeatures
                }
            });
    }

    /** The lines of dot-matrix text in the frame's luminance plane. */
    static Text read(Image image) {
        int w = image.getWidth(), h = image.getHeight(), stride = image.getPlanes()[0].getRowStride();
        ByteBuffer y = image.getPlanes()[0].getBuffer();
        boolean[][] dark = new boolean[h][w];
        for (int r = 0; r < h; r++) for (int c = 0; c < w; c++) dark[r][c] = (y.get(r * stride + c) & 0xff) < 128;
        List<Text.TextBlock> blocks = new ArrayList<>();
        StringBuilder all = new StringBuilder();
        for (int top = 0; top < h; top++) {
            if (!any(dark, top, 0, w)) continue;
            int bottom = top;
            while (bottom + 1 < h && any(dark, bottom + 1, 0, w)) bottom++;
            String line = readLine(dark, top, bottom, w);
            if (line != null) {
                Rect box = new Rect(0, top, w, bottom + 1);
                // one line of one element, as ML Kit gives a line of text with no gaps
                List<Text.Element> elements = new ArrayList<>();
                elements.add(new Text.Element(line, box, new ArrayList<>(), "und", null, 1f, 0f, new ArrayList<>()));
                List<Text.Line> lines = new ArrayList<>();
                lines.add(new Text.Line(line, box, new ArrayList<>(), "und", null, elements, 1f, 0f));
                blocks.add(new Text.TextBlock(line, box, new ArrayList<>(), "und", null, lines));
                all.append(all.length() == 0 ? "" : "\n").append(line);
            }
            top = bottom;
        }
        return new Text(all.toString(), blocks);
    }

    private static boolean any(boolean[][] dark, int row, int from, int to) {
        for (int c = from; c < to; c++) if (dark[row][c]) return true;
        return false;
    }

    /** One line (rows top..bottom): the dot size from its height, then 6-dot cells from its first dark column. */
    private static String readLine(boolean[][] dark, int top, int bottom, int w) {
        int size = (bottom - top + 1) / 7;
        if (size < 1 || (bottom - top + 1) % 7 != 0) return null;
        int left = w, right = -1;
        for (int r = top; r <= bottom; r++) for (int c = 0; c < w; c++) if (dark[r][c]) { left = Math.min(left, c); right = Math.max(right, c); }
        StringBuilder out = new StringBuilder();
        for (int x = left; x <= right; x += 6 * size) {
            char found = ' ';
            boolean blank = true;
            for (int r = 0; r < 7 && blank; r++) for (int c = 0; c < 5; c++) if (at(dark, top, x, size, r, c)) blank = false;
            if (!blank) {
                found = 0;
                for (char d : ("0123456789" + LETTERS).toCharArray()) {
                    if (found != 0) break;
                    boolean same = true;
                    for (int r = 0; r < 7 && same; r++) for (int c = 0; c < 5 && same; c++) same = dot(d, r, c) == at(dark, top, x, size, r, c);
                    if (same) found = d;
                }
                if (found == 0) return null; // a mark that is no digit: not a line of this face
            }
            out.append(found);
        }
        return out.toString().trim();
    }

    private static boolean at(boolean[][] dark, int top, int left, int size, int row, int col) {
        int r = top + row * size + size / 2, c = left + col * size + size / 2;
        return c < dark[0].length && dark[r][c];
    }

    @Implements(value = com.google.mlkit.common.internal.MlKitInitProvider.class, isInAndroidSdk = false)
    public static class ShadowInitProvider {
        @RealObject private com.google.mlkit.common.internal.MlKitInitProvider provider;

        @Implementation
        protected boolean onCreate() {
            if (provider.getContext() != null) com.google.mlkit.common.sdkinternal.MlKitContext.initializeIfNeeded(provider.getContext());
            return false;
        }
    }
}
