/*
 * Provides Compose pieces that draw images, plus incentive overlays for a challenge header. The
 * three Create*Image/Icon wrappers copy an ImageContent or ImageVectorDrawable into Image or Icon.
 * CreateNetworkImage loads a URL through Glide, with rounded clipping and a placeholder.
 * TopCentralImage lays the network image in a Box and, when incentives are enabled and the
 * incentive type is not "None", overlays an inflated view-based incentive layout at the top end.
 * CreateIncentiveBadge picks one of four styled columns from flags found in a condition string.
 * getIncentiveUpToText supplies the label resource for that badge.
 */
package com.drasatia.alwayson.composeviews.components

import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.drasatia.alwayson.R
import com.drasatia.alwayson.composeviews.resources.earnBackground
import com.drasatia.alwayson.composeviews.resources.earnContent
import com.drasatia.alwayson.databinding.IncentiveLayoutBinding
import com.drasatia.alwayson.engagement_stream.models.Challenge
import com.drasatia.alwayson.engagement_stream.models.incentive_model.Incentive
import com.drasatia.alwayson.engagement_stream.utility.IncentiveUtility
import com.drasatia.alwayson.engagement_stream.utility.IncentiveViewUtils
import com.drasatia.alwayson.restapi.URLProvider
import java.util.Locale

/**
 * Draws a static painter using the modifier, description, scale, alpha and color filter from the
 * ImageContent, with alignment always centered.
 */
@Composable
fun CreateDrawableImage(imageContent: ImageContent) {
    Image(
        modifier = imageContent.modifier,
        painter = imageContent.painter,
        contentDescription = imageContent.contentDescription,
        alignment = Alignment.Center,
        contentScale = imageContent.contentScale,
        alpha = imageContent.alpha,
        colorFilter = imageContent.colorFilter,
    )
}

/**
 * The tint is fixed to the primary blue color resource, so the painter's own colors are replaced.
 * The ImageContent's contentScale, alpha and colorFilter are not used here.
 */
@Composable
fun CreateDrawableIcon(imageContent: ImageContent) {
    Icon(
        modifier = imageContent.modifier,
        painter = imageContent.painter,
        contentDescription = imageContent.contentDescription,
        tint = colorResource(R.color.ui2022_primary_blue)
    )
}

/**
 * Same mapping as CreateDrawableImage, but it draws an ImageVector instead of a Painter.
 */
@Composable
fun CreateVectorDrawableImage(imageContent: ImageVectorDrawable) {
    Image(
        modifier = imageContent.modifier,
        imageVector = imageContent.imageVector,
        contentDescription = imageContent.contentDescription,
        alignment = Alignment.Center,
        contentScale = imageContent.contentScale,
        alpha = imageContent.alpha,
        colorFilter = imageContent.colorFilter,
    )
}

