/*
 * Text helpers for phone numbers: formatting digits as (XXX) XXX-XXXX, pulling the voice or TTY
 * part out of a combined contact string, and turning keypad letters into digits.
 * retrievePhoneNumberString splits a combined string, and extractPhoneNumber normalizes one
 * number's digits into the bracketed format. The object holds no state; numberWithLetters is read
 * only by mapLettersToNumbers.
 */
package com.drasatia.alwayson.settings

import java.util.Locale

object SettingsUtils {
    /**
     * Telephone keypad letter groups in both cases, keyed by their digit; each letter appears in
     * exactly one group.
     */
    private val numberWithLetters = mapOf(2 to "abcABC",
        3 to "defDEF",
        4 to "ghiGHI",
        5 to "jklJKL",
        6 to "mnoMNO",
        7 to "pqrsPQRS",
        8 to "tuvTUV",
        9 to "wxyzWXYZ")

    /**
     * Non-digits are dropped first. For example, "555.123.4567" becomes "5551234567" and then
     * "(555) 123-4567". "5551" becomes "(555) 1", "55" stays "55", and any digits past ten stay
     * after the dash.
     */
    fun formatPhoneNumber(phone:String):String{
        val phoneDigits = StringBuilder()
        for (c in phone)
            if (Character.isDigit(c))
                phoneDigits.append(c)
        var digits = phoneDigits.toString()
        if (digits.length >= 6)
            digits = "(${digits.substring(0,3)}" +
                    ") " +
                    "${digits.substring(3,6)}" +
                    "-" +
                    "${digits.substring(6)}"
        else if (digits.length >= 3)
            digits = "(${digits.substring(0, 3)}" +
                    ") " +
                    "${digits.substring(3)}"

        return digits
    }
    /**
     * For example, "1-800-555-1234" loses its "1-" prefix, the "-" triggers reformatting, and the
     * digits "8005551234" become "(800) 555-1234".
     */
    fun extractPhoneNumber(phoneString:String):String{

        var trimmedString = if (phoneString.startsWith("1-"))
            phoneString.substring(2)
        else
            phoneString

        // The markers are tested on the original string, so a "1-" prefix alone is enough to
        // trigger reformatting. Strings with no marker come back unchanged apart from the stripped
        // prefix.
        if (phoneString.lowercase(Locale.ROOT).contains("ttd") ||
            phoneString.lowercase(Locale.ROOT).contains("tty") ||
            phoneString.lowercase(Locale.ROOT).contains("(") ||
            phoneString.lowercase(Locale.ROOT).contains(")") ||
            phoneString.lowercase(Locale.ROOT).contains("-")) {
            var phone = ""
            var result = ""
            for (c in trimmedString.trim()) {
                if (Character.isDigit(c))
                    phone += c

                // Collection stops at the eleventh digit, so at most one extra digit has to be
                // trimmed below.
                if (phone.length > 10)
                    break
            }
            // An eleven-digit run that starts with 1 loses that leading 1.
            if (phone.length > 10 && phone.startsWith("1"))
                phone = phone.substring(1)

            // Any eleven digits still left also lose their first digit, leaving ten.
            if (phone.length > 10)
                phone = phone.substring(1)


            // i is the digit's position: "(" goes before position 0, ") " after position 2, and
            // "-" after position 5. Shorter inputs get a partial format, for example "12345"
            // becomes "(123) 45".
            var i = 0
            for (c in phone){
                when(i){
                    0-> result += "(${c}"
                    2-> result += "${c}) "
                    5-> result += "${c}-"
                    else-> result += c
                }
                i += 1
            }

            return result
        }
        else{
            return  trimmedString
        }
    }
    /**
     * Splits strings such as "555-1234 | TTY 555-9999". It tries "|", newline and comma in that
     * order, then the labels. isTTY takes the text after the separator and otherwise the text
     * before it. Some branches lowercase the result. For TTY with no separator or label, the
     * result is "".
     */
    fun retrievePhoneNumberString(phoneString:String,isTTY:Boolean = false):String{
        var phoneString = phoneString
        if (isTTY) {
            phoneString = if (phoneString.contains("|"))
                phoneString.lowercase(Locale.ROOT).substringAfter("|")
            else if (phoneString.contains("\n"))
                phoneString.substringAfter("\n")
            else if (phoneString.contains(","))
                phoneString.substringAfter(",")
            else if (phoneString.lowercase(Locale.ROOT).contains("tdd:"))
                phoneString.lowercase(Locale.ROOT).substringAfter("tdd:")
            else if (phoneString.lowercase(Locale.ROOT).contains("tty"))
                phoneString.lowercase(Locale.ROOT).substringAfter("tty")
            else ""
        } else {
            phoneString = if (phoneString.contains("|"))
                phoneString.substringBefore("|")
            else if (phoneString.contains("\n"))
                phoneString.substringBefore("\n")
            else if (phoneString.contains(","))
                phoneString.substringBefore(",")
            else if (phoneString.lowercase(Locale.ROOT).contains("tty"))
                phoneString.lowercase(Locale.ROOT).substringBefore("tty")
            else if (phoneString.lowercase(Locale.ROOT).contains("tdd:"))
                phoneString.lowercase(Locale.ROOT).substringBefore("tdd:")
            else phoneString
        }
        return phoneString
    }
    /**
     * Digits are kept, letters become their keypad digit and anything else is dropped. For
     * example, "1-800-FLOWERS" gives "18003569377".
     */
    fun mapLettersToNumbers(phoneNumber: String): String {
        var number = ""
        for (i in 0..phoneNumber.length - 1) {
            val letter = phoneNumber[i]
            if (Character.isDigit(letter)){
                number += letter
            }
            else if (letter.isLetter()) {
                // Letters outside the map, such as accented ones, match no group and add nothing.
                val numbers = numberWithLetters.filter { num ->
                    num.value.contains(letter)
                }
                for (num in numbers)
                    number += num.key.toString()
            }
        }
        return number
    }
}
