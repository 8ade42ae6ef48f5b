/*
 * Builds the corner shape for one item of a grouped list from the current theme's shapes, so that
 * the group reads as one rounded block: outer corners are large and inner ones extraSmall.
 */
package com.eltato.feeder.ui.compose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun GroupItemShape(
    index: Int,
    lastIndex: Int,
): RoundedCornerShape {
    // A one-item group, where index 0 equals lastIndex, gets large corners on all four sides.
    val topStart = if (index == 0) MaterialTheme.shapes.large.topStart else MaterialTheme.shapes.extraSmall.topStart
    val topEnd = if (index == 0) MaterialTheme.shapes.large.topEnd else MaterialTheme.shapes.extraSmall.topEnd
    val bottomStart =
        if (index == lastIndex) MaterialTheme.shapes.large.bottomStart else MaterialTheme.shapes.extraSmall.bottomStart
    val bottomEnd =
        if (index == lastIndex) MaterialTheme.shapes.large.bottomEnd else MaterialTheme.shapes.extraSmall.bottomEnd
    return RoundedCornerShape(
        topStart = topStart,
        topEnd = topEnd,
        bottomEnd = bottomEnd,
        bottomStart = bottomStart,
    )
}
