package de.valvonor.kuechen.core.utils.extensions

import java.security.MessageDigest

/**
 * Split a string on the given [delimiter] and return the first item of the result.
 */
fun String.splitAndGetFirstItem(delimiter: String) = this.split(delimiter).let {
    // A string without the delimiter comes back whole; for example "a-b-c" split on "-" gives "a".
    if (it.isNotEmpty()) it[0] else this
}

/**
 * Convert a String (this) to a 64char SHA-256.
 *
 * @return the hashed string.
 */
fun String.toSha256(): String {
    with(MessageDigest.getInstance("SHA-256")) {
        reset()
        // toByteArray encodes as UTF-8, so the same text always hashes the same; the 32 digest
        // bytes become 64 hex chars.
        val messageDigest = digest(this@toSha256.toByteArray())
        val hexSresult = StringBuffer()
        for (aMessageDigest in messageDigest) {
            // Adding 0x100 keeps a leading zero, which is then cut off to get two hex chars per byte.
            hexSresult.append(((aMessageDigest.toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
        return hexSresult.toString()
    }
}
