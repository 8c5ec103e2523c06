/*
 * MRZ layouts, each with a line count, a line length and a code string; for example, TD1 is 3
 * lines of 30 characters.
 */
package uz.myid.android.sdk;

public enum MrzFormat {
    TD1(3, 30, ""),
    TD2(2, 36, ""),
    TD3(2, 44, ""),
    /**
     * Has the same 2 lines of 44 as TD3, and MRVB and FRENCH_ID match TD2's 2 lines of 36, so size
     * alone cannot tell these apart.
     */
    MRVA(2, 44, "V"),
    MRVB(2, 36, "V"),
    FRENCH_ID(2, 36, "IDFRA");

    public final int lineCount;
    public final int lineLength;
    public final String optionalCode;

    private MrzFormat(int lineCount, int lineLength, String optionalCode) {
        this.lineCount = lineCount;
        this.lineLength = lineLength;
        this.optionalCode = optionalCode;
    }

}
