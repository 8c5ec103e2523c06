/*
 * Defines the set of named Compose colours the UI draws with, plus three companion factories that
 * each return a complete palette: one with every entry unspecified, one light and one dark. Each
 * factory passes every constructor argument by name, so argument order does not matter, but none
 * can be left out because no parameter has a default. Adding, removing or renaming an entry
 * therefore means changing the constructor, all three factories and the hand-written toString
 * together. The class holds no state beyond its immutable vals.
 */
package tj.alif.mobi.core.ui.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Data class of colour roles, so equals and hashCode compare every entry by value: two palettes
 * built from the same literals are equal even though each factory call creates a new instance.
 * Each Color(0xAARRGGBB) literal carries alpha in its top byte, and a trailing copy(x) replaces
 * that alpha with x. For example, Color(0xFF86E19F).copy(0.16f) keeps the RGB channels and becomes
 * 16% opaque.
 */
data class AlifColors(
    val primary500: Color,
    val primary400: Color,
    val primary75: Color,

    val background: Color,
    val backgroundPale: Color,
    val backgroundHome: Color,

    val shadow: Color,

    val surface500: Color,
    val surface400: Color,
    val surface300: Color,
    val surface150: Color,
    val surface100: Color,
    val surface75: Color,
    val surface50: Color,

    val basic500: Color,
    val basic300: Color,
    val basic200: Color,
    val basicBlur: Color,

    val special500: Color,
    val special450: Color,
    val special400: Color,
    val special350: Color,
    val special300: Color,
    val special250: Color,
    val special200: Color,

    val error: Color,
    val notification: Color,
    val note: Color,
    val icon: Color,
    val errorPale: Color,
    val secondaryError: Color,
    val shop: Color,
    val former: Color,
    val overlay: Color,
    val bar: Color,
    val search: Color,
    val onBoardingBack: Color,
    val iconBackground: Color,
    val salomOrder: Color,
    val warning: Color,
    val caution:Color,
    val overlayGradient1: Color,
    val overlayGradient2: Color,
    val maskGradient1: Color,
    val maskGradient2: Color,
    val paymentTitle: Color,
) {

    /**
     * Replaces the generated data-class toString, so a new property appears in the output only if
     * a matching "name=$value, " segment is added here by hand. Only the last segment,
     * paymentTitle, omits the trailing comma.
     */
    override fun toString(): String {
        // Builds "AlifColors(name=value, ...)" by concatenating one segment per property in
        // declaration order. Each value is rendered through Color's own toString.
        return "AlifColors(" +
                "primary500=$primary500, " +
                "primary400=$primary400, " +
                "primary75=$primary75, " +

                "background=$background, " +
                "backgroundPale=$backgroundPale, " +
                "backgroundHome=$backgroundHome, " +

                "shadow=$shadow, " +

                "surface500=$surface500, " +
                "surface400=$surface400, " +
                "surface300=$surface300, " +
                "surface150=$surface150, " +
                "surface100=$surface100, " +
                "surface75=$surface75, " +
                "surface50=$surface50, " +

                "basic500=$basic500, " +
                "basic300=$basic300, " +
                "basic200=$basic200, " +
                "basicBlur=$basicBlur, " +

                "special500=$special500, " +
                "special450=$special450, " +
                "special400=$special400, " +
                "special350=$special350, " +
                "special300=$special300, " +
                "special250=$special250, " +
                "special200=$special200, " +

                "error=$error, " +
                "notification=$notification, " +
                "note=$note, " +
                "icon=$icon, " +
                "errorPale=$errorPale, " +
                "secondaryError=$secondaryError, " +
                "shop=$shop, " +
                "former=$former, " +
                "overlay=$overlay, " +
                "bar=$bar, " +
                "search=$search, " +
                "onBoardingBack=$onBoardingBack, " +
                "iconBackground=$iconBackground, " +
                "salomOrder=$salomOrder, " +
                "warning=$warning, " + 
                "caution=$caution, " +
                "overlayGradient1=$overlayGradient1, " +
                "overlayGradient2=$overlayGradient2, " +
                "maskGradient1=$maskGradient1, " +
                "maskGradient2=$maskGradient2, " +
                "paymentTitle=$paymentTitle" +
                ")"
    }

    /**
     * Each factory is an expression body that builds a fresh AlifColors on every call. Because the
     * class is a data class, repeated calls still compare equal.
     */
    companion object {
        @Stable
        fun unspecifiedColors() =
            AlifColors(
                primary500 = Color.Unspecified,
                primary400 = Color.Unspecified,
                primary75 = Color.Unspecified,

                background = Color.Unspecified,
                backgroundPale = Color.Unspecified,
                backgroundHome = Color.Unspecified,

                surface500 = Color.Unspecified,
                surface400 = Color.Unspecified,
                surface300 = Color.Unspecified,
                surface150 = Color.Unspecified,
                surface100 = Color.Unspecified,
                surface75 = Color.Unspecified,
                surface50 = Color.Unspecified,

                basic500 = Color.Unspecified,
                basic300 = Color.Unspecified,
                basic200 = Color.Unspecified,
                basicBlur = Color.Unspecified,

                special500 = Color.Unspecified,
                special450 = Color.Unspecified,
                special400 = Color.Unspecified,
                special350 = Color.Unspecified,
                special300 = Color.Unspecified,
                special250 = Color.Unspecified,
                special200 = Color.Unspecified,

                error = Color.Unspecified,
                notification = Color.Unspecified,
                note = Color.Unspecified,
                shadow = Color.Unspecified,
                icon = Color.Unspecified,
                errorPale = Color.Unspecified,
                secondaryError = Color.Unspecified,
                shop = Color.Unspecified,
                former = Color.Unspecified,
                overlay = Color.Unspecified,
                bar = Color.Unspecified,
                search = Color.Unspecified,
                onBoardingBack = Color.Unspecified,
                iconBackground = Color.Unspecified,
                salomOrder = Color.Unspecified,
                warning = Color.Unspecified,
                caution = Color.Unspecified,
                overlayGradient1 = Color.Unspecified,
                overlayGradient2 = Color.Unspecified,
                maskGradient1 = Color.Unspecified,
                maskGradient2 = Color.Unspecified,
                paymentTitle = Color.Unspecified
            )

        /**
         * Light palette. overlayGradient1 matches backgroundHome and overlayGradient2 matches
         * background, so a brush between them runs from the home background to the plain
         * background. maskGradient1 and maskGradient2 share the backgroundHome RGB and differ only
         * in alpha, 0 versus 1. A gradient between them fades from transparent to fully opaque
         * without any shift in hue.
         */
        @Stable
        fun lightThemeColors() = AlifColors(
            primary500 = Color(0xFF00AF66),
            primary400 = Color(0xFF86E19F).copy(0.16f),
            primary75 = Color(0xFF37A134).copy(0.34f),

            background =  Color(0xFFFFFFFF),
            backgroundPale = Color(0xFFF7F8F9),
            backgroundHome = Color(0xFFF2F5F8),

            shadow = Color(0xFF000000).copy(0.07f),

            surface500 = Color(0xFFFFFFFF),
            surface400 = Color(0xFFF7F8F9),
            surface300 = Color(0xFFD0D7DE),
            surface150 = Color(0xFFFFFFFF).copy(0.85f),
            surface100 = Color(0xFFFFFFFF).copy(0.74f),
            surface75 = Color(0xFFFFFFFF).copy(0.38f),
            surface50 = Color(0xFFFFFFFF).copy(0.12f),

            basic500 = Color(0xFF222222),
            basic300 = Color(0xFF73787D),
            basic200 = Color(0xFF9BA1A7),
            basicBlur = Color(0xFFF5F5F5).copy(0.8f),

            special500 = Color(0xFFFFFFFF),
            special450 = Color(0xFFF7F8F9),
            special400 = Color(0xFFE9F0F5),
            special350 = Color(0xFF14998D),
            special300 = Color(0XFFEEF9F5),
            special250 = Color(0xFF34568A),
            special200 = Color(0xFF326BFF).copy(0.08f),

            error = Color(0xFFDF2638),
            notification = Color(0xFFEE8042),
            note = Color(0xFFFFB500).copy(0.12f),
            icon = Color(0xFFAAB7C4),
            errorPale = Color(0xFFFF4444).copy(0.16f),
            secondaryError = Color(0xFFDD5B5B),
            shop = Color(0xFFFFB500),
            former = Color(0xFFFFFFFF),
            overlay = Color(0xFF000000).copy(0.5f),
            bar = Color(0xFF7D7D7D).copy(0.5f),
            search = Color(0xFF767680).copy(0.16f),
            onBoardingBack = Color(0XFFE5FFEA),
            iconBackground = Color(0XFFECFAF0),
            salomOrder = Color(0XFFEEF9F2),
            warning = Color(0xFFFFEDBF),
            caution = Color(0xFFEDDEDD),
            overlayGradient1 = Color(0XFFF2F5F8),
            overlayGradient2 = Color(0XFFFFFFFF),
            maskGradient1 = Color(0XFFF2F5F8).copy(alpha = 0f),
            maskGradient2 = Color(0XFFF2F5F8).copy(alpha = 1f),
            paymentTitle = Color(0xFF7A8189)
        )

        /**
         * Dark palette, built to the same pattern as the light one. overlayGradient1 again equals
         * backgroundHome (0XFF000000) and overlayGradient2 equals background (0xFF19191A). The
         * mask pair again holds backgroundHome's RGB at alpha 0 and 1. The following entries are
         * identical to the light palette: primary500, primary400, primary75, shadow, surface100,
         * surface75, surface50, error, notification, note, icon, errorPale, secondaryError, shop,
         * former, overlay, bar, search and paymentTitle. Changing one of them in only one factory
         * makes the two themes diverge for that entry.
         */
        @Stable
        fun darkThemeColors() = AlifColors(
            primary500 = Color(0XFF00AF66),
            primary400 = Color(0xFF86E19F).copy(0.16f),
            primary75 = Color(0xFF37A134).copy(0.34f),

            background =  Color(0xFF19191A),
            backgroundPale = Color(0xFF121212),
            backgroundHome = Color(0XFF000000),

            shadow = Color(0xFF000000).copy(0.07f),

            surface500 = Color(0XFF242427),
            surface400 = Color(0xFF242427),
            surface300 = Color(0xFF53555E),
            surface150 = Color(0xFF222222).copy(0.85f),
            surface100 = Color(0xFFFFFFFF).copy(0.74f),
            surface75 = Color(0xFFFFFFFF).copy(0.38f),
            surface50 = Color(0xFFFFFFFF).copy(0.12f),

            basic500 = Color(0xFFFFFFFF),
            basic300 = Color(0xFFA7ACB0),
            basic200 = Color(0xFFFFFFFF).copy(0.48f),
            basicBlur = Color(0xFF030303).copy(0.6f),

            special500 = Color(0xFFFFFFFF).copy(0.38f),
            special450 = Color(0xFFFFFFFF).copy(0.12f),
            special400 = Color(0xFF3A3F42),
            special350 = Color(0xFF0D4A45),
            special300 = Color(0XFF1A332E),
            special250 = Color(0xFF152742),
            special200 = Color(0xFF5F8BFF).copy(0.14f),

            error = Color(0xFFDF2638),
            notification = Color(0xFFEE8042),
            note = Color(0xFFFFB500).copy(0.12f),
            icon = Color(0xFFAAB7C4),
            errorPale = Color(0xFFFF4444).copy(0.16f),
            secondaryError = Color(0xFFDD5B5B),
            shop = Color(0xFFFFB500),
            former = Color(0xFFFFFFFF),
            overlay = Color(0xFF000000).copy(0.5f),
            bar = Color(0xFF7D7D7D).copy(0.5f),
            search = Color(0xFF767680).copy(0.16f),
            onBoardingBack = Color(0XFF242427),
            iconBackground = Color(0XFF2A392F),
            salomOrder = Color(0XFF242427),
            warning = Color(0xFF332500),
            caution = Color(0xFF3D2B29),
            overlayGradient1 = Color(0XFF000000),
            overlayGradient2 = Color(0XFF19191A),
            maskGradient1 = Color(0XFF000000).copy(alpha = 0f),
            maskGradient2 = Color(0XFF000000).copy(alpha = 1f),
            paymentTitle = Color(0xFF7A8189)
        )
    }
}
