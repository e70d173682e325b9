package de.valvonor.kuechen.utils.validation

/*
* Interface for arbitrary validation
* */

interface DataValidator<T> {

    /**
     * Returns true when value passes the implementation's check.
     */
    fun validate(value: T): Boolean

}
