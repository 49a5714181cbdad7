/*
 * Turns an appointment into a calendar event and hands it to whichever app handles the system
 * insert-event intent. When no such app exists, it shows a toast instead. addAppointmentInCalendar
 * assembles the title, a multi-line description, the location and the start time. It passes them
 * to addEventInCalendar, which sets a one-hour length and fills the CalendarContract extras.
 */
@file:JvmName("CalendarUtils")

package com.pelsarix.sdk

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.widget.Toast
import java.util.Date
import java.util.concurrent.TimeUnit

fun Context.addAppointmentInCalendar(appointment: Appointment) {
  val descriptionBuilder = StringBuilder()

  descriptionBuilder.append(appointment.providerName())
  if (!appointment.providerSpeciality().isNullOrEmpty()) {
    descriptionBuilder.append(", ${appointment.providerSpeciality()}")
  }
  // The first line is always the provider name, followed by ", speciality" when one is present,
  // for example "provider, Cardiology".
  descriptionBuilder.appendln()

  // The phone and the nurse note each get their own line only when non-empty, so missing fields
  // leave no blank lines.
  if (!appointment.phone().isNullOrEmpty()) {
    descriptionBuilder.append(appointment.phone())
    descriptionBuilder.appendln()
  }

  if (!appointment.nurseNote().isNullOrEmpty()) {
    descriptionBuilder.append(appointment.nurseNote())
    descriptionBuilder.appendln()
  }

  val title = getString(R.string.pager_appointment_calendar_title, appointment.providerName())
  val description = descriptionBuilder.toString()
  val location = appointment.address()
  val startTime = appointment.date()

  addEventInCalendar(title, description, location, startTime)
}

private fun Context.addEventInCalendar(title: String, description: String, location: String?, startTime: Date) {
  val startTimeInMillis = startTime.time
  // The end is the start plus 3,600,000 ms, so a 14:00 start ends at 15:00.
  val endTimeInMillis = startTimeInMillis + TimeUnit.HOURS.toMillis(1)

  val calendarIntent = Intent(Intent.ACTION_INSERT).setData(CalendarContract.Events.CONTENT_URI)
    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeInMillis)
    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeInMillis)
    .putExtra(CalendarContract.Events.TITLE, title)
    .putExtra(CalendarContract.Events.DESCRIPTION, description)
    .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)

  try {
    startActivity(calendarIntent)
  } catch (exception: ActivityNotFoundException) {
    Toast.makeText(this, R.string.pager_msg_no_calendar_app, Toast.LENGTH_LONG).show()
  }
}
