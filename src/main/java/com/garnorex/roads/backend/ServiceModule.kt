/*
 * Builds the Retrofit clients for the app's HTTP APIs and hands them to Hilt's application-wide
 * component. Most providers route through provideBackendService, which attaches the session and
 * device-info interceptors and targets BackendConfig.BASE_URL. The weather client targets its own
 * URL with only its own interceptor, and the Mapbox client is built directly from a string
 * resource. Some providers pass a Jackson module carrying custom (de)serializers. The final
 * provideService overload turns the URL, interceptor list, service interface and module into a
 * configured ObjectMapper, an OkHttpClient and a Retrofit proxy.
 */
package com.garnorex.roads.backend

import android.content.Context

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.Module
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.module.SimpleModule
import com.garnorex.roads.R
import com.garnorex.roads.backend.account.AccountService
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.SystemNotificationInstanceDTO
import com.garnorex.roads.backend.api.appv2.shares.route.model.response.GroupedRouteShareDTO
import com.garnorex.roads.backend.app.drivingpref.DrivingPreferencesService
import com.garnorex.roads.backend.auth.AuthInterceptor
import com.garnorex.roads.backend.auth.AuthManager
import com.garnorex.roads.backend.car.CarService
import com.garnorex.roads.backend.comment.CommentService
import com.garnorex.roads.backend.feedback.FeedbackService
import com.garnorex.roads.backend.groups.GroupsService
import com.garnorex.roads.backend.invitation.InvitationService
import com.garnorex.roads.backend.like.LikeService
import com.garnorex.roads.backend.link.LinkService
import com.garnorex.roads.backend.logout.LogoutService
import com.garnorex.roads.backend.mapbox.MapboxService
import com.garnorex.roads.backend.net.ProgressInterceptor
import com.garnorex.roads.backend.notification.SystemNotificationInstanceDTODeserializer
import com.garnorex.roads.backend.notification.SystemNotificationsService
import com.garnorex.roads.backend.picture.PictureService
import com.garnorex.roads.backend.profile.ProfileService
import com.garnorex.roads.backend.recommendation.model.response.CreateRouteProposalActionDTO
import com.garnorex.roads.backend.recommendation.model.response.CreateRouteProposalActionDTODeserializer
import com.garnorex.roads.backend.region.RegionService
import com.garnorex.roads.backend.report.ReportingService
import com.garnorex.roads.backend.route.RouteProposalService
import com.garnorex.roads.backend.route.RouteService
import com.garnorex.roads.backend.share.ShareService
import com.garnorex.roads.backend.share.model.GroupedRouteShareDTODeserializer
import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.backend.share.model.RouteShareDTODeserializer
import com.garnorex.roads.backend.socialentity.SocialEntityService
import com.garnorex.roads.backend.story.StoryElementDeserializer
import com.garnorex.roads.backend.story.model.response.StoryElementDTO
import com.garnorex.roads.backend.survey.model.SurveyRequestDTOSerializer
import com.garnorex.roads.backend.survey.model.request.SurveyRequestDTO
import com.garnorex.roads.backend.weather.WeatherAuthInterceptor
import com.garnorex.roads.backend.weather.WeatherService

import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

/**
 * None of the provider methods carry a scope annotation, so Hilt calls them again for each
 * injection point. Each call builds a fresh ObjectMapper, OkHttpClient and Retrofit instance.
 */
@dagger.Module
@InstallIn(SingletonComponent::class)
object ServiceModule {

    /**
     * Plain backend services pass no module, so their mapper registers only the empty default
     * SimpleModule and decodes responses with Jackson's standard rules plus the settings in
     * provideService.
     */
    @Provides
    fun provideAccountService(authManager: AuthManager): AccountService {
        return provideBackendService(authManager, AccountService::class.java)
    }

    @Provides
    fun provideRouteService(authManager: AuthManager): RouteService {
        return provideBackendService(authManager, RouteService::class.java)
    }

    @Provides
    fun provideCommentService(authManager: AuthManager): CommentService {
        return provideBackendService(authManager, CommentService::class.java)
    }

    @Provides
    fun provideFeedbackService(authManager: AuthManager): FeedbackService {
        return provideBackendService(authManager, FeedbackService::class.java)
    }

    @Provides
    fun provideProfileService(authManager: AuthManager): ProfileService {
        return provideBackendService(authManager, ProfileService::class.java)
    }

    @Provides
    fun provideLogoutService(authManager: AuthManager): LogoutService {
        return provideBackendService(authManager, LogoutService::class.java)
    }

    /**
     * This client does not go through provideService. The application context is needed only to
     * read the access token from resources, so it gets no backend interceptors or shared Jackson
     * settings.
     */
    @Provides
    fun provideMapboxService(@ApplicationContext context: Context): MapboxService {
        return MapboxService(context.getString(R.string.mapbox_access_token))
    }

    @Provides
    fun provideRegionService(authManager: AuthManager): RegionService {
        // These (de)serializers are registered only on this service's mapper. Another service
        // receiving a StoryElementDTO or CreateRouteProposalActionDTO would not use them unless it
        // registers them too.
        val module = SimpleModule().apply {
            addDeserializer(StoryElementDTO::class.java, StoryElementDeserializer())
            addDeserializer(CreateRouteProposalActionDTO::class.java, CreateRouteProposalActionDTODeserializer())
            // This is the only serializer registered in the document: it changes how
            // SurveyRequestDTO request bodies are written, not how responses are read.
            addSerializer(SurveyRequestDTO::class.java, SurveyRequestDTOSerializer())
        }
        return provideBackendService(authManager, RegionService::class.java, module)
    }

