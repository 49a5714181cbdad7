/*
 * Draws a fixed health-assessment card: a title, a list of three section rows styled by each row's
 * progress value, and a button that runs the caller's callback. The card keeps no state, and the
 * callback runs only when the button is tapped.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.grayLight
import com.drasatia.alwayson.composeviews.resources.lightGrayGradient

@Composable
fun SurveyCard(onClickContinueSurvey: () -> Unit) {
    // Each pair is a section label and its progress value, hard-coded here. The styling below
    // treats only 0 and 100 specially, so the 50 of "Habit info" takes the middle style.
    val dataList = listOf("Basic info" to 0, "Habit info" to 50, "Medical History" to 100)

    Card(
        modifier = Modifier.wrapContentSize(),
        shape = RoundedCornerShape(16.dp),
    ) {
        // The column has a fixed height of 350dp, so the title, the list and the button all share
        // that space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(350.dp)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title can use two lines at most and is cut with an ellipsis past that.
            Text(
                text = "Continue Health Assessment", modifier = Modifier
                    .padding(top = 25.dp)
                    .fillMaxWidth(),
                fontSize = 15.sp,
                color = colorResource(R.color.ui2022_text_color_grey_sub_heading1),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            // Rows sit 10dp apart, and the list has 16dp of space above and below it.
            LazyColumn(
                modifier = Modifier.padding(horizontal = 0.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {

                // The row's padding comes last in the modifier chain, after the border and
                // background. That way the border and background cover the padded area around the
                // label.
                itemsIndexed(dataList) { index, item ->

                    // Background depends on the section's progress value
                    val modifier = Modifier
                        .border(
                            1.dp,
                            colorResource(R.color.olh_primary_blue),
                            RoundedCornerShape(10)
                        )
                        .then(
                            when (item.second) {
                                // For example, "Basic info" (0) gets a transparent background,
                                // "Medical History" (100) gets grayLight, and "Habit info" (50)
                                // gets lightGrayGradient().
                                0 -> Modifier.background(Color.Transparent)
                                100 -> Modifier.background(grayLight)
                                else -> Modifier.background(lightGrayGradient())
                            }
                        )
                        .padding(horizontal = 20.dp, vertical = 12.dp)

                    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                        Text(
                            text = item.first,
                            modifier = Modifier.fillMaxWidth(),
                            fontSize = 16.sp,
                            color = colorResource(R.color.ui2022_text_color_grey_sub_heading1),
                            fontWeight = FontWeight.Medium
                        )
                    }
                }
            }

            // The button sits at the column's end edge, overriding the centred alignment, and its
            // click only forwards to onClickContinueSurvey.
            Button(
                onClick = { onClickContinueSurvey() },
                modifier = Modifier.align(Alignment.End),
                colors = AlwaysOnColors.Button.Primary.default()
            ) {
                Text(
                    text = "CONTINUE",
                    color = Color.White
                )
            }
        }
    }

}

/**
 * The preview is 500dp tall, which leaves room around the 350dp card, and it passes a callback
 * that does nothing.
 */
@Preview(showBackground = true, heightDp = 500)
@Composable
fun SurveyCardPreview() {
    SurveyCard(onClickContinueSurvey = {})
}
