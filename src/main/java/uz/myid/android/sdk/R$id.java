/*
 * Integer IDs for twenty-three views; callers should pass these names to view lookups rather than
 * copy the raw numbers.
 */
package uz.myid.android.sdk;

public final class R$id {
    public static final int btnBack = 2131362493;

    public static final int btnContinue = 2131362497;

    public static final int btnDriverLicense = 2131362499;

    public static final int btnIdCard = 2131362503;

    public static final int btnPassport = 2131362508;

    /**
     * The values jump from 2131362508 to 2131362820 here, so the IDs are not a dense range and
     * cannot be computed from one another.
     */
    public static final int contentAdvice = 2131362820;

    public static final int contentLoading = 2131362822;

    public static final int contentParent = 2131362824;

    public static final int contentPreview = 2131362825;

    /**
     * A larger jump, from 2131362825 to 2131363203, shows again that ordering by name says nothing
     * about spacing.
     */
    public static final int graphicView = 2131363203;

    public static final int imgCheck = 2131363400;

    public static final int imgDocument = 2131363403;

    public static final int imgOrgLogo = 2131363408;

    public static final int imgPoweredBy = 2131363409;

    public static final int inputDob = 2131363432;

    public static final int inputPassport = 2131363433;

    public static final int previewView = 2131363952;

    public static final int qrFrame = 2131363990;

    public static final int residencyCheckbox = 2131364095;

    public static final int tvErrorDob = 2131364715;

    public static final int tvErrorPassport = 2131364716;

    public static final int tvMessage = 2131364727;

    public static final int tvTitle = 2131364750;
}
