/*
 * Shows a profile details screen that loads the profile once, then switches between read-only and
 * edit mode for the display name, phone, email and app language. ProfileDetailsScreen collects the
 * view model's profile and edit-state flows. It hands CoreScreen a content lambda that renders
 * DisplayData with the data. DisplayData keeps local copies of the editable fields and revalidates
 * them on every recomposition. On save it calls updateData only when something changed, and
 * otherwise only flips the edit state through changeEditState.
 */
package com.drasatia.alwayson.features.profile.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.drasatia.alwayson.R
import com.drasatia.alwayson.core.presentation.ui.CoreScreen
import com.drasatia.alwayson.core.presentation.ui.elements.buttons.PrimaryButton
import com.drasatia.alwayson.core.utils.isEmailValid
import com.drasatia.alwayson.core.utils.isPhoneValid
import com.drasatia.alwayson.core.utils.isUsernameValid
import com.drasatia.alwayson.features.profile.domain.entities.Profile
import com.drasatia.alwayson.features.settings.domain.entities.Language
import com.drasatia.alwayson.features.settings.domain.entities.SUPPORTED_LANGUAGES
import com.drasatia.alwayson.features.settings.domain.entities.getSavedLanguage

@Composable
fun ProfileDetailsScreen(
    model: ProfileDetailsViewModel = hiltViewModel(),
    navigateUp: () -> Unit
) {
    // Keyed on Unit, so getProfile runs once when the screen enters composition and not again on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.getProfile()
    }
    // Reading state.value and editState.value inside the lambdas makes the content recompose
    // whenever either flow emits.
    val state = model.profileState.collectAsState()
    val editState = model.editState.collectAsState()
    val updateData: (Profile, Language) -> Unit = { p, l ->
        model.updateData(p, l)
    }
    val changeEditState = { model.changeEditState() }

    CoreScreen(
        stringResource(id = R.string.personal_information), navigateUp, state.value,
        { data ->
            DisplayData(data, editState.value, changeEditState, updateData)
        }
    )
}

@Composable
private fun DisplayData(
    profile: Profile,
    isEditing:Boolean,
    changeEditState:()-> Unit,
    updateData: (Profile,Language) -> Unit
) {
    // remember has no key, so these fields start from the first profile passed in and keep the
    // user's edits across recompositions; a later profile with different values does not reset
    // them.
    var displayName by remember { mutableStateOf(profile.nickName) }
    var phone by remember { mutableStateOf(profile.phoneNumber) }
    var email by remember { mutableStateOf(profile.email) }
    Column(
        modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        ProfileItem(
            false,
            labelRes = R.string.text_first_name,
            value = profile.firstName,
            isToggled = isEditing
        )
        ProfileItem(
            false,
            labelRes = R.string.text_last_name,
            value = profile.lastName,
            isToggled = isEditing
        )
        ProfileItem(
            labelRes = R.string.text_display_name,
            value = displayName,
            isToggled = isEditing,
            isValid = displayName.isUsernameValid(),
            onValueChange = { displayName = it }
        )
        ProfileItem(
            labelRes = R.string.txt_phone,
            value = phone,
            isToggled = isEditing,
            isValid = phone.isPhoneValid(),
            onValueChange = { phone = it }
        )
        ProfileItem(
            labelRes = R.string.txt_email,
            value = email,
            isToggled = isEditing,
            isValid = email.isEmailValid(),
            onValueChange = { email = it }
        )
        // getSavedLanguage is read on every recomposition, but selectedLanguage only takes it as
        // its starting value and then holds the user's dropdown choice.
        val language = getSavedLanguage()
        var selectedLanguage by remember { mutableStateOf(language) }

        val languages = SUPPORTED_LANGUAGES

        // The dropdown only accepts a choice while isEditing is true, and the choice is kept only
        // in local state until save.
        LanguageDropdownMenu(
            languages = languages,
            isEnabled = isEditing,
            selectedLanguage = selectedLanguage,
            onLanguageSelected = { newLanguage ->
                selectedLanguage = newLanguage
            }
        )
        val buttonText = if (isEditing) stringResource(R.string.txt_save) else stringResource(R.string.text_edit)
        PrimaryButton(
            label = buttonText,
            onClick = {
                if (isEditing) {
                    // copy keeps the first and last names and every other field, so structural
                    // equality below detects only changes to the three edited fields.
                    val updatedProfile = profile.copy(
                        nickName = displayName,
                        email = email,
                        phoneNumber = phone
                    )
                    // Only save when the profile or the language actually changed
                    if (displayName.isUsernameValid() && phone.isPhoneValid() && email.isEmailValid()) {
                        // For example, keeping all three fields but switching from the saved
                        // language to another makes language != selectedLanguage true, so
                        // updateData receives an unchanged profile copy plus the new language;
                        // with no change at all it only leaves edit mode.
                        if (updatedProfile != profile || language != selectedLanguage) updateData(updatedProfile,selectedLanguage) else changeEditState()
                    }
                } else {
                    changeEditState()
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp)
                .height(48.dp),
        )
    }
}

@Preview
@Composable
fun ProfileDetailsScreenPreview() {
    // The model argument falls back to its hiltViewModel default here.
    ProfileDetailsScreen(navigateUp = {})
}
