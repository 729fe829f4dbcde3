/*
 * Jackson deserializer that turns a date string into a Date, choosing the parse pattern from the
 * text length. Null or blank text gives null.
 */
package io.lsn.java.common.json.serializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomTimestampDeserializer extends JsonDeserializer<Date> {
    @Override
    public Date deserialize(JsonParser jsonparser, DeserializationContext deserializationcontext)
            throws IOException, JsonProcessingException {

        if (jsonparser.getText() == null || "".equals(jsonparser.getText().trim())) {
            return null;
        }

        String dateFormat = "yyyy-MM-dd";
        // Spaces become T, so a value with either a space or a T between date and time matches the
        // same patterns.
        String date = jsonparser.getText().replace(" ", "T");
        // A length of 19 means seconds precision and 16 means minute precision. Lengths of 17, 18
        // or 20 and up are truncated, and anything shorter is parsed as a date only.
        if (jsonparser.getText().length() == 19) {
            dateFormat = "yyyy-MM-dd'T'HH:mm:ss";
        } else if (jsonparser.getText().length() == 16) {
            dateFormat = "yyyy-MM-dd'T'HH:mm";
        } else if (jsonparser.getText().length() > 16 && jsonparser.getText().length() != 19) {
            // other long values are cut to minute precision
            dateFormat = "yyyy-MM-dd'T'HH:mm";
            date = jsonparser.getText().substring(0, 16).replace(" ", "T");
        }
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        try {
            return format.parse(date);
        } catch (ParseException e) {
            // Parse errors are rethrown unchecked rather than as a Jackson exception.
            throw new RuntimeException(e);
        }
    }
}
