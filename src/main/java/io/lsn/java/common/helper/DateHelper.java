/*
 * Static date helpers built on java.util.Date and Calendar, java.time and Joda-Time. They parse
 * and format strings, truncate dates to local midnight, add days or minutes, compare at day
 * granularity, count ages and build XMLGregorianCalendar values. All calendar work uses the JVM
 * default time zone. Many helpers compose: shortNow is truncate of the current time, the
 * comparisons truncate both sides, and the age methods in years are built on ageInMonth.
 */
package io.lsn.java.common.helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.Years;

public class DateHelper {

    public static Date tibcoStringToDate(final String tibcoStringDate) {
        return stringToDate(tibcoStringDate, "yyyy-MM-dd");
    }

    /**
     * Any parse failure returns null instead of throwing, so callers cannot tell bad input from
     * the sentinel.
     */
    public static Date stringToDate(final String date, final String pattern) {
        // If the string to parse is "0000-00-00",
        // directly return null
        if ("0000-00-00".equals(date)) {
            return null;
        }
        try {
            final DateFormat f = new SimpleDateFormat(pattern);
            return f.parse(date);
        } catch (final Exception e) {
            return null;
        }
    }


    public static LocalDate toLocalDate(Date input) {
        if (input == null) {
            return null;
        }
        return input.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Formats only the day part as yyyy-MM-dd after cutting the time.
     */
    public static String aliceShortDate(final Date date) {
        if (date != null) {
            final Date resultDate = truncate(date);
            final DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            return f.format(resultDate);
        }
        return null;
    }

    public static String timestamp(final Date date) {
        if (date != null) {
            // Hours and seconds are not zero-padded and S prints the milliseconds as a plain
            // number, so 9:05:07.042 comes out as "9:05:7:42".
            final DateFormat f = new SimpleDateFormat("yyyy-MM-dd H:mm:s:S");
            return f.format(date);
        }
        return null;
    }

    public static String timestamp() {
        return timestamp(new Date());
    }

    public static long ageInMonth(final Date startDate, final Date endDate) {
        // Joda counts whole months only, and the result is negative when endDate is earlier.
        return Months.monthsBetween(new DateTime(startDate), new DateTime(endDate)).getMonths();
    }

    public static long ageInYears(final Date startDate, final Date endDate) {
        final long ageInMonths = ageInMonth(startDate, endDate);
        // floorDiv rounds toward negative infinity, so -1 month gives -1 year, not 0.
        return Math.floorDiv(ageInMonths, 12L);
    }

    public static long ageInYears(final Date startDate) {
        final long ageInMonths = ageInMonth(startDate);
        return Math.floorDiv(ageInMonths, 12L);
    }

    public static long ageInMonth(final Date startDate) {
        return ageInMonth(startDate, new Date());
    }

    public static long ageInDays(final Date startDate, final Date endDate) {
        LocalDate sd = startDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        LocalDate ed = endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        // Counts calendar days in the local zone, so 23:00 to 01:00 the next day is 1 day.
        return ChronoUnit.DAYS.between(sd, ed);
    }

    public static long ageInDays(Date verificationDate) {
        return ageInDays(verificationDate, new Date());
    }

    /**
     * Sets the time to 00:00:00.000 in the default zone; the input is not modified because a new
     * Calendar is used.
     */
    public static Date truncate(final Date dateToTrim) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(dateToTrim);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    // adds days to the input date and truncates the result
    public static Date trunacateAndAddDays(final Date startDate, final int days) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        // Calendar.add carries over month and year ends, so adding 1 day on the last day of a year
        // gives the first day of the next.
        cal.add(Calendar.DAY_OF_YEAR, days);
        return truncate(cal.getTime());
    }

    public static Date addDays(final int days) {
        return addDays(new Date(), days);
    }

