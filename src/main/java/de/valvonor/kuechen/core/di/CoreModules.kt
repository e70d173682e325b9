/*
 * Gathers four dependency modules into one mutable list, in this order.
 */
package de.valvonor.kuechen.core.di

import de.valvonor.kuechen.core.base.prefs.preferencesModule

val coreModules = mutableListOf(
    preferencesModule,
    storageModule,
    networkModule,
    repositoryModule,
)
