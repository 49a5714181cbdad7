/*
 * Renders a rounded white card that lists a member's personal details for the survey: a heading, a
 * prompt that depends on whether a phone number was given, and then name, date of birth, email and
 * relation rows. Each row is drawn only when its value can be derived and is not blank, so missing
 * or malformed profile fields leave the row out rather than showing empty text. Relation is read
 * from the member attributes list and matched against its translations in every supported locale.
 * All rows share one private label/value row layout.
 */
package com.drasatia.alwayson.features.titan.survey.presentation.disclosures

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.stringResourcesToSupportedLocalesValues
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberAttributesResponse
import com.drasatia.alwayson.features.titan.memberprofile.data.remote.models.MemberProfileResponse
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Composable
fun SurveyMyPersonalInformation(
    modifier: Modifier = Modifier,
    memberProfile: MemberProfileResponse,
    memberAttributes: MemberAttributesResponse,
    phoneNumber: String? = null
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(16.dp))
            .background(color = AlwaysOnColors.WHITE)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        AlwaysOnTypography.H4(
            text = stringResource(id = R.string.survey_my_personal_information),
            modifier = Modifier.padding(bottom = 8.dp),
            color = AlwaysOnColors.N700,
            style = TextStyle(fontWeight = FontWeight.Bold)
        ).CreateTextString()

        // A non-blank phone number is formatted into the phone-number variant of the prompt; a
        // null, empty or whitespace-only number falls back to the dashboard variant.
        AlwaysOnTypography.SmallText(
            text = if (!phoneNumber.isNullOrBlank())
                stringResource(id = R.string.survey_is_my_personal_information_correct_phone_number, phoneNumber)
            else
                stringResource(id = R.string.survey_is_my_personal_information_correct_dashboard),
            modifier = Modifier.padding(bottom = 16.dp),
            color = AlwaysOnColors.N900,
            fontSize = 12,
        ).CreateTextString()

        // Nulls become empty strings, blank parts are dropped and the rest are trimmed and joined
        // by one space, so first " Alex ", middle null and last "Sample" give "Alex Sample". If
        // every part is blank, the name is null and its row is skipped.
        val fullName = listOf(
            memberProfile.firstName ?: "",
            memberProfile.middleName ?: "",
            memberProfile.lastName ?: "",
        ).filter { it.isNotBlank() }.joinToString(" ") { it.trim() }.takeIf { it.isNotBlank() }
        if (fullName != null) {
            SurveyMyPersonalInformationEntry(
                entryName = stringResource(id = R.string.survey_my_personal_information_name),
                entryValue = fullName,
            )
        }

        // LocalDate.parse accepts only ISO dates such as "1960-06-04", which is shown as
        // "6/4/1960". Any other text throws, and the catch turns that into null so the row is
        // hidden instead of the composable failing.
        val dateOfBirth = memberProfile.dateOfBirth?.let {
            try {
                LocalDate.parse(it)
                    .format(DateTimeFormatter.ofPattern("M/d/yyyy"))
            }
            catch (e: Exception) {
                null
            }
        }
        if (!dateOfBirth.isNullOrBlank()) {
            SurveyMyPersonalInformationEntry(
                entryName = stringResource(id = R.string.survey_my_personal_information_date_of_birth),
                entryValue = dateOfBirth
            )
        }

        val email = memberProfile.email
        if (!email.isNullOrBlank()) {
            SurveyMyPersonalInformationEntry(
                entryName = stringResource(id = R.string.survey_my_personal_information_email),
                entryValue = email
            )
        }

        SurveyMyPersonalInformationEntryRelation(memberAttributes = memberAttributes)
    }
}

@Preview
@Composable
fun SurveyMyPersonalInformationPreview() {
    SurveyMyPersonalInformation(
        memberProfile = MemberProfileResponse(
            id = "0ebb997c-0a02-40b5-9626-6553aeafdb28",
            firstName = "Alex",
            preferredName = null,
            middleName = null,
            lastName = "Sample",
            dateOfBirth = "1960-06-04",
            email = "test.member@mail.example",
            phoneNumber = "555-555-0100",
            gender = "F",
            genderIdentity = null,
            preferredLanguage = "en",
            createdAt = "2024-12-18T08:22:37.420Z",
            updatedAt = "2024-12-18T08:22:37.420Z"
        ),
        memberAttributes = MemberAttributesResponse(
            meta = null,
            data = listOf()
        ),
        phoneNumber = "555-555-0199"
    )
}

@Composable
private fun SurveyMyPersonalInformationEntryRelation(
    memberAttributes: MemberAttributesResponse,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Both relation labels are passed at once so their translations are looked up together.
    val stringResources = setOf(
        R.string.survey_my_personal_information_relation_dependent,
        R.string.survey_my_personal_information_relation_subscriber,
    )
    // The stored relation may be in any supported locale, so match against every translation
    val stringResourcesToSupportedLocales = stringResourcesToSupportedLocalesValues(context, stringResources)
    // mapNotNull drops locales that have no translation, so neither list ever holds null and a
    // missing relation can never match.
    val immutableRelationDependent = stringResourcesToSupportedLocales.getOrDefault(
        R.string.survey_my_personal_information_relation_dependent,
        emptyList()
    ).mapNotNull { it.second }
    val immutableRelationSubscriber = stringResourcesToSupportedLocales.getOrDefault(
        R.string.survey_my_personal_information_relation_subscriber,
        emptyList()
    ).mapNotNull { it.second }

    // Only the first attribute named "relation" is used, and its stringValue may be null, which
    // then matches neither list.
    val relation = memberAttributes.data.find {
        it.name == "relation"
    }?.stringValue

    val isRelationDependent = immutableRelationDependent.contains(relation)
    // Dependent is checked first, so text found in both translation lists counts only as dependent
    // and the two flags are never both true. The row appears when exactly one flag is set and is
    // hidden for unknown or missing values.
    val isRelationSubscriber = !isRelationDependent && immutableRelationSubscriber.contains(relation)
    if (isRelationDependent xor isRelationSubscriber) {
        // The value shown comes from the current locale's resource, not the stored text, so a
        // relation saved in another language is displayed translated.
        SurveyMyPersonalInformationEntry(
            modifier = modifier,
            entryName = stringResource(id = R.string.survey_my_personal_information_relation),
            entryValue = if (isRelationDependent)
                stringResource(id = R.string.survey_my_personal_information_relation_dependent)
            else
                stringResource(id = R.string.survey_my_personal_information_relation_subscriber),
        )
    }
}

@Composable
private fun SurveyMyPersonalInformationEntry(
    modifier: Modifier = Modifier,
    entryName: String,
    entryValue: String
) {
    // IntrinsicSize.Min sizes the row to its children's minimum intrinsic height, so the label and
    // value share one height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // An empty H3Subhead serves only as a template; the value text below copies its style and
        // modifier so it matches the label's typography.
        val h3 = AlwaysOnTypography.H3Subhead("")
        AlwaysOnTypography.H3Subhead(
            text = "${entryName}:",
            color = AlwaysOnColors.N700,
        ).CreateTextString()

        // The weight is set both inside the copied style, which may be null, and as a direct
        // parameter so the value renders Normal either way. weight(1f) gives the value the
        // remaining width, letting long values wrap beside the label instead of pushing it off the
        // row.
        h3.copy(
            style = h3.style?.copy(
                fontWeight = FontWeight.Normal
            ),
            fontWeight = FontWeight.Normal,
            text = entryValue,
            modifier = h3.modifier.weight(1f),
        ).CreateTextString()
    }
}
