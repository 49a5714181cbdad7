/*
 * Renders a terms-of-service screen with caller-supplied content in a bordered, scrollable box.
 * While the disclosure is not accepted, it also shows an initials field and decline and accept
 * buttons below that box. Each edit to the initials goes through
 * TermsOfServiceDisclosureInitialsValidator.onChangeDefault, together with a locale, and the value
 * it returns becomes the field text. The same validator then decides whether accepting is allowed.
 * Acceptance can come from the primary button or from the keyboard's done action, and both paths
 * are gated by the same flag.
 */
package com.drasatia.alwayson.termsofservice.ui

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.drasatia.alwayson.composeviews.resources.AlwaysOnButtons
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import java.util.Locale

/**
 * Generic terms of service disclosure.
 *
 * @param modifier Container's modifier.
 * @param isAccepted Indicates if the disclosure is accepted.
 * @param acceptButtonText Accept button text.
 * @param declineButtonText Decline button text.
 * @param onAccept Action to accept the disclosure.
 * @param onDecline Action to decline the disclosure.
 * @param onInitialsChange Action to perform when initials have changed (if needed).
 * @param disclosureContent Disclosure content.
 */
@Composable
fun TermsOfServiceDisclosure(
    modifier: Modifier = Modifier,
    isAccepted: Boolean = false,
    acceptButtonText: String,
    onAccept: () -> Unit,
    declineButtonText: String,
    onDecline: () -> Unit,
    onInitialsChange: (String) -> Unit = {},
    disclosureContent: @Composable ColumnScope.() -> Unit,
) {
    // Fills the space the parent gives it; the transparent background leaves whatever is behind
    // the screen visible.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current

        // weight(1f) gives this box all the height left after the initials and buttons are
        // measured, so long content scrolls inside it instead of pushing the controls off screen.
        // The top padding comes before the border, so the border starts 16dp below the column's
        // top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(top = 16.dp)
                .border(
                    width = 1.dp,
                    color = AlwaysOnColors.N300,
                    shape = RoundedCornerShape(8.dp),
                )
                .background(AlwaysOnColors.N50),
            contentAlignment = Alignment.TopStart,
        ) {
            // verticalScroll is applied before padding, so the 16dp inset scrolls together with
            // the content rather than staying fixed at the box edges.
            Column(
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                disclosureContent()
            }
        }

        // When isAccepted is true, this whole section leaves the composition and its remembered
        // state is discarded. If isAccepted later becomes false again, the initials start over as
        // an empty string.
        if (!isAccepted) {
            var initialsText by remember { mutableStateOf("") }
            // Starts from the validator's verdict on the empty initial text. After that it changes
            // only inside onTextChanged, so it always reflects the last processed value.
            var continueButtonEnabled: Boolean by remember {
                mutableStateOf(
                    TermsOfServiceDisclosureInitialsValidator.validationCriteriaDefault(initialsText),
                )
            }
            // This can be null when no software keyboard controller is available; the done action
            // then skips hiding and still accepts.
            val controller: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

            // The enabled flag is computed from the validator's returned text, not from the raw
            // keystrokes. onInitialsChange receives that same processed text. The
            // InputMethodManager is looked up on every edit, so a keyboard language switch applies
            // to the next character typed.
            TermsOfServiceDisclosureInitials(
                text = initialsText,
                onTextChanged = {
                    // Prefer the keyboard's language, then the configuration's, then the default locale
                    initialsText = TermsOfServiceDisclosureInitialsValidator.onChangeDefault(
                        it,
                        (
                            context
                                .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        )
                            .currentInputMethodSubtype
                            ?.languageTag
                            ?.let { Locale.forLanguageTag(it) }
                            ?: configuration.locales[0]
                            ?: Locale.getDefault(),
                    )
                    continueButtonEnabled =
                        TermsOfServiceDisclosureInitialsValidator.validationCriteriaDefault(
                            initialsText,
                        )
                    onInitialsChange(initialsText)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 32.dp),
                actions = KeyboardActions(
                    onDone = {
                        if (continueButtonEnabled) {
                            // The keyboard is hidden before onAccept runs. The guard mirrors the
                            // accept button's enabled state, so invalid initials cannot be
                            // accepted through the keyboard either.
                            controller?.hide()
                            onAccept()
                        }
                    },
                ),
            )

            // The row wraps its content, so SpaceBetween has no spare width to distribute. The gap
            // between the buttons comes only from the Spacer, and the parent column centres the
            // pair horizontally.
            Row(
                modifier = Modifier.wrapContentSize().padding(top = 64.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                // Decline is always clickable, whatever the initials contain.
                AlwaysOnButtons.Secondary(
                    text = declineButtonText,
                    modifier = Modifier.height(IntrinsicSize.Min).wrapContentWidth(),
                    onClick = onDecline,
                )
                Spacer(modifier = Modifier.width(16.dp).height(IntrinsicSize.Min))
                // Unlike the done action, this button passes onAccept directly and does not hide
                // the keyboard first.
                AlwaysOnButtons.Primary(
                    text = acceptButtonText,
                    modifier = Modifier.height(IntrinsicSize.Min).wrapContentWidth(),
                    enabled = continueButtonEnabled,
                    onClick = onAccept,
                )
            }
        }
    }
}
