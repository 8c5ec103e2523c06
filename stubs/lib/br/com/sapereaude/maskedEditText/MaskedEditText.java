// Stand-in for br.com.sapereaude:maskededittext's MaskedEditText (served by no registry here): an EditText
// that keeps what is typed laid out in its mask, e.g. "#### #### #### ####" for a card number, and
// hands back the typed characters alone as the raw text. With no mask it acts as a plain EditText.
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText implements TextWatcher {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private String mask;
    private char charRepresentation = '#';
    private String allowedChars;
    private String deniedChars;
    private boolean keepHint;
    private boolean editing;

    public MaskedEditText(Context context) {
        this(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            mask = attrs.getAttributeValue(APP_NS, "mask");
            String rep = attrs.getAttributeValue(APP_NS, "char_representation");
            if (rep != null && !rep.isEmpty()) charRepresentation = rep.charAt(0);
            allowedChars = attrs.getAttributeValue(APP_NS, "allowed_chars");
            deniedChars = attrs.getAttributeValue(APP_NS, "denied_chars");
            keepHint = attrs.getAttributeBooleanValue(APP_NS, "keep_hint", false);
        }
        addTextChangedListener(this);
        applyMask();
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
        applyMask();
    }

    public char getCharRepresentation() {
        return charRepresentation;
    }

    public void setCharRepresentation(char charRepresentation) {
        this.charRepresentation = charRepresentation;
        applyMask();
    }

    public void setAllowedChars(String allowedChars) {
        this.allowedChars = allowedChars;
        applyMask();
    }

    public void setDeniedChars(String deniedChars) {
        this.deniedChars = deniedChars;
        applyMask();
    }

    public void setKeepHint(boolean keepHint) {
        this.keepHint = keepHint;
        applyMask();
    }

    /** The typed characters without the mask's own characters, e.g. "4444333322221111". */
    public String getRawText() {
        Editable text = getText();
        String s = text == null ? "" : text.toString();
        return mask == null ? s : extractRaw(s);
    }

    private boolean isAllowed(char c) {
        if (deniedChars != null && deniedChars.indexOf(c) >= 0) return false;
        if (allowedChars != null) return allowedChars.indexOf(c) >= 0;
        return Character.isLetterOrDigit(c);
    }

    private int slots() {
        int n = 0;
        for (int i = 0; i < mask.length(); i++) if (mask.charAt(i) == charRepresentation) n++;
        return n;
    }

    private String extractRaw(String text) {
        StringBuilder raw = new StringBuilder();
        int max = slots();
        for (int i = 0; i < text.length() && raw.length() < max; i++) {
            char c = text.charAt(i);
            boolean literalHere = i < mask.length() && mask.charAt(i) != charRepresentation && mask.charAt(i) == c;
            if (!literalHere && isAllowed(c)) raw.append(c);
        }
        return raw.toString();
    }

    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            if (m == charRepresentation) {
                if (r < raw.length()) out.append(raw.charAt(r++));
                else if (keepHint && getHint() != null && i < getHint().length()) out.append(getHint().charAt(i));
                else break;
            } else {
                if (r < raw.length() || keepHint) out.append(m);
                else break;
            }
        }
        return out.toString();
    }

    private void applyMask() {
        if (mask == null) return;
        setFilters(new InputFilter[] { new InputFilter.LengthFilter(mask.length()) });
        afterTextChanged(getText());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing || mask == null || s == null) return;
        String current = s.toString();
        String formatted = format(extractRaw(current));
        if (formatted.equals(current)) return;
        editing = true;
        s.replace(0, s.length(), formatted);
        int end = Math.min(formatted.length(), s.length());
        if (hasFocus() || getSelectionEnd() > end) setSelection(end);
        editing = false;
    }
}
