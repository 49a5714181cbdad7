/*
 * Holds the app's fixed color palette and builds Material component color sets from it. Every
 * palette value is an ARGB literal with alpha 0xFF, so all of them are opaque. The nested objects
 * read these constants when their composable default() functions run, so those functions must be
 * called from within composition. Some default() functions accept overrides whose defaults come
 * from the palette, while others return a fixed set.
 */
package com.drasatia.alwayson.composeviews.resources

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.SliderColors
import androidx.compose.material.SliderDefaults
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object AlwaysOnColors {

    // base primary colors
    val PC900: Color = Color(0xFF003A6E)
    val PC600: Color = Color(0xFF004987)
    val PC50: Color = Color(0xFFE5ECF3)

    // base secondary colors
    val SC900: Color = Color(0xFF087D91)
    val SC600: Color = Color(0xFF0CC0DE)
    val SC50: Color = Color(0xFFE6F9FC)

    // base success colors
    val S900: Color = Color(0xFF18452B)
    val S600: Color = Color(0xFF215E3A)
    val S50: Color = Color(0xFFE8EEEB)

    // base warning  colors
    val W900: Color = Color(0xFFB83D14)
    val W600: Color = Color(0xFFD04416)
    val W50: Color = Color(0xFFFAECE7)

    // base error colors
    val E900: Color = Color(0xFF961B4C)
    val E600: Color = Color(0xFFB01F58)
    val E50: Color = Color(0xFFF7E8EE)

    val S90 = Color(color = 0xFF509E2F)

    val BLACK = Color(color = 0xFF000000)

    // neutral colors, it is a grey scale from black to white
    val N900 = Color(color = 0xFF141414)
    val N800 = Color(color = 0xFF343434)
    val N700 = Color(color = 0xFF525252)
    val N600 = Color(color = 0xFF656565)
    val N500 = Color(color = 0xFF8D8D8D)
    val N400 = Color(color = 0xFFADADAD)
    val N300 = Color(color = 0xFFD2D2D2)
    val N200 = Color(color = 0xFFE4E4E4)
    val N100 = Color(color = 0xFFEFEFEF)
    val N50 = Color(color = 0xFFF8F8F8)
    val WHITE = Color(color = 0xFFFFFFFF)

    // blue colors
    val BL100 = Color(color = 0xFF185EB2)
    val BL50 = Color(color = 0xFF03A7E0)


    object TextField{
        // The focused, unfocused and disabled indicator colors are all transparent, which hides
        // the underline entirely. The field then shows only its white background, text and cursor.
        @Composable
        fun default() = TextFieldDefaults.textFieldColors(
            textColor = AlwaysOnColors.N700,
            disabledTextColor = AlwaysOnColors.N400,
            backgroundColor = AlwaysOnColors.WHITE,
            placeholderColor = AlwaysOnColors.N400,
            disabledPlaceholderColor = AlwaysOnColors.N400,
            cursorColor = AlwaysOnColors.N700,
            focusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
        )
    }

    /**
     * Primary and Secondary both default to PC600, used as the background on one and as the
     * content color on the other.
     */
    object Button {
        object Primary{
            /**
             * Sets filled-button colors. Disabled colors are not passed, so they fall back to
             * ButtonDefaults.
             */
            @Composable
            fun default(
                buttonColor: Color = PC600,
                contentColor: Color = Color.White
            ): ButtonColors
                = ButtonDefaults.buttonColors(
                    backgroundColor = buttonColor,
                    contentColor = contentColor
                )
        }
        object Secondary{
            /**
             * Built on outlinedButtonColors, the color set for outlined buttons, with white behind
             * PC600 content.
             */
            @Composable
            fun default(
                backgroundColor: Color = Color.White,
                contentColor: Color = PC600
            ): ButtonColors
                    = ButtonDefaults.outlinedButtonColors(
                backgroundColor = backgroundColor,
                contentColor = contentColor
            )
        }

    }

    object Switch{
        /**
         * Only the checked thumb is overridden. The track and unchecked colors keep their
         * SwitchDefaults values, which follow the theme.
         */
        @Composable
        fun default(): SwitchColors
            = SwitchDefaults.colors(
                checkedThumbColor = AlwaysOnColors.PC600
            )
    }

    object Slider{
        @Composable
        fun default(): SliderColors {
            // Enabled parts use SC900 for the thumb, active track and active ticks, and N800 for
            // the inactive ones. Every disabled part except the thumb is also N800, so a disabled
            // slider's tracks match an enabled inactive track.
            return SliderDefaults.colors(
                thumbColor = AlwaysOnColors.SC900,
                disabledThumbColor = AlwaysOnColors.N600,
                activeTrackColor = AlwaysOnColors.SC900,
                inactiveTrackColor = AlwaysOnColors.N800,
                disabledActiveTrackColor = AlwaysOnColors.N800,
                disabledInactiveTrackColor = AlwaysOnColors.N800,
                activeTickColor = AlwaysOnColors.SC900,
                inactiveTickColor = AlwaysOnColors.N800,
                disabledActiveTickColor = AlwaysOnColors.N800,
                disabledInactiveTickColor = AlwaysOnColors.N800,
                )
        }
    }

    object RadioButton{
        /**
         * Disabled radio buttons use N800, which is darker than the N400 unselected color.
         */
        @Composable
        fun default(): RadioButtonColors = RadioButtonDefaults.colors(
            selectedColor = AlwaysOnColors.PC600,
            unselectedColor = AlwaysOnColors.N400,
            disabledColor = AlwaysOnColors.N800
        )
    }

    object Checkbox{
        /**
         * Each of the five colors can be overridden per call. They are passed to
         * CheckboxDefaults.colors by position, so their order here must follow that function's
         * parameter order; reordering either side silently moves a color to a different slot.
         */
        @Composable
        fun default(
            checkedColor: Color = AlwaysOnColors.PC900,
            uncheckedColor: Color = AlwaysOnColors.N600,
            checkmarkColor: Color = AlwaysOnColors.WHITE,
            disabledCheckedColor: Color = AlwaysOnColors.N600,
            disabledUncheckedColor: Color = AlwaysOnColors.N600
        ): CheckboxColors
            = CheckboxDefaults.colors(checkedColor, uncheckedColor, checkmarkColor,
                disabledCheckedColor, disabledUncheckedColor)
    }

}