/**
 * The caller's modifier comes first, and the rounded border and clip are appended after it. A
 * caller's size or padding therefore applies outside the 20dp rounded clip.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CreateNetworkImage(networkImage: NetworkImageContainer) {
    // The border is zero-width and transparent, so the visible rounding comes only from the clip
    // that follows.
    val borderColor = Color.Transparent
    // ContentScale.None draws the loaded image at its intrinsic size, centered. Anything larger
    // than the box is cut off by the clip rather than scaled down.
    GlideImage(
        modifier = networkImage.modifier
            .border(
                0.dp,
                borderColor,
                shape = RoundedCornerShape(20.dp)
            )
            .clip(shape = RoundedCornerShape(20.dp)),
        model = networkImage.url,
        contentDescription = networkImage.contentDescription,
        alignment = Alignment.Center,
        contentScale = ContentScale.None,
    ) {
        // This drawable is shown while the URL loads.
        it.placeholder(R.drawable.challenge_default_image)
    }
}

@Composable
fun TopCentralImage(
    imageUrl: String?,
    challenge: Challenge,
    imageContentDescription: String? = "",
    incentiveClick : (Boolean) -> Unit,
    navigateProgramSummary: (Incentive) -> Unit
) {

    // TopStart is the Box default for children. The incentive column overrides it with
    // align(TopEnd) so that it floats over the image's right corner.
    Box(contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The border comes after the padding, so it outlines the inner area. For example, on a
            // 360dp-wide screen the bordered image area is 320dp wide (360 − 20 − 20) and 187dp
            // tall (200 − 13).
            val modifier = Modifier
                .defaultMinSize()
                .height(200.dp)
                .padding(start = 20.dp, end = 20.dp, bottom = 13.dp)
                .border(1.dp, com.drasatia.alwayson.composeviews.resources.border, RoundedCornerShape(20.dp))
                .fillMaxWidth()
            // A null imageContentDescription becomes an empty string here, because
            // contentDescription is built with orEmpty.
            val imageContainer = NetworkImageContainer(
                modifier = modifier,
                url = imageUrl,
                contentDescription = imageContentDescription.orEmpty()
            )
            CreateNetworkImage(networkImage = imageContainer)
        }
        // This static check gates the whole overlay. When it is false, only the image is drawn.
        if (IncentiveUtility.isIncentiveEnabled()) {
            // A new IncentiveUtility is created on every recomposition. Its flag is set before
            // getIncentiveType is called on it.
            val incentiveUtils = IncentiveUtility()
            incentiveUtils.isNewIncentiveUIEnabled = true

            val incentiveCondition =
                incentiveUtils.getIncentiveType(challenge.incentive)
            // The overlay appears for any incentive type string other than exactly "None".
            if (!incentiveCondition.equals("None")) {
                var incentiveState by remember {
                    mutableStateOf(false)
                }
                val showIncentives: Incentive = challenge.incentive
                // showIncentives is the same object as challenge.incentive, not a copy. This
                // assignment therefore rewrites the challenge's own earn status on every
                // composition, before the layout reads it.
                showIncentives.incentiveEarnStatus = "UPTO"

                Column(
                    modifier = Modifier.align(Alignment.TopEnd),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The String action from CreateDualIncentiveLayout is ignored. incentiveClick
                    // receives true when the incentive is not locked and false when it is.
                    CreateDualIncentiveLayout(showIncentives) {
                        if (!showIncentives.isLockedForGateKeeper) {
                            incentiveClick(true)
                        } else {
                            incentiveClick(false)
                        }
                    }
                }

            }
        }
    }
}

/**
 * Hosts a view-binding layout inside Compose. IncentiveViewUtils fills the layout and wires its
 * click, and each click is turned into a string action for the caller.
 */
