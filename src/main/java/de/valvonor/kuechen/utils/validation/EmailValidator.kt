/*
 * Adapts the top-level isEmailValid check to the DataValidator interface, passing each string
 * straight through.
 */
package de.valvonor.kuechen.utils.validation

import de.valvonor.kuechen.utils.toplevelfun.isEmailValid

/*
* Email-specific implementation of DataValidator
* */

class EmailValidator: DataValidator<String> {

    override fun validate(value: String): Boolean {
        return isEmailValid(value)
    }

}
