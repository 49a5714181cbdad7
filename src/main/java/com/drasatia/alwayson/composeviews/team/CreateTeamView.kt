/*
 * Builds the Compose screen for creating a new team, or for viewing and editing an existing one; a
 * non-null teamGUID on IntentExtras selects the existing-team mode. ShowCreateTeamView wraps a
 * toolbar and CreateTeamView in the app theme. CreateTeamView draws a banner image and an avatar
 * taken from uri, then bitmap, then a default drawable, followed by name and description fields.
 * Typing writes into a remembered IntentExtras object and is forwarded to the change callbacks.
 * The primary button checks both trimmed fields, switches an existing team into edit mode on its
 * first press, and otherwise passes that same object to onCreate; the private helpers derive
 * enabled, error and read-only flags from it.
 */
package com.drasatia.alwayson.composeviews.team

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedBorderButton
import com.drasatia.alwayson.composeviews.components.BottomBlueRoundedCornerButton
import com.drasatia.alwayson.composeviews.components.CreateCrayonIcon
import com.drasatia.alwayson.composeviews.components.CreateCountCharactersContent
import com.drasatia.alwayson.composeviews.components.CreateRedErrorContent
import com.drasatia.alwayson.composeviews.components.CreateSectionTitle
import com.drasatia.alwayson.composeviews.components.CreateTextFieldContent
import com.drasatia.alwayson.composeviews.components.CreateTextLink
import com.drasatia.alwayson.composeviews.components.CreateToolbarWithBackArrow
import com.drasatia.alwayson.composeviews.components.EditTextContent
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTheme
import com.drasatia.alwayson.composeviews.resources.colorBorder_0CC0DE as colorBorder
import kotlin.text.trim

/**
 * Entry point for the screen. It stacks the toolbar above the form inside AlwaysOnTheme and a
 * Surface, and passes the caller's callbacks through unchanged, so image picking, saving and
 * navigation all stay with the caller.
 */
@Composable
fun ShowCreateTeamView(
    intentExtras: IntentExtras,
    bitmap: Bitmap?,
    uri: Uri?,
    onBackArrowClick: () -> Unit,
    onAvatarClick: () -> Unit,
    onTeamChange: ((String) -> Unit),
    onDescriptionChange: ((String) -> Unit),
    onLinkClick: (() -> Unit)? = null,
    onCreate: ((IntentExtras) -> Unit),
    onCancel: () -> Unit,
) {
    // remember has no keys, so this keeps the first intentExtras for as long as the composable
    // stays in composition. The toolbar title therefore follows the teamGUID seen at first
    // composition, even if a different instance is passed later.
    val intentExtrasRemember by remember {
        mutableStateOf(intentExtras)
    }
    AlwaysOnTheme {
        Surface {
            Column {
                SetTeamChallengeTitle(
                    intentExtrasRemember,
                    onBackArrowClick,
                )
                // The form receives the current intentExtras parameter rather than the remembered
                // copy, but CreateTeamView remembers its own first value for the editable state.
                CreateTeamView(
                    intentExtras,
                    bitmap,
                    uri,
                    onTeamChange = onTeamChange,
                    onAvatarClick,
                    onDescriptionChange,
                    onLinkClick,
                    onCreate,
                    onCancel,
                )
            }
        }
    }
}

/**
 * Toolbar with a back arrow whose title depends on whether a team already exists.
 */
@Composable
fun SetTeamChallengeTitle(
    intentExtrasRemember: IntentExtras,
    backArrowClick: () -> Unit,
) {
    // A null teamGUID means a new team, so the create title is used; any non-null GUID shows the
    // team-details title instead.
    val title = if (intentExtrasRemember.teamGUID == null) {
        stringResource(id = R.string.create_team_title)
    } else {
        stringResource(id = R.string.text_team_details)
    }
    CreateToolbarWithBackArrow(
        title,
        backArrowClick,
    )
}


/**
 * The primary button is enabled only when both name and description contain something besides
 * whitespace. For example, a name of "  " trims to empty, so the result is false even when the
 * description is filled in.
 */
