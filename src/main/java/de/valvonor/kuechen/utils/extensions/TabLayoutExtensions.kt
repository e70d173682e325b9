/*
 * Adds a tab-selection listener that forwards only selection events to a lambda.
 */
package de.valvonor.kuechen.utils.extensions

import com.google.android.material.tabs.TabLayout

/**
 * Each call adds another listener, so earlier ones keep firing.
 */
fun TabLayout.onTabSelected(onTabSelected: (TabLayout.Tab?) -> Unit) {
    this.addOnTabSelectedListener(
        object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
                // ignore
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
                // ignore
            }

            // Selecting the current tab again calls onTabReselected, so it does not reach the
            // lambda.
            override fun onTabSelected(p0: TabLayout.Tab?) = onTabSelected(p0)
        },
    )
}
