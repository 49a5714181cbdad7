/*
 * Builds the labels for a three-tab resources row. MAP links each tab constant to a lambda. Given
 * a tab index and the selected index, that lambda returns composable ColumnScope content that
 * calls TabRowItem with that tab's string resource. TabRowItem compares the two indices to choose
 * a highlighted label in a rounded white box or a plain label. The highlight follows the tabIndex
 * argument, not the map key, so callers should pass the key as tabIndex.
 */
package com.drasatia.alwayson.engagement_stream.coaching.active_details.ui.section.resources

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.components.CreateTextString
import com.drasatia.alwayson.composeviews.resources.AlwaysOnColors
import com.drasatia.alwayson.composeviews.resources.AlwaysOnTypography

import java.util.HashMap

internal object CoachingProgramOverviewResourcesSectionTabs {
	/**
	 * These values are the MAP keys, so looking up any other index in the HashMap returns null.
	 */
	const val VIDEOS = 0
	const val ARTICLES = 1
	const val JOURNAL = 2

	// Each entry builds the tab content for a given tab index and the currently selected tab index
	val MAP : HashMap<Int, (tabIndex: Int, selectedTabIndex: Int) -> @Composable ColumnScope.() -> Unit> =
		HashMap<Int, (tabIndex: Int, selectedTabIndex: Int) -> @Composable ColumnScope.() -> Unit>().apply {
			// The outer lambda only captures the indices and returns the inner block, so nothing
			// is composed until the caller runs that block inside a ColumnScope.
			put(VIDEOS)                   { tabIndex, selectedTabIndex -> { TabRowItem(tabIndex, selectedTabIndex, R.string.coaching_program_overview_txt_resources_videos) } }
			put(ARTICLES)                   { tabIndex, selectedTabIndex -> { TabRowItem(tabIndex, selectedTabIndex, R.string.coaching_program_overview_txt_resources_articles) } }
			put(JOURNAL)                   { tabIndex, selectedTabIndex -> { TabRowItem(tabIndex, selectedTabIndex, R.string.coaching_program_overview_txt_resources_journal) } }

		}

	// UI template and builders ------------------------------
	@Composable
	fun TabRowItem(
		itemIndex: Int,
		selectedTabIndex: Int,
		@StringRes labelRes: Int,
		modifier: Modifier = Modifier,
	) {
		// For example, itemIndex 1 with selectedTabIndex 1 draws the Articles label in the white
		// box, while selectedTabIndex 0 draws it as plain N900 text.
		if (itemIndex == selectedTabIndex)
			Box (
				modifier = modifier
						.fillMaxSize()
						.padding(2.dp)
						.background(
							color = AlwaysOnColors.WHITE,
							shape = RoundedCornerShape(8.dp)
						)
						.clip(
							RoundedCornerShape(8.dp)
						)
					,
					contentAlignment = Alignment.Center
			) {
				// The selected label copies the body style with a bold weight and uses PC600 in
				// place of N900.
				AlwaysOnTypography.BodyText(stringResource(labelRes), color = AlwaysOnColors.PC600).copy(fontWeight = FontWeight.Bold).CreateTextString()
			}
		else AlwaysOnTypography.BodyText(stringResource(labelRes), color = AlwaysOnColors.N900).CreateTextString()
	}

}// object
