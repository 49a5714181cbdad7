/*
 * Holds one posted message (body text, sender actor id, sender name and posted-date string) as
 * Gson maps it from the annotated JSON keys, plus a static helper that turns a date string into
 * relative-time text. getFormattedElapsedTime first passes the string through normalizeDateString
 * so it fits one fixed pattern, parses it, and then sorts the elapsed time into just-now, minutes,
 * hours, today, yesterday or a short date. The helper depends on normalizeDateString throwing on
 * null input so its catch block can return the input instead.
 */
package com.drasatia.alwayson.engagement_stream.models;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.drasatia.alwayson.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Message {

    @SerializedName("PostBody")
    private String message;

    @SerializedName("PostedActorID")
    private int senderActorId;

    @SerializedName("PostedActorName")
    private String senderFirstName;

    @SerializedName("ActorPostedDate")
    private String postedDate;


    /**
     * On a null input or a parse failure the catch returns date as it then stands: the original
     * value (null if null) when normalizing threw, or the normalized string when only parsing
     * failed.
     */
    public static String getFormattedElapsedTime(String date, Context context) {
        Date elapsedDate;
        try {
            date = normalizeDateString(date);

            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());

            elapsedDate = format.parse(date);
        } catch (ParseException | NullPointerException e) {
            return date;
        }

        // A posted time in the future gives a negative diff; days and hours then come out 0 and
        // minutes 0 or below, so the result is the just-now text.
        long diff = System.currentTimeMillis() - elapsedDate.getTime();

        // Splits diff into whole days, leftover hours and leftover minutes. Example: 26h30m gives
        // 1 day, 2 hours, 30 minutes and so yesterday; 13h05m gives 0 days and 13 hours and so
        // today; 3h20m gives the hours-ago text with 3.
        long days = TimeUnit.MILLISECONDS.toDays(diff);
        long hours = TimeUnit.MILLISECONDS.toHours(diff - TimeUnit.DAYS.toMillis(days));
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours));

        if (days > 0) {
            if (days == 1) {
                return context.getString(R.string.connections_message_time_yesterday);
            } else {
                // Two or more days back shows the posted date as MM/dd/yy in the default locale
                // and time zone.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yy", Locale.getDefault());
                return simpleDateFormat.format(elapsedDate);
            }
        } else {
            if (hours > 0) {
                // From 13 up to 23 hours the today text is shown instead of a count; exactly 12
                // hours still shows the hours-ago text.
                if (hours > 12) {
                    return context.getString(R.string.connections_message_time_today);
                }

                return context.getString(R.string.connections_message_time_hours_ago, hours);
            } else if (minutes > 0) {
                return context.getString(R.string.connections_message_time_minutes_ago, minutes);
            } else {
                return context.getString(R.string.connections_message_time_just_now);
            }
        }
    }

    /**
     * Rewrites an ISO-style timestamp to exactly three millisecond digits and a +0000 offset so it
     * matches the parse pattern. Example: 2020-01-05T10:20:30.12Z has its dot at 19 and Z at 22;
     * the cut keeps text up to .12, the loop adds one 0, and the result is
     * 2020-01-05T10:20:30.120+0000. A null date throws at the first indexOf, which the caller
     * catches.
     */
    private static String normalizeDateString(String date) throws NullPointerException {

        int indexOfDot = date.indexOf(".");
        int indexOfZ = date.indexOf("Z");
        // When there is no Z the cut is placed at the last character, so the substring leaves that
        // character out.
        if (indexOfZ < 0)
            indexOfZ = date.length() - 1;

        // create sub string based on Z's index
        String subString = date.substring(0, indexOfZ);

        // if there is not dot present then the there will not be any milliseconds in string so simply append .000+0000
        if (indexOfDot == -1) {
            return subString + ".000+0000";
        } else {
            // More than three digits after the dot are trimmed to three; indexOfZ is not moved, so
            // the padding loop below does not run afterwards.
            if ((indexOfZ - indexOfDot) > 4) {
                subString = subString.substring(0, indexOfDot + 4);
            }
            // if there is dot present then we might have only 1 or 2 characters representing milliseconds
            while ((indexOfZ - indexOfDot) < 4) {
                subString = subString + "0";
                indexOfZ++;
            }
            // The Z is replaced by +0000, so the time is always read as UTC.
            return subString + "+0000";
        }
    }


    public String getMessage() {
        return message;
    }

    public String getPostedDate() {
        return postedDate;
    }

    public int getSenderActorId() {
        return senderActorId;
    }

    public String getSenderFirstName() {
        return senderFirstName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostedDate(String postedDate) {
        this.postedDate = postedDate;
    }

    public void setSenderActorId(int senderActorId) {
        this.senderActorId = senderActorId;
    }

    public void setSenderFirstName(String senderFirstName) {
        this.senderFirstName = senderFirstName;
    }
}
