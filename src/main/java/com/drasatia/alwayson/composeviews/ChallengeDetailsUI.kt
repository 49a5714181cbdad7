/*
 * Builds the Compose screen that shows the details of one challenge: a toolbar titled by challenge
 * type, then a column with an optional enrollment note, category, image, title with an optional
 * share icon, a date range or duration, the HTML description and one action button.
 * ShowChallengeDetailsScreen remembers the challenge and passes it, with the caller's callbacks,
 * down to the private composables. User actions leave only through those callbacks; the only local
 * UI state is the share menu's expanded flag in ShareIcon. Which parts appear depends on the
 * challenge's group, participating, team, personal and team-limit fields.
 */
package com.drasatia.alwayson.composeviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnConstants
import com.drasatia.alwayson.common.AlwaysOnDates
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateDrawableImage
import com.drasatia.alwayson.composeviews.components.CreateText
import com.drasatia.alwayson.composeviews.components.ContentSection
import com.drasatia.alwayson.composeviews.components.ContentTitleTopBlue
import com.drasatia.alwayson.composeviews.components.CreateTextWithLinkFromHtml
import com.drasatia.alwayson.composeviews.components.CreateToolbarWithBackArrow
import com.drasatia.alwayson.composeviews.components.ImageContent
import com.drasatia.alwayson.composeviews.components.TopCentralImage
import com.drasatia.alwayson.composeviews.components.UITextStyle
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTheme
import com.drasatia.alwayson.composeviews.resources.earnBackground as EarnBackground
import com.drasatia.alwayson.composeviews.resources.earnContent as EarnContent
import com.drasatia.alwayson.engagement_stream.ESUtility
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.engagement_stream.utility.ConnectionsUtility

@Composable
fun ShowChallengeDetailsScreen(
    challenge: Challenge,
    incentiveClick: (Boolean) -> Unit,
    backArrowClick: () -> Unit,
    startChallengeClick: (challenge: Challenge) -> Unit,
    shareConnectionStatusCallback: (Int) -> Unit,
    navigateProgramSummary: (Incentive) -> Unit
) {
    // Because remember has no key, this holds the challenge from the first composition, and a
    // different challenge passed on a later recomposition is not shown.
    val rememberChallenge by remember { mutableStateOf(challenge) }
    AlwaysOnTheme {
        Surface {
            Column {
                SetActiveChallengeTitle(rememberChallenge, backArrowClick)
                GetScreenContent(
                    rememberChallenge,
                    incentiveClick,
                    startChallengeClick,
                    shareConnectionStatusCallback,
                    navigateProgramSummary
                )
            }
        }
    }
}