    @Provides
    fun provideRouteProposalService(authManager: AuthManager): RouteProposalService {
        return provideBackendService(authManager, RouteProposalService::class.java)
    }

    @Provides
    fun provideWeatherService(): WeatherService {
        // Uses the single-interceptor overload with WEATHER_URL, so these requests carry
        // WeatherAuthInterceptor but not AuthInterceptor or DeviceInfoInterceptor.
        return provideService(BackendConfig.WEATHER_URL, WeatherAuthInterceptor(), WeatherService::class.java)
    }

    @Provides
    fun providePictureService(authManager: AuthManager): PictureService {
        return provideBackendService(authManager, PictureService::class.java)
    }

    @Provides
    fun provideCarService(authManager: AuthManager): CarService {
        return provideBackendService(authManager, CarService::class.java)
    }

    @Provides
    fun provideDrivingPreferencesService(authManager: AuthManager): DrivingPreferencesService {
        return provideBackendService(authManager, DrivingPreferencesService::class.java)
    }

    @Provides
    fun provideGroupsService(authManager: AuthManager): GroupsService {
        return provideBackendService(authManager, GroupsService::class.java)
    }

    @Provides
    fun provideInvitationService(authManager: AuthManager): InvitationService {
        return provideBackendService(authManager, InvitationService::class.java)
    }

    @Provides
    fun provideShareService(authManager: AuthManager): ShareService {
        // Both share DTO types get custom deserializers on this client's mapper only.
        val module = SimpleModule().apply {
            addDeserializer(RouteShareDTO::class.java, RouteShareDTODeserializer())
            addDeserializer(GroupedRouteShareDTO::class.java, GroupedRouteShareDTODeserializer())
        }
        return provideBackendService(authManager, ShareService::class.java, module)
    }

    @Provides
    fun provideLikeService(authManager: AuthManager): LikeService {
        return provideBackendService(authManager, LikeService::class.java)
    }

    @Provides
    fun provideLinkService(authManager: AuthManager): LinkService {
        return provideBackendService(authManager, LinkService::class.java)
    }

    @Provides
    fun provideReportingService(authManager: AuthManager): ReportingService {
        return provideBackendService(authManager, ReportingService::class.java)
    }

    @Provides
    fun provideSocialEntityService(authManager: AuthManager): SocialEntityService {
        return provideBackendService(authManager, SocialEntityService::class.java)
    }

    @Provides
    fun provideSystemNotificationsService(authManager: AuthManager): SystemNotificationsService {
        // Only SystemNotificationInstanceDTO gets custom decoding here; other types in these
        // responses use the default bean rules.
        val module = SimpleModule().apply {
            addDeserializer(SystemNotificationInstanceDTO::class.java, SystemNotificationInstanceDTODeserializer())
        }
        return provideBackendService(authManager, SystemNotificationsService::class.java, module)
    }

    /**
     * Shared path for every service on BASE_URL. The module defaults to an empty SimpleModule, so
     * callers without custom (de)serializers can omit it.
     */
    private fun <T> provideBackendService(authManager: AuthManager, service: Class<T>, module: Module = SimpleModule()): T {
        // OkHttp runs application interceptors in the order they are added. AuthInterceptor
        // therefore sees each request before DeviceInfoInterceptor does, and after the network
        // response comes back it is the last to see it.
        val interceptors = listOf<Interceptor>(AuthInterceptor(authManager), DeviceInfoInterceptor())
        return provideService(BackendConfig.BASE_URL, interceptors, service, module)
    }

    /**
     * Wraps one interceptor in a list so single-interceptor clients, such as the weather client,
     * reuse the full builder below.
     */
    private fun <T> provideService(baseUrl: String, interceptor: Interceptor, service: Class<T>, module: Module = SimpleModule()): T {
        return provideService(baseUrl, listOf(interceptor), service, module)
    }

    private fun <T> provideService(
        baseUrl: String,
        interceptors: List<Interceptor>,
        service: Class<T>,
        module: Module = SimpleModule()
    ): T {
        // Ignoring unknown properties means new server fields do not break parsing. Missing or
        // null constructor properties are accepted rather than failing. Unrecognised enum strings
        // fall back to the constant marked as the enum's default value.
        val jsonMapper = ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.FAIL_ON_NULL_CREATOR_PROPERTIES, false)
            .configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_USING_DEFAULT_VALUE, true)
            .registerModule(module)
        // Interceptors from the list are added as application interceptors. ProgressInterceptor is
        // added as a network interceptor, so it runs after all of them and sees each request as it
        // actually goes over the network, including redirects and retries.
        val okHttpClient = OkHttpClient.Builder()
            .apply { interceptors.forEach { addInterceptor(it) } }
            .addNetworkInterceptor(ProgressInterceptor())
            .build()
        // Retrofit requires baseUrl to end with "/" and throws IllegalArgumentException otherwise.
        // The interface's relative paths are resolved against it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(JacksonConverterFactory.create(jsonMapper))
            .client(okHttpClient)
            .build()
            .create(service)
    }
}
