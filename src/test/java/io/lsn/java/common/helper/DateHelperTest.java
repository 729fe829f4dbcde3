/*
 * Pins the behaviour of DateHelper's parsing, formatting, day arithmetic, age counting and XML
 * calendar methods. Fixed dates are built with the helper's own stringToDate, so expected and
 * actual values share one time zone, while the checks around today use the current clock and
 * offsets of whole days.
 */
package io.lsn.java.common.helper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.ParseException;
import java.time.LocalDate;
import java.util.Date;

import javax.xml.datatype.XMLGregorianCalendar;

import org.junit.jupiter.api.Test;

class DateHelperTest {

    /**
     * Parses with the yyyy-MM-dd HH:mm pattern; every fixed expected date in this test is built
     * here.
     */
    private static Date at(String dateTime) {
        return DateHelper.stringToDate(dateTime, "yyyy-MM-dd HH:mm");
    }

    @Test
    void parsesAndFormats() {
        assertEquals(at("2020-03-15 00:00"), DateHelper.tibcoStringToDate("2020-03-15"));
        // Only the yyyy-MM-dd layout is read; a day-first string and an all-zero date both give
        // null rather than an exception.
        assertNull(DateHelper.tibcoStringToDate("15/03/2020"));
        assertNull(DateHelper.tibcoStringToDate("0000-00-00"));
        assertEquals("2020-03-15", DateHelper.aliceShortDate(at("2020-03-15 18:30")));
        // The timestamp text does not pad hour or second: 09:05:07.042 prints as 9:05:7:42, with
        // minutes kept at two digits and the milliseconds 042 shown as 42.
        assertEquals("2020-03-15 9:05:7:42",
                DateHelper.timestamp(DateHelper.stringToDate("2020-03-15 09:05:07.042", "yyyy-MM-dd HH:mm:ss.SSS")));
        assertEquals(LocalDate.of(2020, 3, 15), DateHelper.toLocalDate(at("2020-03-15 18:30")));
    }

    @Test
    void truncatesAddsAndComparesDays() {
        Date evening = at("2020-12-31 18:30");
        assertEquals(at("2020-12-31 00:00"), DateHelper.truncate(evening));
        // The evening of 31 December checks that truncating and then adding a day rolls over into
        // the next year, while addDays keeps the 18:30 time.
        assertEquals(at("2021-01-01 00:00"), DateHelper.trunacateAndAddDays(evening, 1));
        assertEquals(at("2021-01-01 18:30"), DateHelper.addDays(evening, 1));
        assertEquals(at("2020-12-31 19:00"), DateHelper.addMinutes(evening, 30));
        // Only the day counts here: 31 Dec 18:30 is before 1 Jan midnight but not before 31 Dec
        // midnight.
        assertTrue(DateHelper.beforeDateTruncated(evening, at("2021-01-01 00:00")));
        assertFalse(DateHelper.beforeDateTruncated(evening, at("2020-12-31 00:00")));

        assertTrue(DateHelper.beforeToday(DateHelper.addDays(-1)));
        assertFalse(DateHelper.beforeToday(new Date()));
        assertTrue(DateHelper.inTheFuture(DateHelper.addDays(1)));
        assertFalse(DateHelper.inTheFuture(new Date()));
        assertTrue(DateHelper.afterTodayWithDays(DateHelper.addDays(2), 1));
        // shortNow plus one day is not after today with one day added, so equality at the boundary
        // does not count.
        assertFalse(DateHelper.afterTodayWithDays(DateHelper.addDays(DateHelper.shortNow(), 1), 1));
        assertEquals(DateHelper.addMinutes(DateHelper.shortNow(), 8 * 60 + 15), DateHelper.todayWithHourAndMinutes(8, 15));
    }

    @Test
    void countsAges() {
        Date from = at("2020-01-10 12:00");
        // From 10 Jan 2020 to 10 Feb 2021 is 13 whole months and 1 year.
        assertEquals(13, DateHelper.ageInMonth(from, at("2021-02-10 12:00")));
        assertEquals(1, DateHelper.ageInYears(from, at("2021-02-10 12:00")));
        // An end only one month before the start already gives -1 years, not 0.
        assertEquals(-1, DateHelper.ageInYears(from, at("2019-12-10 12:00")));
        assertEquals(1, DateHelper.yearsBetween(from, at("2021-02-10 12:00")));
        // Across midnight, 23:00 to 01:00 counts as one day for ageInDays but 0 for daysBetween,
        // since only two hours pass.
        assertEquals(1, DateHelper.ageInDays(at("2020-01-10 23:00"), at("2020-01-11 01:00")));
        assertEquals(0, DateHelper.daysBetween(at("2020-01-10 23:00"), at("2020-01-11 01:00")));
        // vehicleAge counts a begun year: exactly one year gives 1, one day more gives 2.
        assertEquals(1, DateHelper.vehicleAge(at("2020-01-10 00:00"), at("2021-01-10 00:00")));
        assertEquals(2, DateHelper.vehicleAge(at("2020-01-10 00:00"), at("2021-01-11 00:00")));
    }

    @Test
    void buildsXmlCalendars() throws Exception {
        assertEquals("2020-03-15", DateHelper.xmlGregorianCalendarSimple("15.03.2020", "dd.MM.yyyy").toXMLFormat());
        XMLGregorianCalendar full = DateHelper.xmlGregorianCalendarFromDate("2020-03-15");
        assertEquals(DateHelper.tibcoStringToDate("2020-03-15"), full.toGregorianCalendar().getTime());
        // ibsNullDate is a fixed calendar set to 1 January of year 1000.
        XMLGregorianCalendar placeholder = DateHelper.ibsNullDate();
        assertEquals(1000, placeholder.getYear());
        assertEquals(1, placeholder.getMonth());
        assertEquals(1, placeholder.getDay());
        // A day-first string is rejected with ParseException, unlike tibcoStringToDate, which
        // returns null.
        assertThrows(ParseException.class, () -> DateHelper.xmlGregorianCalendarFromDate("15.03.2020"));
    }
}
