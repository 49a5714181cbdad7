/*
 * Collects the app's date helpers: building today's date as text in given patterns, converting
 * between strings, Date and Calendar, checking whether picked or stored dates fall inside allowed
 * windows, counting days between dates, and turning server timestamps into display text. Most
 * methods build a fresh SimpleDateFormat per call, while the two instance formatters are shared by
 * the parsing helpers that use them. Day counts go through daysBetween, which several string-based
 * methods call after parsing. Language choices run through getLanguageSpecificDateFormat and the
 * app locale from the shared utilities object, so a Spanish app locale gets one fixed
 * day-month-year pattern in place of the requested one.
 */
package com.drasatia.alwayson.common;

import android.content.Context;

import com.drasatia.alwayson.logging.AlwaysOnLogger;
import com.drasatia.alwayson.restapi.URLProvider;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

public class AlwaysOnDates
{
	private static final String TAG = "AlwaysOnDates";

	public static final String DATE_FORMAT_FULL_MONTH_DAY = "MMMM dd";
	public static final String DATE_FORMAT_SHORT_MONTH_DAY = "MMM dd";
	public static final String DATE_FORMAT_SPANISH_WITH_TIME = "dd MMMM yyyy @ hh:mm aa";
	public static final String DATE_FORMAT_WEEK_MONTH_DAY = "EEEE, MMM dd";
	public static final String DATE_FORMAT_SPANISH = "dd MMMM yyyy";

