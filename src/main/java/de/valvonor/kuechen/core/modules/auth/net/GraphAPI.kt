package de.valvonor.kuechen.core.modules.auth.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import retrofit2.http.GET
import retrofit2.http.Path

interface GraphAPI {

    /**
     * The $ is escaped so Kotlin keeps $select literal instead of reading a string template. The
     * path is relative to the Graph base URL.
     */
    @GET("v1.0/users/{userMail}?\$select=id,principalDisplayName,objectId,city,country,department,displayName,facsimileTelephoneNumber,givenName,jobTitle,mail,mailNickname,mobile,objectId,physicalDeliveryOfficeName,postalCode,state,streetAddress,surname,telephoneNumber,thumbnailPhoto,memberOf,directReports,manager,namesInitials,businessPhones,companyName,companyLocation,department,employeeOrgData,employeeType,identities,mobilePhone,officeLocation,postalCode,responsibilities,showInAddressList,userType,activities,appRoleAssignments,calendarGroups,memberOf,photo,registeredDevices,phonesMobile,positions,companyStreet")
    suspend fun getUser(@Path("userMail") userMail: String): GenericResponse<Office365User, Unit>

}