@Composable
private fun GetScreenContent(
    challenge: Challenge,
    incentiveClick: (Boolean) -> Unit,
    startChallengeClick: (c: Challenge) -> Unit,
    shareConnectionStatusCallback: (Int) -> Unit,
    navigateProgramSummary: (Incentive) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier,
    ) {
        // The enrollment note appears only for group challenges the member has already joined.
        if (challenge.isGroupChallenge && challenge.isParticipating) EnrolledNoteText(challenge.startDate)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 14.dp)
        ) {
            ContentTitleTopBlue(challenge.category, "")
        }
        // The incentive and program-summary callbacks go to the image component, so taps on
        // incentive content there reach the caller.
        TopCentralImage(ESUtility.getImagePath(challenge.imagePath), challenge, "", incentiveClick, navigateProgramSummary)
        // The warning shows once active teams reach or pass the maximum; for example, a maximum of
        // 5 with 5 active teams shows it.
        if (challenge.isTeamChallenge && challenge.maxParticipatingTeams <= challenge.totalActiveTeam) MaxTeamLimitReachedText()
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title all the width the share icon does not use, so a long
            // title wraps instead of pushing the icon off the row.
            CreateText(
                UITextStyle(
                    text = AnnotatedString(challenge.title),
                    modifier = Modifier
                        .padding(start = 21.dp, end = 40.dp, bottom = 15.dp)
                        .weight(1f),
                    color = colorResource(R.color.ui2022_text_color_grey_main_heading1),
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The share icon needs four conditions together: a group challenge, participation,
            // connections enabled, and not a team challenge.
            if (challenge.isGroupChallenge && challenge.isParticipating && ConnectionsUtility.isConnectionsEnabled()) {
                if (!challenge.isTeamChallenge) ShareIcon(challenge, shareConnectionStatusCallback)
            }
        }
        // Non-personal challenges show a start-to-end range, with both dates parsed from the
        // ISO-like pattern and shown as full month name, day and year. Personal challenges show
        // their length in days instead, with the same string given as both arguments of
        // ContentSection.
        if (!challenge.isPersonalChallenge) ShowTimeline("${AlwaysOnDates().displayDate(LocalContext.current, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challenge.startDate)} - ${AlwaysOnDates().displayDate(
            LocalContext.current, "yyyy-MM-dd'T'HH:mm:ss", "MMMM dd, yyyy", challenge.endDate)}")
        else ContentSection(stringResource(R.string.text_duration_days, challenge.duration),
            stringResource(R.string.text_duration_days, challenge.duration))
        CreateTextWithLinkFromHtml(challenge.description)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(bottom = 40.dp)
        ) {
            // Team challenges take precedence over participation. At the team limit the label
            // shows the active team count; otherwise it offers to join or create a team. Non-team
            // challenges show leave when participating and start otherwise.
            val buttonText = if (challenge.isTeamChallenge) {
                if (challenge.maxParticipatingTeams <= challenge.totalActiveTeam) stringResource(R.string.team_challenge_available_team, challenge.totalActiveTeam)
                else stringResource(R.string.text_join_create_team)
            } else if (challenge.isParticipating) {
                stringResource(R.string.txt_leave_challenge)
            } else {
                stringResource(R.string.text_start_challenge)
            }
            // Participation only picks the button style, bordered or filled. Both buttons send the
            // same challenge to startChallengeClick, so the caller must tell start, leave and join
            // apart from the challenge itself.
            if (challenge.isParticipating) {
                BottomBlueRoundedBorderButton(
                    text = buttonText,
                    enabled = true,
                    onClick = { startChallengeClick(challenge) }
                )
            } else {
                BottomBlueRoundedCornerButton(
                    text = buttonText,
                    enabled = true,
                    onClick = { startChallengeClick(challenge) }
                )
            }
        }
    }
}

@Composable
private fun ShareIcon(challenge: Challenge, shareConnectionStatusCallback: (Int) -> Unit) {
    // Tracks whether this icon's dropdown is open; it is toggled by the icon tap and cleared on
    // dismiss or selection.
    var showMenu by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.wrapContentSize(Alignment.TopEnd),
        contentAlignment = Alignment.TopStart
    ) {
        CreateDrawableImage(ImageContent(
            modifier = Modifier
                .size(60.dp)
                .padding(end = 15.dp)
                .clickable {
                    // Without HIPAA acceptance the menu never opens, and the callback receives -1
                    // in place of a sharing status.
                    if (ConnectionsUtility.isHIPAAAccepted()) showMenu = !showMenu
                    else shareConnectionStatusCallback(-1)
                },
            painter = painterResource(id = R.drawable.share_icon)
        ))
        // Inside this scope the theme's first shape slot, the small shape, becomes 16dp rounded
        // corners; the rest of the theme is unchanged.
        MaterialTheme(shapes = MaterialTheme.shapes.copy(RoundedCornerShape(16.dp))) {
            DropdownMenu(expanded = showMenu, onDismissRequest = { showMenu = false }) {
                // Choosing the item closes the menu, then reports the challenge's current sharing
                // status to the caller.
                DropdownMenuItem(onClick = {
                    showMenu = false
                    shareConnectionStatusCallback(challenge.sharedWithConnectionStatus)
                }) {
                    Text(text = stringResource(R.string.text_share_with_connections))
                }
            }
        }
    }
}

