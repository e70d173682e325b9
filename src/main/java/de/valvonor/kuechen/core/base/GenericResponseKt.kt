/*
 * Extension helpers for chaining GenericResponse results. validateResponse turns a SuccessResponse
 * that fails a predicate into a NetworkError. mapResponse and flatMapResponse transform only
 * success data and rebuild every other case. The validateAnd variants run validation first, then
 * mapping.
 */
@file:JvmName("GenericResponseKt")

package de.valvonor.kuechen.core.base

/**
 * By default, a success counts as valid only when its data is non-null.
 */
private fun <T> defaultValidator(): (SuccessResponse<T>) -> Boolean {
    return { (it.data != null) }
}

fun <T, E> GenericResponse<T, E>.validateResponse(
        validator: (SuccessResponse<T>) -> Boolean = defaultValidator()
): GenericResponse<T, E> {
    // Error and other non-success responses pass through unchanged; a failed check keeps the url
    // and reports INVALID_RESPONSE_DATA_ERROR (900).
    return if (this is SuccessResponse<T> && !validator(this)) {
        NetworkError(errorCode = ErrorCode.INVALID_RESPONSE_DATA_ERROR, url = this.url, errorData = null)
    } else {
        this
    }
}

fun <T, R, E> GenericResponse<T, E>.mapResponse(mapper: (data: T) -> R): GenericResponse<R, E> {
    // NetworkError keeps its code, url and errorData, and AppError keeps its code; anything else,
    // such as CancelledResponse or DatabaseError, becomes AppError(UNKNOWN_ERROR).
    return when (this) {
        is SuccessResponse -> {
            val networkData = this.data
            SuccessResponse(data = mapper(networkData), url = this.url)
        }
        is NetworkError -> NetworkError(errorCode = this.errorCode, url = this.url, errorData = this.errorData)
        is AppError -> AppError(errorCode = this.errorCode)
        else -> AppError(errorCode = ErrorCode.UNKNOWN_ERROR)
    }
}

suspend fun <T, R, E> GenericResponse<T, E>.flatMapResponse(
        mapper: suspend (data: T) -> GenericResponse<R, E>
): GenericResponse<R, E> {
    // Cases are handled as in mapResponse, but the mapper's response is returned as is, so it may
    // itself be an error.
    return when (this) {
        is SuccessResponse -> {
            val networkData = this.data
            mapper(networkData)
        }
        is NetworkError -> NetworkError(errorCode = this.errorCode, url = this.url, errorData = this.errorData)
        is AppError -> AppError(errorCode = this.errorCode)
        else -> AppError(errorCode = ErrorCode.UNKNOWN_ERROR)
    }
}

fun <T, R, E> GenericResponse<T, E>.validateAndMapResponse(
        validator: (SuccessResponse<T>) -> Boolean = defaultValidator(),
        mapper: (data: T) -> R
): GenericResponse<R, E> {
    return this.validateResponse(validator).mapResponse(mapper)
}

suspend fun <T, R, E> GenericResponse<T, E>.validateAndFlatMapResponse(
        validator: (SuccessResponse<T>) -> Boolean = defaultValidator(),
        mapper: suspend (data: T) -> GenericResponse<R, E>
): GenericResponse<R, E> {
    return this.validateResponse(validator).flatMapResponse(mapper)
}
