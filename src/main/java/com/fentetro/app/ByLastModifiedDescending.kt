/*
 * Orders files newest first by passing b before a to compareValues.
 */
package com.fentetro.app

import kotlin.comparisons.compareValues

class ByLastModifiedDescending : Comparator<java.io.File> {
    override fun compare(a: java.io.File, b: java.io.File): Int =
        compareValues(b.lastModified(), a.lastModified())
}