private fun shouldEnableButton(
    intentExtrasRemember: IntentExtras,
): Boolean {
    return intentExtrasRemember.teamName.trim().isNotEmpty() && intentExtrasRemember.teamDescription.trim().isNotEmpty()
}

/**
 * A field is editable while creating a team (no GUID) or, for an existing team, once edit mode has
 * been entered.
 */
private fun shouldEnableTextField(
    intentExtrasRemember: IntentExtras,
    isEdit: Boolean,
): Boolean {
    return intentExtrasRemember.teamGUID == null || isEdit
}

/**
 * A name error shows only after a press on the primary button set the flag and the trimmed name is
 * still empty. Typing in the name field resets the flag, which hides the error again.
 */
private fun isTeamNameErrorEnable(
    intentExtras: IntentExtras,
    buttonIsClickForTeam: Boolean
) = (intentExtras.teamName.trim().isEmpty() && buttonIsClickForTeam)

/**
 * This is the description counterpart of the name check: the trimmed description is empty and the
 * press flag passed in is set.
 */
private fun isDescriptionErrorEnable(
    intentExtras: IntentExtras,
    buttonIsClickForDescription: Boolean
) = (intentExtras.teamDescription.trim().isEmpty()) && buttonIsClickForDescription

/**
 * The read-only text view is used only for an existing team whose name and description still equal
 * their initial values, and only while edit mode is off. Once either value differs from its
 * initial value, the editable text field is shown instead.
 */
private fun shouldDisplayTextView(
    intentExtras: IntentExtras,
    isEditClick: Boolean,
) = (intentExtras.teamGUID != null) && isTeamOrDescriptionInitial(intentExtras) && !isEditClick

/**
 * Both pairs are compared with ==, which is equals. A change to either the name or the description
 * makes the result false.
 */
private fun isTeamOrDescriptionInitial(intentExtras: IntentExtras): Boolean {
    return intentExtras.initialName == intentExtras.teamName && intentExtras.initialDescription == intentExtras.teamDescription
}

