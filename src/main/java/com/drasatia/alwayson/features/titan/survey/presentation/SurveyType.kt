/*
 * Lists the kinds of survey, each with a display name, a string resource for that name, and
 * optional composable disclosure content drawn in a column.
 */
package com.drasatia.alwayson.features.titan.survey.presentation

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.drasatia.alwayson.R

enum class SurveyType(
    val typeName: String,
    @param:StringRes val typeNameStringResourceId: Int,
    val disclosureContent: (@Composable ColumnScope.(Modifier) -> Unit)? = null
) {
    HEALTH_ASSESSMENT(typeName = "Health Assessment", typeNameStringResourceId = R.string.health_assessment, disclosureContent = {
    });

    companion object {
        fun byTypeName(typeName: String?): SurveyType? {
            // Matches the exact name; a null name, no match, or more than one match gives null.
            return entries.singleOrNull { it.typeName ==  typeName }
        }
    }
}
