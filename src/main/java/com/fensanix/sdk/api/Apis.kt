package com.fensanix.sdk.api

import com.fensanix.sdk.model.pojo.config.Config
import com.fensanix.sdk.model.pojo.message.HistoryMessage
import com.fensanix.sdk.network.response.ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

/** The SDK's API: the widget's config and a client's history. */
interface SdkApi {
    @GET("widget/{widgetId}/config")
    fun getConfig(@Path("widgetId") widgetId: String): ApiResponse<Config>

    @GET("client/{siteId}/{clientId}/history")
    fun getHistory(@Path("siteId") siteId: String, @Path("clientId") clientId: String): ApiResponse<List<HistoryMessage>>
}

/** Registers the device's push token for a client of a site. */
interface PushApi {
    @POST("client/{siteId}/{clientId}/device")
    fun setPushToken(@Path("siteId") siteId: String, @Path("clientId") clientId: String, @Body body: Map<String, String>): ApiResponse<Any>
}

/** A file's headers on the media host. */
interface MediaApi {
    @HEAD
    fun getMedia(@Url path: String): ApiResponse<Void>
}

/** The SDK's telemetry endpoint: the chat's log lines. */
interface TelemetryApi {
    @POST("telemetry")
    fun send(@Body lines: List<String>): ApiResponse<Any>
}
