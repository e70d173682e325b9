/*
 * Wrapper that holds one forwardingDelivery value of any type T.
 */
package de.valvonor.kuechen.core.base

data class ForwardingResponse<T>(
        val forwardingDelivery: T
)
