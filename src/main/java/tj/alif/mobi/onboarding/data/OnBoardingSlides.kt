/*
 * Builds three fixed lists of onboarding slides and resolves every title and description string
 * from the given Context once, when the instance is created. Each slide pairs a drawable resource
 * id with its text. Only slidesTj sets descriptions; the other two lists leave desc at its empty
 * default.
 */
package tj.alif.mobi.onboarding.data

import android.content.Context
import tj.alif.mobi.R

/**
 * Strings are read in the constructor, so they follow the Context's configuration at creation time
 * and do not change afterwards; a new instance is needed to pick up different text.
 */
class OnBoardingSlides(context: Context) {
    /**
     * Five slides, each with both a title and a description string.
     */
    val slidesTj = listOf(
        OnBoardingItem(
            R.drawable.onboarding_tj_1_item,
            context.getString(R.string.welcome_page_1_tj),
            context.getString(R.string.welcome_page_desc_1_tj),
        ),
        OnBoardingItem(
            R.drawable.onboarding_tj_2_item,
            context.getString(R.string.welcome_page_2_tj),
            context.getString(R.string.welcome_page_desc_2_tj),
        ),
        OnBoardingItem(
            R.drawable.international_transfer,
            context.getString(R.string.welcome_page_3_tj),
            context.getString(R.string.welcome_page_desc_3_tj)
        ),
        OnBoardingItem(
            R.drawable.onboarding_tj_4_item,
            context.getString(R.string.welcome_page_4_tj),
            context.getString(R.string.welcome_page_desc_4_tj)
        ),
        OnBoardingItem(
            R.drawable.onboarding_tj_5_item,
            context.getString(R.string.welcome_page_5_tj),
            context.getString(R.string.welcome_page_desc_5_tj)
        ))

    /**
     * Four slides with titles only, so each desc is empty.
     */
    val slidesForUz = listOf(
        OnBoardingItem(
            R.drawable.onboarding_uz_1_item,
            context.getString(R.string.onboarding_uz_first_item)
        ),
        OnBoardingItem(
            R.drawable.onboarding_uz_2_item,
            context.getString(R.string.onboarding_uz_second_item)
        ),
        OnBoardingItem(
            R.drawable.onboarding_uz_3_item,
            context.getString(R.string.onboarding_uz_third_item)
        ),
        OnBoardingItem(
            R.drawable.onboarding_uz_5_item,
            context.getString(R.string.onboarding_uz_fives_item)
        ))

    /**
     * Three slides with titles only; the third uses the same drawable as the first slide in
     * slidesTj.
     */
    val slidesForRu = listOf(
        OnBoardingItem(
            R.drawable.onboarding_ru_1_item,
            context.getString(R.string.welcome_page_slide_1_ru)
        ),
        OnBoardingItem(
            R.drawable.onboarding_ru_3_item,
            context.getString(R.string.welcome_page_slide_3_ru)
        ),
        OnBoardingItem(
            R.drawable.onboarding_tj_1_item,
            context.getString(R.string.welcome_page_slide_4_ru)
        )
    )
}
