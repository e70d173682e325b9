/*
 * Declares Retrofit suspend endpoints for events, their order positions, open customer-service
 * entries, delivery scheduling and geo data. Each call returns a GenericResponse whose first type
 * argument wraps the success body, mostly inside MiddlewareResponse. The second type argument is
 * Unit for reads and ScheduleOpenCustomerServiceErrorDto for the two scheduling posts. The
 * forwarding flow runs in order: the partner-key lookup yields the partnerKey that the slot query
 * takes in its path.
 */
package de.valvonor.kuechen.core.modules.events.net

import de.valvonor.kuechen.core.base.ForwardingResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.auth.data.GraphRequestData
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventsGeoJsonRequestDto
import de.valvonor.kuechen.core.modules.events.data.EventsPageResponse
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerKeyDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.PartnerScheduleDayDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServiceErrorDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServicePartnerDto
import de.valvonor.kuechen.core.modules.events.data.customerservice.ScheduleOpenCustomerServiceSelfDto
import de.valvonor.kuechen.core.modules.events.data.geo.GeoJsonsData
import de.valvonor.kuechen.core.utils.datetime.DateUtils
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EventsAPI {

    /**
     * Maps an order key to a PartnerKeyDto, scoped to the user in the path. Its result is the
     * input for getSchedulableSlotsByPartnerKey.
     */
    @GET("customerService/delivery/forwarding/{userPrincipalName}/key/{orderKey}")
    suspend fun getPartnerKeyFromOrderKey(
        @Path("userPrincipalName") userPrincipalName: String,
        @Path("orderKey") orderKey: String,
    ): GenericResponse<MiddlewareResponse<ForwardingResponse<PartnerKeyDto>>, Unit>

    /**
     * Returns the schedulable days for one partner key, nested inside ForwardingResponse.
     */
    @GET("customerService/delivery/forwarding/slots/schedulable/{partnerKey}")
    suspend fun getSchedulableSlotsByPartnerKey(
        @Path("partnerKey") partnerKey: String,
    ): GenericResponse<MiddlewareResponse<ForwardingResponse<List<PartnerScheduleDayDto>>>, Unit>

    /**
     * Posts a forwarding-partner schedule and returns no success body; failures are typed as
     * ScheduleOpenCustomerServiceErrorDto.
     */
    @POST("customerService/delivery/forwarding/{userPrincipalName}")
    suspend fun postScheduleOpenCustomerServicePartner(
        @Path("userPrincipalName") userPrincipalName: String,
        @Body requestBody: ScheduleOpenCustomerServicePartnerDto,
    ): GenericResponse<Unit, ScheduleOpenCustomerServiceErrorDto>

    /**
     * Same shape as the forwarding post, but targets the self-delivery path with its own request
     * DTO.
     */
    @POST("customerService/delivery/self/{userPrincipalName}")
    suspend fun postScheduleOpenCustomerServiceSelf(
        @Path("userPrincipalName") userPrincipalName: String,
        @Body requestBody: ScheduleOpenCustomerServiceSelfDto,
    ): GenericResponse<Unit, ScheduleOpenCustomerServiceErrorDto>

    /**
     * Loads one event by its epId.
     */
    @GET("events/{epId}")
    suspend fun getEventDetails(
        @Path("epId") epId: String,
    ): GenericResponse<MiddlewareResponse<Event>, Unit>

    /**
     * Returns an Event, keyed by mail address and entry id rather than epId.
     */
    @GET("openCustomerService/{userMail}/{openCustomerServiceId}")
    suspend fun getOpenCustomerServiceEventDetails(
        @Path("userMail") email: String,
        @Path("openCustomerServiceId") openCustomerServiceId: String,
    ): GenericResponse<MiddlewareResponse<Event>, Unit>

    /**
     * The order key goes in the path and the event epId is sent as the epId query parameter.
     */
    @GET("order/{orderKey}/positions")
    suspend fun getEventArticles(
        @Path("orderKey") orderKey: String,
        @Query("epId") eventEpId: String,
    ): GenericResponse<MiddlewareResponse<List<EventArticlesContainer>>, Unit>

    /**
     * Returns the same container type as getEventArticles, keyed by mail address and without epId.
     */
    @GET("openCustomerService/{userMail}/order/{orderKey}/positions")
    suspend fun getOpenCustomerServiceArticles(
        @Path("userMail") email: String,
        @Path("orderKey") orderKey: String,
    ): GenericResponse<MiddlewareResponse<List<EventArticlesContainer>>, Unit>

    /**
     * Pages through events with skip and count. The defaults give the first page, from
     * DateUtils.getOneMonthAgoDate() onward, with the shared page size. Kotlin evaluates the
     * default date on every call that omits it. Retrofit leaves out a null userPrincipalName
     * query.
     */
    @GET("events")
    suspend fun getEvents(
        @Query("userPrincipalName") userEmail: String?,
        @Query("skip") skip: Int = 0,
        @Query("eventStart") eventStart: String = DateUtils.getOneMonthAgoDate(),
        @Query("count") count: Int = GraphRequestData.EVENTS_NUMBER_OF_ITEMS,
    ): GenericResponse<MiddlewareResponse<EventsPageResponse>, Unit>

    /**
     * Returns the whole list in one response, with no paging parameters.
     */
    @GET("openCustomerService/{userMail}")
    suspend fun getCustomerServiceEvents(
        @Path("userMail") userEmail: String,
    ): GenericResponse<MiddlewareResponse<List<Event>>, Unit>

    /**
     * Uses POST despite its name, because the requested event ids travel in the request body.
     */
    @POST("events/geoJson")
    suspend fun getEventsListGeoData(@Body epIds: EventsGeoJsonRequestDto): GenericResponse<MiddlewareResponse<GeoJsonsData>, Unit>
}
