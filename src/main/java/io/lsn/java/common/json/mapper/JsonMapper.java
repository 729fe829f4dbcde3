/*
 * Reads JSON text into objects or lists using two Jackson mappers. Both mappers share the
 * yyyy-MM-dd HH:mm:ss date format. One matches property names as written and the other matches
 * them in snake_case. Each public read method picks a mapper and passes it to a private overload
 * that handles null input. A static instance is created at class load and can be replaced with
 * setInstance. mapDbObject, mapDbList and cloneWithTypeChange call through that static instance
 * rather than the receiver, so replacing it changes which mappers they use.
 */
package io.lsn.java.common.json.mapper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;

public class JsonMapper {
    private static final Logger logger = Logger.getLogger(JsonMapper.class);
    private static JsonMapper instance = new JsonMapper();
    private ObjectMapper objectMapper, objectMapperSnakeCase;

    public JsonMapper() {
        objectMapper = new ObjectMapper();
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));

        objectMapperSnakeCase = new ObjectMapper();
        objectMapperSnakeCase.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        objectMapperSnakeCase.setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE);
    }

    public static JsonMapper getInstance() {
        return instance;
    }

    public static void setInstance(JsonMapper instance) {
        JsonMapper.instance = instance;
    }

    /**
     * Null text gives null without calling Jackson, while malformed JSON surfaces as an
     * IOException.
     */
    private <T> T mapObjectFromJson(String json, Class<T> objectClass, ObjectMapper mapper) throws IOException {
        if (json == null) {
            return null;
        }
        return mapper.readValue(json, objectClass);
    }

    public <T> T mapObjectFromJson(String json, Class<T> objectClass) throws IOException {
        return mapObjectFromJson(json, objectClass, objectMapper);
    }

    public <T> T mapObjectFromJsonSnakeCase(String json, Class<T> objectClass) throws IOException {
        return mapObjectFromJson(json, objectClass, objectMapperSnakeCase);
    }

    /**
     * The class argument is an array type such as Foo[].class, so Jackson reads a JSON array. Null
     * text gives an empty list instead of null.
     */
    private <T> List<T> mapListFromJson(String json, Class<T[]> objectClass, ObjectMapper mapper) throws IOException {
        if (json == null) {
            return new ArrayList<>();
        }
        T[] array = mapper.readValue(json, objectClass);
        // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that callers
        // can grow or shrink.
        return new ArrayList<>(Arrays.asList(array));
    }

    public <T> List<T> mapListFromJson(String json, Class<T[]> objectClass) throws IOException {
        return mapListFromJson(json, objectClass, objectMapper);
    }

    public <T> List<T> mapListFromJsonSnakeCase(String json, Class<T[]> objectClass) throws IOException {
        return mapListFromJson(json, objectClass, objectMapperSnakeCase);
    }

    public ObjectMapper getObjectMapper() {
        return objectMapper;
    }

    public ObjectMapper getObjectMapperSnakeCase() {
        return objectMapperSnakeCase;
    }

    /**
     * Any failure is logged and turned into null, so a caller cannot tell bad JSON from null
     * input.
     */
    public <T> T mapDbObject(String jsonString, Class<T> objectClass) {
        try {
            return getInstance().mapObjectFromJsonSnakeCase(jsonString, objectClass);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

    public <T> List<T> mapDbList(String jsonString, Class<T[]> objectClass) {
        try {
            return getInstance().mapListFromJsonSnakeCase(jsonString, objectClass);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return new ArrayList<>();
    }

    /**
     * Converts an object to another type by writing it as JSON with the plain mapper and reading
     * that JSON back as objectClass. Properties with matching names carry over, and any failure is
     * logged and gives null.
     */
    public <T> T cloneWithTypeChange(Object object, Class<T> objectClass) {
        try {
            String json = getInstance().getObjectMapper().writeValueAsString(object);
            return getInstance().mapObjectFromJson(json, objectClass);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
        }
        return null;
    }

}
