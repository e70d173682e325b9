/*
 * Four content states, each with a predicate that is true only for that state.
 */
package de.valvonor.kuechen.modules.activeorder

enum class ContentType {
    LOADING,
    ACTIVE_ORDER,
    PAUSED_ORDERS,
    NO_ORDERS;

    fun isActiveOrder() = this == ACTIVE_ORDER

    fun isLoading() = this == LOADING

    fun isPausedOrders() = this == PAUSED_ORDERS

    fun isNoOrder() = this == NO_ORDERS
}
