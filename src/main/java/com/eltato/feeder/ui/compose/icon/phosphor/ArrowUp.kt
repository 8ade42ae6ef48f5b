/*
 * Builds the ArrowUp icon once, as a 24-unit-wide word icon, and exposes it through a Phosphor
 * getter. With width 24, wordIcon's group shift (width − 24) / 2 is 0, so the triangle sits
 * unmoved under the word. TOP is a compile-time constant and is inlined, so it is available here
 * even though it is declared below.
 */
package com.eltato.feeder.ui.compose.icon.phosphor

import androidx.compose.ui.graphics.vector.ImageVector
import com.eltato.feeder.ui.compose.icon.Phosphor
import com.eltato.feeder.ui.compose.icon.wordIcon

/** Placeholder: the word Top over a faint upward triangle (scroll to the top). */
private val arrowUpIcon = wordIcon("ArrowUp", 24f, TOP) {
    // The apex (12, 4) and the base corners at x 4 and 20 put the triangle on the box's centre
    // line, 12.
    moveTo(12f, 4f)
    lineTo(20f, 18f)
    lineTo(4f, 18f)
    close()
}

/**
 * Every read returns the same ImageVector, so the path is built only once.
 */
val Phosphor.ArrowUp: ImageVector get() = arrowUpIcon

/** The word Top: its outline as path data. */
private const val TOP = "M3,8.4L8.9,8.4L8.9,9.8L6.8,9.8L6.8,15.6L5.2,15.6L5.2,9.8L3,9.8L3,8.4ZM12,11.3Q11.5,11.3 11.2,11.7Q11,12.1 11,12.9Q11,13.7 11.2,14.1Q11.5,14.5 12,14.5Q12.5,14.5 12.8,14.1Q13.1,13.7 13.1,12.9Q13.1,12.1 12.8,11.7Q12.5,11.3 12,11.3ZM12,10.1Q13.3,10.1 14,10.8Q14.7,11.6 14.7,12.9Q14.7,14.2 14,15Q13.3,15.7 12,15.7Q10.8,15.7 10.1,15Q9.4,14.2 9.4,12.9Q9.4,11.6 10.1,10.8Q10.8,10.1 12,10.1ZM17.3,14.8L17.3,17.6L15.8,17.6L15.8,10.2L17.3,10.2L17.3,11Q17.7,10.5 18,10.3Q18.4,10.1 18.9,10.1Q19.8,10.1 20.4,10.9Q21,11.7 21,12.9Q21,14.1 20.4,14.9Q19.8,15.7 18.9,15.7Q18.4,15.7 18,15.5Q17.7,15.3 17.3,14.8ZM18.4,11.3Q17.9,11.3 17.6,11.7Q17.3,12.1 17.3,12.9Q17.3,13.7 17.6,14.1Q17.9,14.5 18.4,14.5Q18.8,14.5 19.1,14.1Q19.4,13.7 19.4,12.9Q19.4,12.1 19.1,11.7Q18.8,11.3 18.4,11.3Z"
