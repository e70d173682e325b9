/*
 * Retrofit endpoints for driver initials and for one driver's tour numbers, both wrapped in
 * GenericResponse with no typed error body.
 */
package de.valvonor.kuechen.core.modules.tour_numbers.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.tour_numbers.data.DriverInitialsResponseDto
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumberDto
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

interface TourNumberAPI {

    /**
     * The caller supplies the whole request address, which replaces the base URL when it is
     * absolute.
     */
    @GET
    suspend fun getDriverInitials(@Url driverInitialsUrl: String): GenericResponse<DriverInitialsResponseDto, Unit>

    /**
     * The initials fill the path segment, so each driver's tours come from a separate request.
     */
    @GET("driver/{driverInitials}/tournumbers")
    suspend fun getTourNumbers(@Path("driverInitials")driverInitials: String): GenericResponse<List<TourNumberDto>, Unit>
}
