/*
 * Renders each list item as a card in a horizontally scrolling lazy row.
 */
package com.drasatia.alwayson.composeviews.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * 卡片轮播器
 */
@Composable
fun <CardDataType> CardCarousel(
    cardDataList: List<CardDataType>,
    modifier: Modifier = Modifier,
    selectedCardIndex: Int = 0,
    content: @Composable (CardDataType, Int, Int) -> Unit
) {
    // An empty list emits nothing, not even the row.
    if (cardDataList.isEmpty()) return
    LazyRow(
        modifier = modifier
    ) {
        // Every slot receives its item, its own index and the shared selectedCardIndex.
        items(cardDataList.size) { cardIndex ->
            content(cardDataList[cardIndex], cardIndex, selectedCardIndex)
        }
    }
}
