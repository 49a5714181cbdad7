/*
 * Shows the language row. The open state of the menu is kept locally. A tap on the selected name
 * opens the menu only while isEnabled is true, and choosing an item closes it and reports the
 * language through onLanguageSelected. The shown name always comes from selectedLanguage, so the
 * caller must pass the new choice back for the row to change. Language labels are string resource
 * ids resolved with stringResource.
 */
package com.drasatia.alwayson.features.profile.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.features.settings.domain.entities.Language

/**
 * The profile's language row: the selected language's name, which opens a menu of the given
 * languages while enabled.
 */
@Composable
fun LanguageDropdownMenu(
    languages: List<Language>,
    isEnabled: Boolean,
    selectedLanguage: Language,
    onLanguageSelected: (Language) -> Unit
) {
    // Kept with remember, so it survives recomposition but starts closed again after the
    // composition is recreated.
    var expanded by remember { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(text = stringResource(R.string.txt_language), fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Box {
            // Disabled rows use the N700 colour and ignore taps, so the menu cannot be opened.
            Text(
                text = stringResource(selectedLanguage.label),
                color = if (isEnabled) AlwaysOnColors.PC600 else AlwaysOnColors.N700,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = isEnabled) { expanded = true }
                    .padding(vertical = 8.dp)
            )
            // Anchored to this Box. A tap outside the menu or back closes it without calling the
            // callback.
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // The current language is listed too, and picking it still calls
                // onLanguageSelected.
                languages.forEach { language ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onLanguageSelected(language)
                    }) {
                        // Each item shows its language's own label, as the selected row does.
                        Text(text = stringResource(language.label))
                    }
                }
            }
        }
    }
}
