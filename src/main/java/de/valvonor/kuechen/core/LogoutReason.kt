/*
 * Cause carried with each logout event sent to observers.
 */
package de.valvonor.kuechen.core

enum class LogoutReason {
    USER_TRIGGERED, EXPIRED_TOKENS
}