@Composable
fun CreateDualIncentiveLayout(
    incentive: Incentive,
    incentiveClick: (String) -> Unit
) {

    Column(
        modifier = Modifier
            .padding(
                start = 0.dp,
                end = 32.dp,
                bottom = 0.dp,
                top = 10.dp
            )
            .defaultMinSize(minWidth = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {

        val itemCtx = LocalContext.current

        // The binding is kept across recompositions, so the view tree is inflated once per context
        // rather than on every recomposition. It is inflated without a parent because AndroidView
        // attaches the root itself.
        val binding: IncentiveLayoutBinding = remember(itemCtx) {
            IncentiveLayoutBinding.inflate(LayoutInflater.from(itemCtx))
        }
        // factory hands over the already remembered root. update calls displayIncentive again each
        // time it runs, so the views reflect the current incentive.
        AndroidView(
            factory = { binding.root },
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth(),
            update = {
                IncentiveViewUtils().displayIncentive(binding, incentive) {
                    // A locked incentive reports "navigate", and any other reports
                    // "displayBottomSheet".
                    if (incentive.isLockedForGateKeeper)
                        incentiveClick("navigate")
                    else
                        incentiveClick("displayBottomSheet")
                }
            }
        )

    }


}

/**
 * Renders one badge column chosen from the condition string. Nothing is drawn when the string
 * matches none of the four cases.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun CreateIncentiveBadge(
    incentive: Incentive,
    incentiveUtils: IncentiveUtility,
    incentiveCondition: String
) {

    // Locked and Completed need the whole string to match exactly, while the other flags only need
    // to appear somewhere in it, so one string can carry several flags. The if/else chain then
    // checks Locked, then Completed, then "Non Null", then "Show Badge". For example, a string
    // containing both "Non Null" and "Show Badge" gets the value column, not the badge image.
    val isLockedForGK: Boolean = incentiveCondition.equals("Locked")
    val isCompletedForGK: Boolean = incentiveCondition.equals("Completed")
    val isIncentiveForAllChallenge: Boolean =
        incentiveCondition.contains("Non Null")
    val isShowDollarTag: Boolean = incentiveCondition.contains("Tag Dollar")
    val isShowBadge: Boolean = incentiveCondition.contains("Show Badge")

    // All four branches share the same padding, minimum width and 12dp rounding. The Locked and
    // Completed branches differ only in the image resource they take from incentiveUtils.
    if (isLockedForGK) {
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 32.dp,
                    bottom = 0.dp,
                    top = 10.dp
                )
                .defaultMinSize(minWidth = 40.dp)
                .border(
                    width = 1.dp,
                    color = earnContent,
                    shape =  RoundedCornerShape(12.dp)
                )
                .clip(shape = RoundedCornerShape(12.dp))
                .background(earnBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            CreateIncentiveIcon(
                painterResource(id = incentiveUtils.getGateKeeperImageResource())
            )

        }

    } else if (isCompletedForGK) {
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 32.dp,
                    bottom = 0.dp,
                    top = 10.dp
                )
                .defaultMinSize(minWidth = 40.dp)
                .border(
                    width = 1.dp,
                    color = earnContent,
                    shape =  RoundedCornerShape(12.dp)
                )
                .clip(shape = RoundedCornerShape(12.dp))
                .background(earnBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {

            CreateIncentiveIcon(
                painterResource(id = incentiveUtils.getCompletedImageResource())
            )

        }

    } else if (isIncentiveForAllChallenge) {
        // Only this branch uses a black border. The others use earnContent.
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 32.dp,
                    bottom = 0.dp,
                    top = 10.dp
                )
                .defaultMinSize(minWidth = 40.dp)
                .border(
                    width = 1.dp,
                    color = Color.Black,
                    shape =  RoundedCornerShape(12.dp)
                )
                .clip(shape = RoundedCornerShape(12.dp))
                .background(earnBackground),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // With the new UI flag set, the label depends on incentiveEarnStatus. Without it, a
            // label appears only for up-to incentives and is otherwise left out.
            if (incentiveUtils.isNewIncentiveUIEnabled) {
                val incentiveString = stringResource(getIncentiveUpToText(incentive))
                ContentEarn(
                    value = incentiveString.uppercase(Locale.getDefault())
                )

            } else {
                if (incentive.isUpToIncentive) {
                    ContentEarn(
                        value = stringResource(id = R.string.txt_challenge_upto_incentive).uppercase(
                            Locale.getDefault()
                        )
                    )

                }
            }

            // "Tag Dollar" joins the symbol and value into one string, so "$" and "50" display as
            // "$50". The spacer keeps a 5dp bottom gap.
            if (isShowDollarTag) {
                Row() {
                    Column() {
                        ContentEarnValue(
                          value =  incentive.incentiveSymbol.plus(incentive.incentiveValue)
                        )
                        Spacer(modifier = Modifier.height(5.dp))
                    }
                }

            } else {
                Row() {
                    Column() {
                        // When there is no dollar tag, the value text comes from
                        // IncentiveUtility.getIncentiveText, and the unit, if any, goes on its own
                        // line below.
                        val incentiveText = IncentiveUtility.getIncentiveText(incentive)
                        ContentEarnValue(
                           value = incentiveText
                            )

                        // When isHorizontalPoints is false, a green unit line is shown: the
                        // symbol, or "PTS" when the symbol is empty. In the else branch, the 5dp
                        // spacer matches the bottom gap used elsewhere.
                        if (incentive.isHorizontalPoints == false) {
                            Text(
                                text = (incentive.incentiveSymbol.ifEmpty { "PTS" }),
                                color = colorResource(R.color.ui2022_success_color_green_600),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                modifier = Modifier.padding(
                                    start = 10.dp,
                                    end = 10.dp,
                                    bottom = 5.dp
                                )
                            )
                        } else {
                            Spacer(modifier = Modifier.height(5.dp))
                        }
                    }
                }

            }
        }
    } else if(isShowBadge){
        // The background and border use the same color, so the border blends into the fill.
        Column(
            modifier = Modifier
                .padding(
                    start = 0.dp,
                    end = 32.dp,
                    bottom = 0.dp,
                    top = 10.dp
                )
                .defaultMinSize(minWidth = 40.dp)
                .border(
                    width = 1.dp,
                    color = earnContent,
                    shape =   RoundedCornerShape(12.dp)
                )
                .clip(shape = RoundedCornerShape(12.dp))
                .background(earnContent),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {


            // The GlideImage has a minimum size of 35dp square, and ContentScale.Fit scales the
            // badge to fit whatever space the column gives it.
            GlideImage(
                modifier = Modifier
                    .sizeIn(minWidth = 35.dp, minHeight = 35.dp)
                    .border(
                        0.dp,
                        Color.Transparent,
                        shape = RoundedCornerShape(0.dp)
                    ),
                model = URLProvider.getBaseImageUrl() + incentive.badgeUrl,
                contentDescription = "",
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            ) {
                // This default badge drawable is shown while the badge loads.
                it.placeholder(R.drawable.icon_badge_default)
            }

        }
    }
}

/**
 * A caller-supplied modifier replaces the default 45dp size and padding entirely; the two are not
 * combined. The icon is always tinted blue through CreateDrawableIcon.
 */
@Composable
fun CreateCrayonIcon(
    painter: Painter = painterResource(id = R.drawable.onlife_edit_crayon),
    modifier: Modifier? = null,
) {
    CreateDrawableIcon(
        ImageContent(
            painter = painter, modifier = modifier?: Modifier
                .size(45.dp)
                .padding(
                    start = 10.dp,
                    top = 10.dp,
                    end = 10.dp,
                    bottom = 0.dp
                ),
            // the word the crayon shows, as a reader of the screen says it
            contentDescription = stringResource(R.string.text_edit)
        ),
    )
}

/**
 * Wraps a painter in fixed padding of 18dp left and right and 20dp top and bottom. The Locked and
 * Completed badge branches pass their own image resource to it.
 */
@Composable
fun CreateIncentiveIcon(
    painter: Painter = painterResource(id = R.drawable.blue_badge)
) {
    CreateDrawableImage(
        ImageContent(
            painter = painter,
            modifier = Modifier.padding(start = 18.dp, top = 20.dp, end = 18.dp, bottom = 20.dp)
        )
    )
}

/**
 * The comparison is exact and case-sensitive. For example, "EARNED" gives the earned text, while
 * "earned" or any unmatched value falls to the else branch and gives the earn text.
 */
private fun getIncentiveUpToText(showIncentives: Incentive) : Int{
    return when (showIncentives.incentiveEarnStatus) {
        "EARN" -> R.string.txt_incentive_earn
        "EARNED" -> R.string.txt_incentive_earned
        "UPTO" -> R.string.txt_challenge_upto_incentive
        else -> {
            R.string.txt_incentive_earn
        }

    }
}