/**
 * Draws the form itself and owns its local UI state: edit mode, press flags, focus flags and the
 * per-field text. Every callback is optional and is invoked only when non-null.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CreateTeamView(
    intentExtras: IntentExtras,
    bitmap: Bitmap?,
    uri: Uri?,
    onTeamChange: ((String) -> Unit)? = null,
    onAvatarClick: (() -> Unit)? = null,
    onDescriptionChange: ((String) -> Unit)? = null,
    onLinkClick: (() -> Unit)? = null,
    onCreate: ((IntentExtras) -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    // Edit mode starts off each time this composable enters composition. Turning it on swaps the
    // read-only views for text fields, changes the button label and tightens the bottom padding.
    var isEditClick by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        // The header is limited to 210–220dp. Inside the Box, the banner, pencil icon and avatar
        // overlap and are layered by zIndex.
        Column(modifier = Modifier.heightIn(210.dp, 220.dp)) {
            Box(
                modifier = Modifier
                    .padding(top = 0.dp)
                    .fillMaxSize()
            ) {
                // The banner is 155dp tall and sits at zIndex -5, so the 132dp avatar, which is
                // aligned to the bottom, overlaps its lower edge.
                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .fillMaxWidth()
                        .height(155.dp)
                        .zIndex(-5F)
                ) {
                    var challengeImageUrl = intentExtras.challengeImageUrl
                    GlideImage(
                        model = challengeImageUrl,
                        contentDescription = "",
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .defaultMinSize()
                            .height(220.dp)
                            .fillMaxWidth(),
                    ) {
                        // Glide shows this placeholder drawable while the challenge image request
                        // is still in progress.
                        it.placeholder(R.drawable.challenge_default_image)
                    }
                }

                // The pencil icon appears only while creating or editing. Tapping it calls
                // onAvatarClick, and the caller is expected to supply a new uri or bitmap that
                // recomposes this view.
                if (intentExtras.teamGUID == null || isEditClick) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .zIndex(2F)
                            .padding(start = 130.dp, top = 80.dp)
                    ) {
                        Box(modifier = Modifier.clickable { onAvatarClick?.invoke() }) {
                            CreateCrayonIcon()
                        }
                    }
                }

                // The avatar source is chosen by precedence: a uri wins, then a bitmap, then the
                // default coach drawable. For example, with uri null and bitmap set, the bitmap
                // branch below is taken.
                if (uri == null && bitmap == null) {
                    Image(
                        modifier = Modifier
                            .height(132.dp)
                            .width(132.dp)
                            .border(2.dp, colorBorder, CircleShape)
                            .align(Alignment.BottomCenter)
                            .shadow(4.dp, CircleShape, true)
                            .clip(CircleShape)
                            .zIndex(1F)
                            .background(Color.Black),
                        painter = painterResource(
                            R.drawable.avatar_coach,
                        ),
                        contentDescription = "",
                    )
                } else if (uri == null) {
                    if (bitmap != null) {
                        Image(
                            modifier = Modifier
                                .height(132.dp)
                                .width(132.dp)
                                .border(2.dp, colorBorder, CircleShape)
                                .align(Alignment.BottomCenter)
                                .shadow(4.dp, CircleShape, true)
                                .clip(CircleShape)
                                .zIndex(1F)
                                .background(Color.Black),
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = ""
                        )
                    } else {
                        Image(
                            modifier = Modifier
                                .height(132.dp)
                                .width(132.dp)
                                .border(2.dp, colorBorder, CircleShape)
                                .align(Alignment.BottomCenter)
                                .shadow(4.dp, CircleShape, true)
                                .clip(CircleShape)
                                .zIndex(1F)
                                .background(Color.Black),
                            painter = painterResource(
                                R.drawable.avatar_coach,
                            ),
                            contentDescription = "",
                        )
                    }
                } else {
                    // The uri image is loaded through Glide with ContentScale.None, so it is drawn
                    // at its intrinsic size, centred and clipped to the 132dp circle.
                    GlideImage(
                        model = uri,
                        contentDescription = "",
                        contentScale = ContentScale.None,
                        modifier = Modifier
                            .height(132.dp)
                            .width(132.dp)
                            .border(2.dp, colorBorder, CircleShape)
                            .align(Alignment.BottomCenter)
                            .shadow(4.dp, CircleShape, true)
                            .clip(shape = CircleShape)
                            .zIndex(1F)
                            .background(Color.Black),
                        alignment = Alignment.Center,
                    )
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .height(80.dp)
                        .fillMaxSize()
                ) {

                }
            }
        }
        // These flags record that the primary button was pressed while the form was invalid. They
        // drive the red error messages until typing clears them.
        var buttonIsClickForTeam by remember { mutableStateOf(false) }
        var buttonIsClickForDescription by remember { mutableStateOf(false) }
        // teamInfo holds the IntentExtras reference seen at first composition. The field callbacks
        // below write the typed text into this object, and it is the object that onCreate later
        // receives.
        var teamInfo by remember { mutableStateOf(intentExtras) }
        val teamLinkCta = stringResource(id = R.string.create_team_cta)
        // ctaText starts as the create call-to-action. For an existing team, the block below
        // overwrites it on every recomposition with either save or edit text, depending on edit
        // mode.
        var ctaText by remember { mutableStateOf(teamLinkCta) }

        if (intentExtras.teamGUID != null) {
            ctaText = if (isEditClick) {
                stringResource(R.string.text_save_changes)
            } else {
                stringResource(R.string.text_edit_team)
            }
        }

        // A single FocusRequester is handed to both text fields.
        val requester = remember { FocusRequester() }
        var nameHasFocus by remember { mutableStateOf(false) };
        var descriptionHasFocus by remember { mutableStateOf(false) };

        val manager = LocalFocusManager.current
        Column {
            // Tapping the padded area around the name field clears both focus flags and drops
            // keyboard focus, which also hides the character counters.
            Column(modifier = Modifier
                .defaultMinSize(100.dp, 60.dp)
                .clickable {
                    nameHasFocus = false
                    descriptionHasFocus = false
                    manager.clearFocus()
                }
                .padding(start = 35.dp, top = 19.dp, end = 35.dp, bottom = 21.dp))
            {
                // This is recomputed on every recomposition from the name in teamInfo and the
                // press flag.
                val teamNameErrorEnable = isTeamNameErrorEnable(teamInfo, buttonIsClickForTeam);
                // The initial text is the existing team's name, or empty for a new team. Because
                // it is remembered, later changes to intentExtras do not reset what was typed.
                var teamName by remember {
                    mutableStateOf(
                        if (intentExtras.teamGUID != null) teamInfo.teamName else ""
                    )
                }

                CreateSectionTitle(
                    modifier = Modifier,
                    hasErrorField = teamNameErrorEnable,
                    value = stringResource(id = R.string.team_name),
                )

                // Tapping the read-only text turns on edit mode. Both fields share that flag, so
                // both become editable together.
                if (shouldDisplayTextView(teamInfo, isEditClick)) {
                    EditTextContent(
                        modifier = Modifier
                            .padding(top = 8.dp, bottom = 10.dp)
                            .clickable {
                                isEditClick = true
                            },
                        intentExtras.teamName,
                    )
                } else {
                    val shouldEnableTextField = shouldEnableTextField(teamInfo, isEditClick);
                    // The component is given a 30-character limit, and the editable flag doubles
                    // as isSingleLine. Each change marks the name as focused, clears the name
                    // press flag, stores the text both locally and in teamInfo, and then notifies
                    // onTeamChange.
                    CreateTextFieldContent(
                        modifier = Modifier.padding(top = 10.dp),
                        hasErrorField = teamNameErrorEnable,
                        value = teamName,
                        focusRequester = requester,
                        defaultCharacterLimit = 30,
                        isSingleLine = shouldEnableTextField,
                        onValue = {
                            nameHasFocus = true
                            descriptionHasFocus = false
                            buttonIsClickForTeam = false
                            teamName = it
                            teamInfo.teamName = it
                            if (onTeamChange != null) {
                                onTeamChange(it)
                            }
                        },
                    )
                    // The error message takes precedence over the counter. The counter appears
                    // only when the name is non-empty, at most 30 characters, editable and
                    // focused; for example, "Lions" shows 25 remaining.
                    if (teamNameErrorEnable) {
                        CreateRedErrorContent(
                            modifier = Modifier.padding(bottom = 28.dp),
                            value = stringResource(id = R.string.team_name_error)
                        )
                    } else if (teamName.isNotEmpty() && teamName.count() <= 30
                        && shouldEnableTextField && nameHasFocus
                    ) {
                        CreateCountCharactersContent(
                            modifier = Modifier.padding(bottom = 10.dp),
                            value = stringResource(
                                id = R.string.txt_create_team_remaining_character,
                                30 - teamName.count()
                            )
                        )
                    }
                }
            }
            // This works like the name section: a tap outside the description field clears both
            // focus flags and drops focus.
            Column(modifier = Modifier
                .defaultMinSize(100.dp, 60.dp)
                .clickable {
                    nameHasFocus = false
                    descriptionHasFocus = false
                    manager.clearFocus()
                }
                .padding(start = 35.dp, top = 0.dp, end = 35.dp, bottom = 25.dp))
            {
                // The description error flag is recomputed on each recomposition from the trimmed
                // description in teamInfo.
                val descriptionErrorEnable = isDescriptionErrorEnable(teamInfo, buttonIsClickForTeam);
                // The field is seeded the same way as the name field: the existing description for
                // a known team, or empty otherwise, and it is kept across recompositions.
                var teamDescription by remember {
                    mutableStateOf(
                        if (intentExtras.teamGUID != null) teamInfo.teamDescription else ""
                    )
                }

                CreateSectionTitle(
                    modifier = Modifier.padding(bottom = 10.dp),
                    hasErrorField = descriptionErrorEnable,
                    value = stringResource(id = R.string.team_description)
                )
                if (shouldDisplayTextView(teamInfo, isEditClick)) {
                    EditTextContent(
                        modifier = Modifier
                            .padding(top = 0.dp, bottom = 28.dp)
                            .clickable {
                                isEditClick = true
                            },
                        intentExtras.teamDescription,
                    )
                } else {
                    val shouldEnableTextField = shouldEnableTextField(teamInfo, isEditClick);
                    // No character limit is passed here, and the counter below assumes 50. Each
                    // change marks the description as focused, stores the text locally and in
                    // teamInfo, and then calls onDescriptionChange.
                    CreateTextFieldContent(
                        modifier = Modifier.padding(top = 10.dp),
                        hasErrorField = descriptionErrorEnable,
                        value = teamDescription,
                        focusRequester = requester,
                        isSingleLine = shouldEnableTextField,
                        onValue = {
                            descriptionHasFocus = true
                            nameHasFocus = false
                            teamDescription = it
                            teamInfo.teamDescription = teamDescription
                            if (onDescriptionChange != null) {
                                onDescriptionChange(teamDescription)
                            }
                        }
                    )
                    if (descriptionErrorEnable) {
                        CreateRedErrorContent(
                            modifier = Modifier.padding(bottom = 10.dp),
                            value = stringResource(id = R.string.team_description_error)
                        )
                    } else if (teamDescription.isNotEmpty() && teamDescription.count() <= 50
                        && shouldEnableTextField && descriptionHasFocus
                    ) {
                        // Remaining characters are 50 minus the current length; for example, a
                        // 12-character description shows 38.
                        CreateCountCharactersContent(
                            modifier = Modifier.padding(bottom = 10.dp),
                            value = stringResource(
                                id = R.string.txt_create_team_remaining_character,
                                50 - teamDescription.count()
                            )
                        )
                    }
                }
            }
        }

        // The members section appears only for an existing team. It shows teamLink converted with
        // toString and routes taps to onLinkClick.
        if (intentExtras.teamGUID != null) {
            Column(
                Modifier
                    .defaultMinSize(100.dp, 60.dp)
                    .padding(35.dp, 20.dp, 35.dp, 35.dp)
            ) {

                CreateSectionTitle(
                    modifier = Modifier.padding(bottom = 8.dp),
                    hasErrorField = false,
                    value = stringResource(id = R.string.team_members),
                )
                CreateTextLink(
                    modifier = Modifier.padding(bottom = 32.dp),
                    text = intentExtras.teamLink.toString(),
                    useOnClick = true,
                    onClick = onLinkClick,
                )
            }
        }

        // The bottom padding shrinks from 18dp to 13dp while edit mode is on.
        Column(modifier = Modifier.padding(bottom = if (isEditClick) 13.dp else 18.dp)) {
            // The enabled state is computed at composition time from the trimmed name and
            // description in teamInfo.
            var shouldEnableButton = shouldEnableButton(teamInfo)
            // On click, validity is checked again. If invalid, both press flags are set so the
            // errors appear. If valid, an existing team not yet in edit mode only switches into
            // edit mode; otherwise, whether creating or already editing, teamInfo is passed to
            // onCreate.
            BottomBlueRoundedCornerButton(
                modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                text = ctaText,
                enabled = shouldEnableButton,
                onClick = {
                    val valid = shouldEnableButton(teamInfo)
                    if (!valid) {
                        buttonIsClickForDescription = true
                        buttonIsClickForTeam = true
                    } else {
                        if (intentExtras.teamGUID != null) {
                            if (!isEditClick) {
                                isEditClick = true
                            } else {
                                onCreate?.invoke(teamInfo)
                            }
                        } else {
                            onCreate?.invoke(teamInfo)
                        }
                    }
                },
            )
        }
        // The cancel button is always enabled and only delegates to onCancel, leaving any teardown
        // to the caller.
        Column(modifier = Modifier.padding(bottom = 40.dp)) {
            BottomBlueRoundedBorderButton(
                modifier = Modifier.padding(start = 15.dp, end = 15.dp),
                text = stringResource(R.string.cancel),
                enabled = true,
                onClick = {
                    onCancel?.invoke()
                },
            )
        }
    }
}
