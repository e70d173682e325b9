/*
 * Adapts isNameValid to DataValidator, binding the minimum character count at construction and
 * passing it on every validate call.
 */
package de.valvonor.kuechen.utils.validation

import de.valvonor.kuechen.utils.toplevelfun.isNameValid

/*
* Name-specific implementation of DataValidator
* */

class NameValidator(private val minCharacter: Int): DataValidator<String> {

    override fun validate(value: String): Boolean {
        return isNameValid(value, minCharacter)
    }

}
