/*
 * Runs CustomTimestampDeserializer through a plain ObjectMapper on a one-field Event and compares
 * the results with dates parsed from a seconds pattern, so each input length can be checked
 * against the minute or second it should keep.
 */
package io.lsn.java.common.json.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import org.junit.jupiter.api.Test;

class CustomTimestampDeserializerTest {

    public static class Event {
        @JsonDeserialize(using = CustomTimestampDeserializer.class)
        public Date at;
    }

    private static Date read(String value) throws IOException {
        return new ObjectMapper().readValue("{\"at\":\"" + value + "\"}", Event.class).at;
    }

    @Test
    void readsTimestampsByTheirLength() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        assertEquals(format.parse("2020-01-02 03:04:05"), read("2020-01-02 03:04:05"));
        // A T-separated value with minutes only parses to that minute.
        assertEquals(format.parse("2020-01-02 03:04:00"), read("2020-01-02T03:04"));
        // With milliseconds, both the seconds and the fraction are dropped, giving 03:04:00.
        assertEquals(format.parse("2020-01-02 03:04:00"), read("2020-01-02 03:04:05.123"));
        assertEquals(format.parse("2020-01-02 00:00:00"), read("2020-01-02"));
        // Blank text gives null rather than an error.
        assertNull(read(" "));
        JsonMappingException bad = assertThrows(JsonMappingException.class, () -> read("soon"));
        // Unreadable text fails; Jackson wraps the cause twice, and the inner one must be the
        // ParseException.
        assertInstanceOf(ParseException.class, bad.getCause().getCause());
    }
}