/**
 * Shows a bold timeline heading above the given range text. Both use a 21dp start padding, which
 * lines them up with the challenge title.
 */
@Composable
private fun ShowTimeline(timeline: String) {
    CreateText(
        UITextStyle(
            text = AnnotatedString(stringResource(R.string.text_timeline)),
            modifier = Modifier
                .padding(start = 21.dp, bottom = 5.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.ui2022_text_color_grey_main_heading3),
            fontWeight = FontWeight.Bold
        )
    )
    CreateText(
        UITextStyle(
            text = AnnotatedString(timeline),
            modifier = Modifier
                .padding(start = 21.dp, bottom = 15.dp)
                .fillMaxWidth(),
            color = colorResource(R.color.ui2022_text_color_grey_sub_heading1),
            fontWeight = FontWeight.Medium
        )
    )
}

@Composable
private fun EnrolledNoteText(challengeStartDate: String) {
    // The note uses a short numeric month/day/year form of the start date, unlike the long form in
    // the timeline.
    val date = AlwaysOnDates().displayDate(LocalContext.current, "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy", challengeStartDate)
    val note = stringResource(R.string.text_challenge_enrolled_note, date)

    // The bold spans need the localized note to contain both the formatted date and the way-to-go
    // phrase; indexOf finds the first occurrence of each.
    val dateStartInd = note.indexOf(date)
    val wayToGo = stringResource(R.string.text_way_to_go)
    val endInd = note.indexOf(wayToGo)

    // The formatted date and the closing phrase are shown in bold
    val styledText = AnnotatedString(
        text = note,
        spanStyles = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), dateStartInd, (dateStartInd + date.length)),
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), endInd, (endInd + wayToGo.length))
        )
    )

    // Modifier order matters here. The first padding is the outer margin, then the border and clip
    // shape the tinted background, and the last padding insets the text inside the box.
    Text(
        text = styledText,
        lineHeight = 25.sp,
        color = colorResource(id = R.color.ui2022_success_color_green),
        modifier = Modifier
            .padding(15.dp)
            .border(1.dp, EarnContent, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(EarnBackground)
            .padding(15.dp)
    )
}

@Composable
private fun MaxTeamLimitReachedText() {
    // Uses the same margin, border, background and padding layering as the enrollment note, in
    // orange warning colors.
    Text(
        text = stringResource(R.string.text_max_team_limit_reached),
        lineHeight = 30.sp,
        color = colorResource(id = R.color.ui2022_warning_color_orange_600),
        modifier = Modifier
            .padding(15.dp)
            .border(1.dp, colorResource(id = R.color.ui2022_warning_color_orange_600), RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(id = R.color.ui2022_warning_color_orange_50))
            .padding(15.dp)
    )
}

@Composable
fun SetActiveChallengeTitle(challenge: Challenge, backArrowClick: () -> Unit) {
    // The toolbar title comes from setChallengeType, so it follows the same team, personal and
    // corporate order.
    CreateToolbarWithBackArrow(setChallengeType(challenge), backArrowClick)
}

/**
 * Returns a string but is composable because stringResource needs composition. Team is checked
 * before personal. Otherwise the member's custom title is used, falling back to the corporate
 * label when it is null or empty. The default is evaluated at each call, so it reflects the
 * current member configuration.
 */
@Composable
fun setChallengeType(
    activeChallenge: Challenge,
    customTitle: String = AlwaysOnConstants.memberConfiguration.customChallengeTitle ?: ""
): String =

    if (activeChallenge.isTeamChallenge) stringResource(R.string.team_challenge)
    else if (activeChallenge.isPersonalChallenge) stringResource(R.string.text_personal_challenge)
    else customTitle.ifEmpty { stringResource(R.string.txt_corporate_challenges) }
