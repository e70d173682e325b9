/*
 * Wraps the data of a successful response together with its request URL.
 */
package de.valvonor.kuechen.core.base

data class SuccessResponse<T>(val data: T, val url: String = "URL not defined") : GenericResponse<T, Nothing>()
