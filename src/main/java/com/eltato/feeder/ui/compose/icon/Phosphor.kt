package com.eltato.feeder.ui.compose.icon

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * The app's icon set; each icon is an extension property in the `phosphor` package. The icons
 * here are plain placeholders, one solid shape each (the art is not in the project); an Icon's
 * tint colours them. Those of buttons that show no text also carry a word ([wordIcon]).
 */
object Phosphor

internal fun placeholderIcon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), pathBuilder = shape)
        .build()

/**
 * A placeholder that says what its button does: [word], the outline of a word as path data (taken
 * once from the DejaVu Sans Condensed Bold font, 9.8 units, the capitals centred on 12), over the
 * placeholder [shape], drawn faint and centred, in an icon [width] units (dp) wide and 24 high.
 */
internal fun wordIcon(name: String, width: Float, word: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, width.dp, 24.dp, width, 24f)
        .addGroup(translationX = (width - 24f) / 2)
        .path(fill = SolidColor(Color.Black), fillAlpha = 0.3f, pathBuilder = shape)
        .clearGroup()
        .addPath(addPathNodes(word), fill = SolidColor(Color.Black))
        .build()