    public static Date addDays(Date startDate, final int days) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.DAY_OF_YEAR, days);

        return cal.getTime();
    }

    public static Date addMinutes(final Date startDate, final int minutes) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);
        cal.add(Calendar.MINUTE, minutes);
        return cal.getTime();
    }

    public static Date addMinutes(final int minutes) {
        return addMinutes(new Date(), minutes);
    }

    public static Date shortNow() {
        return truncate(new Date());
    }

    public static Boolean beforeToday(Date dateToCheck) {
        // Both sides are midnight values, so any time today yields false here and in inTheFuture.
        return truncate(dateToCheck).before(shortNow());
    }

    public static Boolean inTheFuture(Date dateToCheck) {
        return truncate(dateToCheck).after(shortNow());
    }

    public static Date todayWithHourAndMinutes(int hour, int minute) {
        // Starting from shortNow means the milliseconds are already zero; the set call below
        // leaves them untouched.
        var cal = Calendar.getInstance();
        cal.setTime(shortNow());

        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), hour, minute, 0);

        return cal.getTime();
    }

    public static Boolean beforeDateTruncated(final Date dateToValidate, final Date againstStartDate) {
        return truncate(dateToValidate).before(truncate(againstStartDate));
    }

    public static Boolean afterTodayWithDays(Date dateToValidate, int daysToAdd) {
        // Strict comparison: a dateToValidate exactly at midnight of today plus daysToAdd gives
        // false.
        return trunacateAndAddDays(shortNow(), daysToAdd).before(dateToValidate);
    }

    public static long getCurrentYear() {
        final Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR);
    }

    public static XMLGregorianCalendar xmlGregorianCalendarFromDate(final String date)
            throws DatatypeConfigurationException, ParseException {
        return xmlGregorianCalendarFromDate(date, "yyyy-MM-dd");
    }

    /**
     * XML calendar standing in for a missing date
     */
    public static XMLGregorianCalendar ibsNullDate() {
        // nullDate returns null, so this resolves to the Date overload, which returns the
        // year-1000 calendar from emptyXmlGregorianCalendar.
        return xmlGregorianCalendarFromDate(nullDate());
    }

    /**
     * Unlike stringToDate, a parse failure propagates as ParseException.
     */
    public static XMLGregorianCalendar xmlGregorianCalendarFromDate(final String date, final String dateFormat)
            throws DatatypeConfigurationException, ParseException {
        final SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return xmlGregorianCalendarFromDate(format.parse(date));
    }

    /**
     * A null date gives the placeholder calendar, and any factory error gives null.
     */
    public static XMLGregorianCalendar xmlGregorianCalendarFromDate(Date date) {
        try {
            if (date == null) {
                return emptyXmlGregorianCalendar();
            }
            final GregorianCalendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
        } catch (Exception e) {
            return null;
        }
    }

    public static XMLGregorianCalendar xmlGregorianCalendarSimple(final String date, final String dateFormat)
            throws DatatypeConfigurationException, ParseException {
        final SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        return xmlGregorianCalendarSimple(format.parse(date));
    }

    public static XMLGregorianCalendar xmlGregorianCalendarSimple(final Date date)
            throws DatatypeConfigurationException {
        final GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        // Builds a date-only value with no time or offset; Calendar months start at 0, hence the
        // +1.
        return DatatypeFactory.newInstance().newXMLGregorianCalendarDate(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                DatatypeConstants.FIELD_UNDEFINED);
    }

    public static XMLGregorianCalendar emptyXmlGregorianCalendar() throws DatatypeConfigurationException {
        final GregorianCalendar calendar = new GregorianCalendar();
        // A fixed placeholder instant at midnight on the first day of year 1000.
        calendar.set(1000, Calendar.JANUARY, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar);
    }

    public static long daysBetween(final Date fromDate, final Date toDate) {
        // Counts whole 24-hour spans between instants, so 23:00 to 01:00 the next day is 0, unlike
        // ageInDays.
        return ChronoUnit.DAYS.between(fromDate.toInstant(), toDate.toInstant());
    }

    public static int yearsBetween(Date fromDate, Date toDate) {
        var from = new DateTime(fromDate.getTime());
        var to = new DateTime(toDate.getTime());
        return Years.yearsBetween(from, to).getYears();
    }

    public static Date nullDate() {
        return null;
    }

    public static long currentYear() {
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date());
        return calendar.get(Calendar.YEAR);
    }

    public static long vehicleAge(Date firstRegistration, Date insuranceStartingDate) {
        // -1 because we calculate the age until the day before the insurance starting date
        Date d = addDays(insuranceStartingDate, -1);
        // Registered on the 10th and insured from the 10th twelve months later: d is the 9th, 11
        // months give 0 years, so the age is 1. Insured from the 11th instead, 12 months give 1,
        // so the age is 2.
        return ageInYears(firstRegistration, d) + 1L;
    }
}