	/**
	 * Language-only locales; getLanguageSpecificDateFormat compares the app locale to
	 * LOCALE_SPANISH with equals, so a Spanish locale that also carries a country does not match.
	 */
	public static final Locale LOCALE_SPANISH = new Locale("ES");
	public static final Locale LOCALE_ENGLISH = new Locale("EN");
	/**
	 * Shared by isDateExpired and daysRemaining; both expect numeric year-month-day text, which
	 * parses to local midnight.
	 */
	private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");   //Date Format
	/**
	 * Used by differenceInDates; getDateDifferenceInNumberOfDays writes its dates with this same
	 * pattern and US locale so they parse back.
	 */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.US); //Date field format
	/**
	 * Supplies the app locale for the language-aware methods below.
	 */
	public static final AlwaysOnUtilities   alwaysOnUtilities 			= new AlwaysOnUtilities();

	public AlwaysOnDates()
	{
	}

	/**
	 * Uses the device's default locale, so month and day names follow the system language;
	 * getDateOfTodayInEnglish differs only in using US names.
	 */
	public static String getDateOfToday(String formatRequired)
	{
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat(formatRequired);

		return dateFormat.format(calendar.getTime());
	}

	public static String getDateOfTodayInEnglish(String formatRequired)
	{
		Calendar calendar = Calendar.getInstance();

		SimpleDateFormat dateFormat = new SimpleDateFormat(formatRequired, Locale.US);

		return dateFormat.format(calendar.getTime());
	}

	/**
	 * The context is not read; the result depends only on the app locale. A Spanish app locale
	 * replaces any requested pattern, so time or weekday fields the caller asked for are dropped.
	 */
	public static String getLanguageSpecificDateFormat(Context context, String incomingFormat)
	{
		if(alwaysOnUtilities.getAppLocale().equals(LOCALE_SPANISH)) {

			return DATE_FORMAT_SPANISH;
		}
		return incomingFormat;
	}

	public static  Calendar convertDateToCalendar(Date date)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		return  calendar;
	}

	/**
	 * monthOfYear is zero-based as in Calendar.MONTH. The built calendar keeps the current clock
	 * time, so the accepted window runs from about one year ago up to the present moment.
	 */
	public boolean isValidDate(int year, int monthOfYear, int dayOfMonth)
	{
		Calendar BirthDay = Calendar.getInstance();
		BirthDay.set(Calendar.YEAR, year);
		BirthDay.set(Calendar.MONTH, monthOfYear);
		BirthDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);

		Calendar calendar = Calendar.getInstance();//yearBefore
		calendar.add(Calendar.YEAR, -1);

		Calendar calendar1 = Calendar.getInstance();
		calendar1.add(Calendar.DATE, 0);

		if (BirthDay.compareTo(calendar) == -1 || BirthDay.compareTo(calendar1) == 1)
		{
			AlwaysOnLogger.INSTANCE.logEvent(TAG, "not valid");
			return false;
		}
		else
		{
			AlwaysOnLogger.INSTANCE.logEvent(TAG, "valid");
			return true;
		}
	}

	/**
	 * Built the same way as in isValidDate, but the lower bound is the given creation calendar;
	 * false when the day falls before it or after the present moment.
	 */
	public boolean isDateInRange(int year, int monthOfYear, int dayOfMonth, Calendar calendarUserCreated)
	{
		Calendar BirthDay = Calendar.getInstance();
		BirthDay.set(Calendar.YEAR, year);
		BirthDay.set(Calendar.MONTH, monthOfYear);
		BirthDay.set(Calendar.DAY_OF_MONTH, dayOfMonth);



		Calendar calendarCurrentDate = Calendar.getInstance();

		if (BirthDay.before(calendarUserCreated) || BirthDay.after(calendarCurrentDate))
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	/**
	 * Returns true only when the text parses and its local midnight is earlier than the current
	 * moment; because now carries today's clock time, a string naming today also counts as earlier
	 * once midnight has passed. Parse failures print the trace and return false.
	 */
	public boolean isDateExpired(String accountCreationDate)
	{
		boolean flag = false;

		Date date = null;
		try
		{
			date = sdf.parse(accountCreationDate);

			Calendar calendar1 = Calendar.getInstance();
			calendar1.add(Calendar.DATE, 0);
			Date date1 = calendar1.getTime();

			System.out.println(sdf.format(date));
			System.out.println(sdf.format(date1));

			if (date.compareTo(date1) > 0)
			{
				AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date is after today");
			}
			else if (date.compareTo(date1) < 0)
			{
				AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date is before today");
				flag = true;
			}
			else if (date.compareTo(date1) == 0)
			{
				AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date is equal to today");
			}
			else
			{
				AlwaysOnLogger.INSTANCE.logEvent(TAG, "How to get here?");
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}

		return flag;
	}

	/**
	 * Counts whole days from now to the given date through daysBetween, so future dates give
	 * positive numbers. Null, empty, the literal text null and unparsable input all give 0. The
	 * parsed date sits at midnight while now carries the clock time, so tomorrow's date checked at
	 * 10:00 is 14 hours away and truncates to 0.
	 */
	public int daysRemaining(String tempDate)
	{
		int daysBetween = 0;

		if (tempDate != null && !tempDate.isEmpty() && !tempDate.equalsIgnoreCase("null"))
		{
			Date date = null;

			try
			{
				date = sdf.parse(tempDate);

				Calendar calendar1 = Calendar.getInstance();
				calendar1.add(Calendar.DATE, 0);
				Date date1 = calendar1.getTime();

				AlwaysOnLogger.INSTANCE.logEvent(TAG, sdf.format(date));
				AlwaysOnLogger.INSTANCE.logEvent(TAG, sdf.format(date1));
				daysBetween = daysBetween(date1, date);

				AlwaysOnLogger.INSTANCE.logEvent(TAG, "The Difference:" + daysBetween);
			}
			catch (ParseException e)
			{
				e.printStackTrace();
			}
		}

		return daysBetween;
	}

	public int daysBetween(Date d1, Date d2)
	{
		// Each time is taken at its local clock time, so a 23- or 25-hour day at a daylight-saving
		// switch still counts as one. Integer division by 86,400,000 ms truncates toward zero:
		// +36 hours gives 1, -36 hours gives -1.
		TimeZone timeZone = TimeZone.getDefault();
		return (int) ((d2.getTime() + timeZone.getOffset(d2.getTime()) - d1.getTime() - timeZone.getOffset(d1.getTime())) / (1000 * 60 * 60 * 24));
	}

	/**
	 * Shifts the caller's calendar in place by changeInDate days, then clamps it between the
	 * creation date and now through checkDateBounds. The result may be the shifted input, a fresh
	 * now calendar or a clone of the creation bound; if anything throws, the copy taken before the
	 * shift is returned.
	 */
	public Calendar getUpdatedDate(Calendar currentDate, int changeInDate, Calendar calendarUserCreated)
	{
		Calendar calendarTemp = (Calendar) currentDate.clone();

		try
		{
			currentDate.add(Calendar.DATE, changeInDate);
			Calendar calendarCurrentDate = Calendar.getInstance();

			currentDate = checkDateBounds(currentDate, calendarCurrentDate, calendarUserCreated);

			calendarTemp = currentDate;
		}
		catch (Exception exception)
		{
			AlwaysOnLogger.INSTANCE.logError(TAG, "Exception in getUpdatedDate!");
		}


		return  calendarTemp;
	}

	/**
	 * When clamped to the creation date, the returned object is a copy of that bound, so later
	 * changes to the result leave the bound alone.
	 */
	private Calendar checkDateBounds(Calendar currentDate, Calendar calendarCurrentDate, Calendar calendarUserCreated)
	{
		if (currentDate.after(calendarCurrentDate))
		{
			// Later than now: the fresh now calendar object itself is returned, carrying the
			// current clock time.
			currentDate = calendarCurrentDate;
		}
		else if (currentDate.before(calendarUserCreated))
		{
			currentDate = (Calendar) calendarUserCreated.clone();
		}

		return currentDate;
	}

	/**
	 * Parses with oldFormat and rewrites with newFormat, both using US month and day names; any
	 * failure, including null input, gives an empty string.
	 */
	public String getDateInFormat(String fitbitDate, String oldFormat, String newFormat)
	{
		String strDate = "";

		SimpleDateFormat oldDateFormat  	= new SimpleDateFormat(oldFormat,   Locale.US);
		SimpleDateFormat newDateFormat  	= new SimpleDateFormat(newFormat,   Locale.US);

		try
		{
			strDate                  	  	= newDateFormat.format(oldDateFormat.parse(fitbitDate));

			AlwaysOnLogger.INSTANCE.logEvent(TAG, "Day in Format:" + strDate);
		}
		catch(Exception exception)
		{
			AlwaysOnLogger.INSTANCE.logError(TAG, "ParseException in getDateInFormat!");
		}

		return strDate;
	}

	/**
	 * Formatting and then parsing with the same pattern drops every field the pattern lacks; with
	 * yyyy-MM-dd the time of day falls away and the result is local midnight. On failure the input
	 * date comes back unchanged.
	 */
	public  Date getDateInGivenFormat(Date date, String format)
	{
		Date result = null;

		SimpleDateFormat inputFormat = new SimpleDateFormat(format);

		try
		{
			String stringDate = inputFormat.format(date);

			result = inputFormat.parse(stringDate);
		}
		catch (Exception exception)
		{
			AlwaysOnLogger.INSTANCE.logEvent(TAG, "Date parse exception");
			return date;
		}

		return result;
	}

	/**
	 * Returns the end of the period starting at calendarStart, as text in the pattern URLProvider
	 * supplies, never later than now. Day, Custom and unknown periods keep the start itself;
	 * period must not be null, since a switch on a null string throws.
	 */
	public String calculateEndDate(Calendar calendarStart, String period)
	{
		SimpleDateFormat simpleDateFormat  		= new SimpleDateFormat(URLProvider.getInstance().getDateFormat(), Locale.getDefault());

		Calendar calendarCurrent      			= Calendar.getInstance();
		Calendar calendarEnd          			= Calendar.getInstance();

		calendarEnd.setTime(calendarStart.getTime());

		switch (period)
		{
			case "Day":
			case "Custom":
				break;

			case "Week":
				// The actual maximum of DAY_OF_WEEK is Saturday, so this moves to the Saturday of
				// the same week as this calendar counts weeks, keeping the clock time.
				calendarEnd.set(Calendar.DAY_OF_WEEK, calendarEnd.getActualMaximum(Calendar.DAY_OF_WEEK));

				break;

			case "Month":
				// Jumps to the month's last day, for example the 30th in a 30-day month, keeping
				// the clock time.
				calendarEnd.set(Calendar.DAY_OF_MONTH, calendarEnd.getActualMaximum(Calendar.DAY_OF_MONTH));

				break;

			default:
				AlwaysOnLogger.INSTANCE.logEvent(TAG, "Default case of calculateEndDate");

				break;
		}

		// The End time can not be greater then Current
		String endDate;

		// A period that ends in the future is cut back to the current moment.
		if(!calendarEnd.getTime().after(calendarCurrent.getTime()))
		{
			endDate = simpleDateFormat.format(calendarEnd.getTime());
		}
		else
		{
			endDate = simpleDateFormat.format(calendarCurrent.getTime());
		}

		return endDate;
	}

	/**
	 * True only for strings longer than four characters whose first four are not 0001; a bare
	 * four-character year is rejected.
	 */
	public boolean isValidYear(String year)
	{
		return  ( year != null && !year.isEmpty() && year.length() > 4  && !year.substring(0, 4).equalsIgnoreCase("0001"));
	}
	public Date getCurrentDateInDateFormat()
	{
		Date date;
		try
		{
			// A round trip through yyyy-MM-dd text strips the time, giving today's local midnight;
			// a parse failure falls back to the full current moment.
			date = convertStringToDate(formatDate(Calendar.getInstance().getTime(),"yyyy-MM-dd"),"yyyy-MM-dd");
		}
		catch (ParseException parseException)
		{
			AlwaysOnLogger.INSTANCE.logError(TAG, "Exception while getting current date");
			date = new Date();
		}

		return date;
	}
	/**
	 * Both strings must match the dateFormat field pattern with English names; a parse failure
	 * logs and leaves the result at 0.
	 */
	public int differenceInDates(String dateOne, String dateTwo)
	{
		int differenceDays = 0;

		try
		{
			Date firstDate  = dateFormat.parse(dateOne);
			Date secondDate = dateFormat.parse(dateTwo);

			differenceDays = daysBetween(firstDate, secondDate);

			AlwaysOnLogger.INSTANCE.logEvent(TAG, " difference in Days: " + differenceDays);
		}
		catch (ParseException parseException)
		{
			AlwaysOnLogger.INSTANCE.logError(TAG, "Parse Exception!");
		}

		return differenceDays;
	}

	/**
	 * True only when the selected day is after today and no later than six months from now. The
	 * first test compares day text parsed back, so time of day does not decide it, while the
	 * six-month bound keeps the current clock time. Parse failures reach the caller.
	 */
	public boolean isSelectedDateValid(Calendar selectedDate) throws ParseException
	{
		boolean flag = false;

		String dateTemp =   formatDate(selectedDate.getTime());

		Date selectedValue  =   convertStringToDate(dateTemp);

		String currentDate  =   getCurrentDate();

		if(convertStringToDate(currentDate).compareTo(selectedValue) < 0)
		{
			Date maxDate    =   getMaxDate();

			if(selectedValue.compareTo(maxDate) <= 0)
			{
				flag = true;
			}
		}

		return flag;
	}


	/**
	 * Raw millisecond difference divided by one day and truncated, with no daylight-saving
	 * adjustment unlike daysBetween; positive when dateCurrent is later, and 36 hours apart gives
	 * 1.
	 */
	public long getDaysBetweenTwoDates(Date dateCurrent,Date dateTracking)
	{
		long diff = dateCurrent.getTime() - dateTracking.getTime();
		long diffDays = diff / (24 * 60 * 60 * 1000);

		return diffDays;
	}

	/**
	 * Month names are read in the default locale, so the text must be written in the system
	 * language.
	 */
	public Date convertStringToDate(String tempDate) throws ParseException
	{
		return new SimpleDateFormat("MMMM dd,yyyy").parse(tempDate);
	}

	public Date convertStringToDate(String tempDate, String format) throws ParseException
	{
		SimpleDateFormat sdf = new SimpleDateFormat(format);

		return sdf.parse(tempDate);
	}

	/**
	 * Returns null rather than throwing on any parse failure or null input, so callers must check
	 * the result.
	 */
	public Calendar convertStringToCalendar(String date, String format)
	{
		try
		{
			DateFormat	dateFormat  = new SimpleDateFormat(format);
			Date oldDate            = dateFormat.parse(date);

			Calendar 	newDate     = Calendar.getInstance();

			newDate.setTime(oldDate);

			return newDate;
		}
		catch(Exception exception)
		{
			return  null;
		}
	}

	public int getYearFromDate(Date dateTime)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);

		return cal.get(Calendar.YEAR);
	}

	/**
	 * Zero-based as in Calendar.MONTH: January gives 0.
	 */
	public int getMonthFromDate(Date dateTime)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateTime);

		return cal.get(Calendar.MONTH);
	}

	public int getDayOfMonthFromDate(Date dateToCompare)
	{
		Calendar cal = Calendar.getInstance();
		cal.setTime(dateToCompare);

		return cal.get(Calendar.DAY_OF_MONTH);
	}

	public Date addNumberOfDaysToCurrentDate(int numberOfDays)
	{
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, numberOfDays);

		return  c.getTime();
	}

	/**
	 * Six calendar months ahead, keeping the current clock time.
	 */
	public Date getMaxDate()
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.MONTH, 6);

		return cal.getTime();
	}

	public Date getMaxDate(int numberOfDays)
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, numberOfDays);

		return cal.getTime();
	}

	public Date getMaintainGoalTargetDate(int numberOfDays)
	{
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, numberOfDays);

		return cal.getTime();
	}

	/**
	 * Text in the MMMM dd, yyyy pattern of formatDate, with default-locale month names.
	 */
	public String getCurrentDate()
	{
		Calendar cal = Calendar.getInstance();

		Date currentDate = cal.getTime();

		return  formatDate(currentDate);
	}

	public String getCurrentDate(Context context, String incomingFormat)
	{
		Calendar cal = Calendar.getInstance();

		Date currentDate = cal.getTime();

		// The Spanish app locale overrides incomingFormat, but month names below still follow the
		// default locale, not the app locale.
		incomingFormat = getLanguageSpecificDateFormat(context, incomingFormat);
		SimpleDateFormat formatter = new SimpleDateFormat(incomingFormat);

		return  formatter.format(currentDate);
	}

	public String formatDate(Date date)
	{
		return new SimpleDateFormat("MMMM dd, yyyy").format(date);
	}

	public String formatDateIn_yyyy_mm_dd(Date date)
	{
		return new SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	public String formatDate(Date date,String returnFormat)
	{
		return new SimpleDateFormat(returnFormat).format(date);
	}

	/**
	 * Parses with the default locale but writes month and day names in the app locale; on any
	 * failure the input text comes back unchanged.
	 */
	public String displayDate(Context context, String givenStringDateFormat, String returnDateFormat, String dateToFormat)
	{
		SimpleDateFormat dateFormat = new SimpleDateFormat(givenStringDateFormat, Locale.getDefault());
		SimpleDateFormat returnFormat = new SimpleDateFormat(returnDateFormat, alwaysOnUtilities.getAppLocale());

		try
		{
			Date date = dateFormat.parse(dateToFormat);

			return returnFormat.format(date);
		}
		catch (Exception e)
		{
			AlwaysOnLogger.INSTANCE.logError(TAG , "Exception while formatting the date");

			return dateToFormat;
		}
	}
	/**
	 * Writing both dates as day text and parsing them back drops the clock time, so the result
	 * counts calendar days: 23:00 on one day to 01:00 on the next gives 1.
	 */
	public int getDateDifferenceInNumberOfDays(Date firstDate,Date secondDate)
	{
		SimpleDateFormat simpleDateFormat1  	= new SimpleDateFormat("EEEE, dd MMM, yyyy", Locale.US);
		String date1                    		= simpleDateFormat1.format(firstDate);
		String date2                            = simpleDateFormat1.format(secondDate);

		return differenceInDates(date1, date2);
	}

	public boolean isNullOrEmpty(String stringToVerify)
	{
		return (stringToVerify == null || stringToVerify.isEmpty());
	}

	public boolean isTrackedDateToday(Date dateTracked)
	{
		Calendar calendar = Calendar.getInstance();
		Date today = getDateInGivenFormat(calendar.getTime(), "yyyy-MM-dd");

		// Equal only when dateTracked is exactly today's local midnight, as a yyyy-MM-dd parse
		// produces.
		return (dateTracked.compareTo(today) == 0);
	}

	public boolean isTrackedDateYesterday(Date dateTracked)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DATE, -1);
		Date yesterday = getDateInGivenFormat(calendar.getTime(), "yyyy-MM-dd");

		return (dateTracked.compareTo(yesterday) == 0);
	}

	public Calendar getToday()
	{
		return Calendar.getInstance();
	}

	public Calendar getYesterday()
	{
		// Yesterday
		Calendar yesterday = Calendar.getInstance();

		yesterday.add(Calendar.DATE, -1);

		return yesterday;
	}

	/**
	 * Returns a Date instance corresponding to the midnight time.
	 *
	 * @param calendar
	 *
	 * @return Date The midnight time.
	 */
	public Date getMidnightTime(Calendar calendar)
	{
		if(calendar == null)
		{
			return null;
		}

		int hour = calendar.get(Calendar.HOUR);
		int minute = calendar.get(Calendar.MINUTE);
		int second = calendar.get(Calendar.SECOND);

		int amPm = calendar.get(Calendar.AM_PM);

		// HOUR runs 0 to 11, so 9 AM adds 14 hours and 3 PM adds 8, both reaching 23; minutes and
		// seconds go to 59, giving 23:59:59 of the same day with milliseconds untouched. The
		// passed calendar itself is moved.
		calendar.add(Calendar.HOUR, amPm == Calendar.AM ? 23 - hour : 11 - hour);
		calendar.add(Calendar.MINUTE, 59 - minute);
		calendar.add(Calendar.SECOND, 59 - second);

		return calendar.getTime();
	}

	public String getCurrentUTCTime()
	{
		// Writes the current moment in UTC with no zone suffix.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

		return sdf.format(getToday().getTime());
	}

	/**
	 * Reads a timestamp with a numeric offset, rewrites it in the device zone, then splits it at T
	 * and at colons: the day goes through getDateFormat and the hours and minutes through
	 * getRequiredTimeFormat, joined by a space. Null, empty or unparsable input gives an empty
	 * string.
	 */
	public String customDateTimeFormat(Context context, String str_date)
	{
		String formattedDate = "";
		if(str_date != null)
		{
			try
			{
				if(str_date.length() > 0)
				{
					DateFormat originalFormat 	= new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
					DateFormat date 			= new SimpleDateFormat("yyyy-MM-dd");
					DateFormat requiredFormat   = getDateFormat(context);

					originalFormat.setTimeZone(TimeZone.getDefault());

					String formattedDateTime = originalFormat.format(originalFormat.parse(str_date));

					StringTokenizer st1 = new StringTokenizer(formattedDateTime, "T");

					String formattedDateOnly =  st1.nextToken();

					StringTokenizer tokenizer = new StringTokenizer (st1.nextToken(), ":");

					formattedDate = requiredFormat.format(date.parse(formattedDateOnly));

					String timepart = getRequiredTimeFormat(tokenizer.nextToken() + ":" + tokenizer.nextToken());

					formattedDate += " " + timepart;
				}
			}
			catch (ParseException parseException)
			{
				AlwaysOnLogger.INSTANCE.logError(TAG, "Date parsing failed.");
			}
		}
		return formattedDate;
	}

	/**
	 * Turns 24-hour HH:mm text into 12-hour text with no space before the suffix: 00:15 gives
	 * 12:15AM, 12:30 gives 12:30PM, 14:05 gives 2:05PM, 09:00 gives 9:00AM. Minutes are copied as
	 * written.
	 */
	public String getRequiredTimeFormat(String timestamp)
	{
		StringTokenizer tokenizer 	= new StringTokenizer(timestamp, ":");

		int hours 					= Integer.parseInt( tokenizer.nextToken());
		String format 				= "PM";

		if (hours > 12)
		{
			hours -= 12;
		}
		else if (hours == 0)
		{
			hours += 12;
			format = "AM";
		}
		else if (hours == 12)
		{
			format = "PM";
		}
		else
		{
			format = "AM";
		}

		return  hours + ":" + tokenizer.nextToken() + format;
	}

	public DateFormat getDateFormat(Context context)
	{
		// Month/day/year unless the app locale is Spanish, with names in the app locale.
		return new SimpleDateFormat(getLanguageSpecificDateFormat(context, "MM/dd/yyyy"), alwaysOnUtilities.getAppLocale());
	}
}
