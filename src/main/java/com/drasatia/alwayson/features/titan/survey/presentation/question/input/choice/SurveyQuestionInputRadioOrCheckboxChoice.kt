/*
 * Draws one tappable survey answer row: the choice label on the left and a 24 dp round indicator
 * on the right. The indicator is a filled circle with a checkmark when selected, and a thin
 * outlined circle otherwise. The `selected` flag also switches the row's border, background and
 * text colours. The caller owns the selection state and must pass a new `selected` value from
 * `onClick` for the row to change.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.question.input.choice

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.survey.data.remote.models.MemberSurveyQuestionInputChoiceResponse

/**
 * Render a choice using checkbox mode
 * @param choice A [MemberSurveyQuestionInputChoiceResponse] with the choice information
 * @param selected If true the checkbox is marked as checked
 */
@Composable
fun SurveyQuestionInputRadioOrCheckboxChoice(
    choice: MemberSurveyQuestionInputChoiceResponse,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit = {}
) {
    // The caller's `modifier` goes on the inner Row, not here, so anything it adds sits inside
    // this fixed 16 dp horizontal and 4 dp vertical spacing.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
        // Modifier order matters. `clip` comes before `background` and `clickable`, so the fill
        // and the touch ripple keep the rounded corners. `padding` comes last, so the whole padded
        // area responds to taps.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .clip(RoundedCornerShape(4.dp))
                .border(
                    1.dp,
                    if (selected) AlwaysOnColors.PC600 else AlwaysOnColors.N400,
                    RoundedCornerShape(4.dp)
                )
                .background(if (selected) AlwaysOnColors.PC50 else AlwaysOnColors.WHITE)
                .clickable { onClick() }
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null label shows as empty text rather than failing. `weight(1f)` makes the text
            // take all the width the indicator does not use, which pins the indicator to the end
            // of the row.
            CreateTextString(
                text = AlwaysOnTypography.BodyText(
                    choice.label ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .height(IntrinsicSize.Min),
                    color = if (selected) AlwaysOnColors.PC600 else AlwaysOnColors.N700,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            )
            // The fixed 24 dp box gives both indicator states the same footprint, so the row does
            // not shift when the selection changes.
            Box(modifier = Modifier.size(24.dp)) {
                if (selected) {
                    // The circle and the icon overlap in the same box; the icon is declared
                    // second, so it is drawn on top.
                    Box(modifier = Modifier.fillMaxSize()) {
                        // The 2 dp inset keeps the filled circle slightly smaller than the
                        // checkmark icon's bounds.
                        Canvas(modifier = Modifier
                            .fillMaxSize()
                            .padding(2.dp), onDraw = {
                            drawCircle(
                                color = AlwaysOnColors.PC600,
                            )
                        })
                        // Tinting the checkmark with the selected background colour makes it read
                        // as a cut-out in the filled circle.
                        Icon(
                            painter = painterResource(id = R.drawable.survey_input_selected_answer_checkmark),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            tint = AlwaysOnColors.PC50
                        )
                    }
                } else {
                    // `radius` holds the smaller side of the canvas, not a radius; `drawCircle`
                    // with no radius uses half that side. In the 24 dp box, the side is 24 dp, so
                    // the stroke is 1 dp, matching the row border width.
                    Canvas(modifier = Modifier.fillMaxSize(), onDraw = {
                        val radius = Math.min(
                            size.width,
                            size.height
                        )
                        // Outline thickness scales with the drawn size
                        val strokeWidth = radius / 24
                        drawCircle(
                            color = AlwaysOnColors.N400,
                            style = Stroke(strokeWidth),
                        )
                    })
                }

            }
        }
    }
}
