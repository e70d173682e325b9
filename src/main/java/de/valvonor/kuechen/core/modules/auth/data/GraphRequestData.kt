/*
 * Shared constants for identity and Graph requests: two identity response strings, query parameter
 * names, a profile $select clause and an item count.
 */
package de.valvonor.kuechen.core.modules.auth.data

object GraphRequestData {

    const val IDENTITY_RESPONSE_NO_ACCOUNT_FOUND = "no_account_found"
    const val IDENTITY_RESPONSE_NO_CURRENT_ACCOUNT = "no_current_account"

    /**
     * These are the names of query parameters, not their values.
     */
    const val QUERY_USER_PRINCIPAL_NAME = "userPrincipalName"
    const val QUERY_EVENT_START = "eventStart"
    const val QUERY_SKIP = "skip"
    const val QUERY_COUNT = "count"

    /**
     * The backslash keeps Kotlin from reading a string template, so the value begins with a
     * literal $select.
     */
    const val QUERY_PROFILE_PARAMS = "\$select=id,principalDisplayName,objectId,city,country,department,displayName,facsimileTelephoneNumber,givenName,jobTitle,mail,mailNickname,mobile,objectId,physicalDeliveryOfficeName,postalCode,state,streetAddress,surname,telephoneNumber,thumbnailPhoto,memberOf,directReports,manager,namesInitials,businessPhones,companyName,companyLocation,department,employeeOrgData,employeeType,identities,mobilePhone,officeLocation,postalCode,responsibilities,showInAddressList,userType,activities,appRoleAssignments,calendarGroups,memberOf,photo,registeredDevices,phonesMobile,positions,companyStreet"

    const val EVENTS_NUMBER_OF_ITEMS = 100
}
