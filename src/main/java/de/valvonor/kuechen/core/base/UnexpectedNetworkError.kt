/*
 * An error response that holds an ErrorCode and its request URL.
 */
package de.valvonor.kuechen.core.base

data class UnexpectedNetworkError(override val errorCode: ErrorCode, val url: String = "URL not defined") : ErrorResponse<Nothing>(errorCode)
