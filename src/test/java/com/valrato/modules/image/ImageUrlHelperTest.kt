/*
 * Checks how ImageProxy rewrites image URLs: relative paths get the host prefix and sizes become
 * query parameters.
 */
package com.valrato.modules.image

import org.junit.Assert.assertEquals
import org.junit.Test

class ImageUrlHelperTest {
    private val host = "https://static.images.example/static/img/share/video/"

    @Test
    fun sizesAreRoundedUpToTheNextFiveAndRelativePathsGetTheImageHost() {
        assertEquals("${host}a.jpg?w=125&h=70&c=0&fmt=webp", ImageProxy.optimizeUrl("a.jpg", 123, 68, false))
        // A zero width is left out of the query, the height 4 rounds to 5, and passing true drops
        // fmt=webp.
        assertEquals("https://cdn.example/b.png?h=5&c=0", ImageProxy.optimizeUrl("https://cdn.example/b.png", 0, 4, true))
        assertEquals("https://cdn.example/c.png?w=32&h=18&c=0&fmt=webp", ImageProxy.convertUrl("https://cdn.example/c.png", 32, 18, false))
        // GIF and SVG come back as given, and a size of 0 x 0 appends nothing
        assertEquals("logo.GIF", ImageProxy.optimizeUrl("logo.GIF", 100, 100, false))
        assertEquals("${host}d.jpg", ImageProxy.optimizeUrl("d.jpg", 0, 0, false))
        // Values always go to the next multiple of five above them, so 0 gives 5 and 100 gives
        // 105.
        assertEquals(listOf(5, 5, 10, 35, 40, 105), listOf(0, 4, 6, 32, 37, 100).map { ImageProxy.round(it) })
    }
}
