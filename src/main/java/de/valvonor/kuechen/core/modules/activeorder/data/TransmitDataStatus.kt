/*
 * Three-state transmit result, where NONE makes both isSuccess and isError false.
 */
package de.valvonor.kuechen.core.modules.activeorder.data

enum class TransmitDataStatus {
    NONE, SUCCESS, ERROR;

    val isSuccess get() = this == SUCCESS

    val isError get() = this == ERROR
}
