/*
 * Provides a full-width row that wraps its content height, lays children out from the start edge
 * and aligns them to the top. The caller's content runs in RowScope, so it can use row modifiers
 * such as weight. With the default empty content, the row shows nothing.
 */
package com.drasatia.alwayson.composeviews.coaching

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@SuppressLint("NotConstructor")
@Composable
fun StartCoachingProgramSetYourGoalFormView(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        content()
    }
}
