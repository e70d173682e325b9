package de.valvonor.kuechen.core.base

/**
 * [metadata] can be used for injecting specific data into the response.
 */
sealed class GenericResponse<out T, out E>(
        var metadata: Any? = null
)
