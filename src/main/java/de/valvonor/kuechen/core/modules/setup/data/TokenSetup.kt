package de.valvonor.kuechen.core.modules.setup.data

/**
 * One entry of the service app's "token" list; the app reads none of its values.
 */
class TokenSetup
