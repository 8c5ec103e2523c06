/*
 * Integer IDs for four layout resources; these four values run consecutively from 2131558780 to
 * 2131558783.
 */
package uz.myid.android.sdk;

public final class R$layout {
    public static final int myid_auth = 2131558780;

    public static final int myid_document_detection = 2131558781;

    public static final int myid_face_detection = 2131558782;

    public static final int myid_sheet_select_document = 2131558783;
}
