/*
 * Renders a support screen with a call line, a TTY line, call-in hours, an FAQ link and a feedback
 * link, and hands every tap to an optional callback. The support phone number from configuration
 * seeds the remembered phone states. Two LiveData streams from the view model, the incentive
 * program and a fetch-completed flag, are observed as Compose state. Once the fetch is complete
 * and a program is present, its call-in hours, group phone and program name are copied into
 * remembered states, so the next composition shows them. The private String extension at the end
 * turns a raw string into a trimmed number through SettingsUtils.
 */
package com.drasatia.alwayson.composeviews.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.common.AlwaysOnUtilities
import com.drasatia.alwayson.composeviews.components.CreateLine
import com.drasatia.alwayson.composeviews.components.CreateTextLink16SpFontWeightMedium
import com.drasatia.alwayson.composeviews.components.CreateTextLink16Sp
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.components.Content
import com.drasatia.alwayson.composeviews.components.ContentSectionTitle20Sp
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography
import com.drasatia.alwayson.pushnotifications.SupportViewModel
import com.drasatia.alwayson.settings.SettingsUtils

@Composable
fun DisplaySupportView(viewModel: SupportViewModel,
                       onPhoneNumberClick: ((String) -> Unit)? = null,
                       onFaqsClick: (() -> Unit)? = null,
                       onFeedbackClick: (() -> Unit)? = null){

    val liveIncentiveProgram = viewModel.observeIncentiveProgramSupport()

    // Delegated read: the value is null until the LiveData first emits, and each emission
    // recomposes this function.
    val incentiveProgram by liveIncentiveProgram.observeAsState()

    val groupPhoneState = remember {
        mutableStateOf("")
    }
    val groupPhoneTtyState = remember {
        mutableStateOf("")
    }

    val programNameState = remember {
        mutableStateOf("")
    }

    val contactUsHours = stringResource(id = R.string.txt_contact_us_hours)
    val callInHourState = remember {
        // remember keeps only the first value, so later changes to contactUsHours do not reset
        // this state; it is replaced only by the program data below.
        mutableStateOf(contactUsHours)
    }


    val alwaysOnUtilities = AlwaysOnUtilities()
    // Both phone states below dereference this with !!, so configuration must supply a number or
    // composition throws NullPointerException.
    val phoneNumber = alwaysOnUtilities.supportPhoneNumberFromConfig

    val supportPhoneState = remember {
        mutableStateOf(phoneNumber!!.getPhoneNumber())
    }

    val supportPhoneTtyState = remember {
        mutableStateOf(phoneNumber!!.trim().getPhoneNumber(true))
    }

    val liveFetchCompleteState = viewModel.observeFetchIsCompleted()
    val isFetchingCompleted by liveFetchCompleteState.observeAsState()

    // Both conditions must hold, so program data that arrives before the fetch-completed flag is
    // true is not applied. When callInHours is null, the hours fall back to the default resource
    // text instead of going blank.
    if(isFetchingCompleted == true && incentiveProgram != null){
        incentiveProgram?.let {
            callInHourState.value = it.callInHours ?: contactUsHours
            groupPhoneState.value = it.groupPhone.getPhoneNumber()
            groupPhoneTtyState.value = it.groupPhone.getPhoneNumber(true)
            programNameState.value = it.programName
        }
    }

    
    Surface {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(
                    top = 13.dp,
                    bottom = 123.dp
                )
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        bottom = 15.dp
                    )
            ) {
                ContentSectionTitle20Sp(value = stringResource(id = R.string.txt_we_are_here_to_help))

                val notHelpWithIncentivesText =
                    stringResource(id = R.string.txt_need_help_with_your_account_app_or_incentives)
                val lookingToDeactivateText =
                    stringResource(id = R.string.txt_or_looking_to_deactivate_your_account)

                // The two resource strings are joined with a newline and shown as a single body
                // text block.
                CreateTextString(
                    AlwaysOnTypography.BodyText(
                        text = "$notHelpWithIncentivesText\n$lookingToDeactivateText",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                start = 21.dp,
                                end = 40.dp,
                                bottom = 4.dp
                            )
                    )
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .padding(
                            top = 7.dp,
                            start = 21.dp,
                            end = 21.dp
                        )
                ) {

                    // The visible text is the formatted call string followed by " | " only when a
                    // TTY number exists. For example, with TTY "" only the call string is shown. A
                    // tap sends the trimmed support number to onPhoneNumberClick, and with no
                    // callback the safe call does nothing.
                    CreateTextLink16SpFontWeightMedium(
                        text = "${stringResource(
                            id = R.string.call_phone_number,
                            supportPhoneState.value.trim()
                        )}${if(supportPhoneTtyState.value.isNotEmpty())" | " else ""}",
                        modifier = Modifier.wrapContentWidth(),
                        useOnClick = true,
                        onClick = {
                            onPhoneNumberClick?.invoke(supportPhoneState.value.trim())
                        },
                        linkText = supportPhoneState.value.trim()
                    )

                    // The TTY link is shown only when a TTY number was derived, and a tap sends
                    // that number to the same onPhoneNumberClick callback as the main line.
                    if(supportPhoneTtyState.value.isNotEmpty()){
                        CreateTextLink16SpFontWeightMedium(
                            text = "${stringResource(
                                id = R.string.tty_tdd_phone_number,
                                supportPhoneTtyState.value
                            )}",
                            modifier = Modifier
                                .wrapContentWidth(),
                            useOnClick = true,
                            onClick = {
                                onPhoneNumberClick?.invoke(supportPhoneTtyState.value)
                            },
                            linkText = "${supportPhoneTtyState.value}"
                        )
                    }

                }

                Content(
                    content = stringResource(id = R.string.representative_are_available),
                    boldContent = stringResource(id = R.string.representative_are_available)
                )

                // Shows the default contact hours until the fetched program supplies callInHours.
                CreateTextString(
                    AlwaysOnTypography.BodyText(
                        text = callInHourState.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(top = 4.dp, start = 21.dp, end = 21.dp)
                    )
                )
                   }

            // A divider between the contact section and the FAQ section.
            CreateLine()
            Column(modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    bottom = 23.dp
                ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top) {
                ContentSectionTitle20Sp(value = stringResource(id = R.string.help_and_setting_faq))

                // onFaqsClick is passed through as given, so it may be null when the caller
                // supplies no handler.
                CreateTextLink16Sp(
                    text = stringResource(id = R.string.check_our_list_of_faqs),
                    linkText = stringResource(id = R.string.txt_list_of_faqs),
                    useOnClick = true,
                    onClick = onFaqsClick
                )
            }

            // A divider before the feedback section, whose title and row sit directly in the outer
            // column.
            CreateLine()
            ContentSectionTitle20Sp(value = stringResource(id = R.string.we_want_to_hear_from_you))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(
                        end = 25.dp
                    )
            ) {
                CreateTextLink16Sp(
                    text = stringResource(R.string.tell_us_what_you_think_about_our_app),
                    linkText = stringResource(R.string.provide_feedback),
                    useOnClick = true,
                    onClick = onFeedbackClick
                )
            }


        }

    }
}

/**
 * Works in two steps: SettingsUtils.retrievePhoneNumberString picks a string from the receiver
 * using the isTTY flag, then extractPhoneNumber pulls the number out of it, and the result is
 * trimmed. The default isTTY = false gives the regular number, while true gives the TTY number.
 */
private fun String.getPhoneNumber(isTTY: Boolean = false): String{
    return SettingsUtils.extractPhoneNumber(
        SettingsUtils.retrievePhoneNumberString(this, isTTY)
    ).trim()
}
