/*
 * Retrofit endpoints for server-driven UI and onboarding content. The ui path is declared twice,
 * each time with a different UiResponse class.
 */
package tj.alif.mobi.core.network.retrofit

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import tj.alif.mobi.core.model.onboarding.OnboardingModel

/**
 * Interface abstraction for UI
 */
interface UIApi {
    @GET("mobi/v1/ui")
    fun getUIAsync(
        @Query("version")
        version: String
    ): Deferred<Response<tj.alif.mobi.core.model.ui.response.UiResponse>>

    @GET("mobi/v1/onboarding")
    fun getOnboarding(): Deferred<Response<OnboardingModel>>

    /**
     * As a suspend function this returns the Response directly, with no Deferred, and parses the
     * reply into the profile UiResponse rather than the ui one.
     */
    @GET("mobi/v1/ui")
    suspend
    fun getUI(
        @Query("version")
        version: String
    ): Response<tj.alif.mobi.core.model.profile.response.UiResponse>

}
