package de.valvonor.kuechen.utils.toplevelfun

import android.util.Patterns

/**
 * True for a non-blank text of the form name@domain.tld.
 */
fun isEmailValid(value: String?): Boolean =
    !value.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()

@JvmName("isEmailValidExtension")
fun String?.isEmailValid(): Boolean = isEmailValid(this)

/**
 * True when the trimmed name has at least minCharacter characters.
 */
fun isNameValid(value: String?, minCharacter: Int): Boolean =
    value != null && value.trim().length >= minCharacter

@JvmName("isNameValidExtension")
fun String?.isNameValid(minCharacter: Int): Boolean = isNameValid(this, minCharacter)
