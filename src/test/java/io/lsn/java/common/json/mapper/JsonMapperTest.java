/*
 * Exercises the shared JsonMapper instance: reading objects and arrays from camelCase or
 * snake_case JSON, the lenient db readers, cloning into another type, and the view-aware
 * ObjectMapper it exposes. Item carries a secret shown only in the Internal view, and ShelvedItem
 * adds one field to it.
 */
package io.lsn.java.common.json.mapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.lsn.java.common.json.views.JsonViews;

import java.util.List;

import com.fasterxml.jackson.annotation.JsonView;
import org.junit.jupiter.api.Test;

class JsonMapperTest {

    private final JsonMapper mapper = JsonMapper.getInstance();

    public static class Item {
        public String itemName;
        public Integer count;
        @JsonView(JsonViews.Internal.class)
        public String secret;
    }

    public static class ShelvedItem extends Item {
        public String shelf;
    }

    @Test
    void readsCamelCaseAndSnakeCaseObjectsAndLists() throws Exception {
        assertEquals("tea", mapper.mapObjectFromJson("{\"itemName\":\"tea\"}", Item.class).itemName);
        assertEquals("tea", mapper.mapObjectFromJsonSnakeCase("{\"item_name\":\"tea\"}", Item.class).itemName);
        assertEquals("b", mapper.mapListFromJson("[{\"itemName\":\"a\"},{\"itemName\":\"b\"}]", Item[].class).get(1).itemName);
        List<Item> items = mapper.mapListFromJsonSnakeCase("[{\"item_name\":\"a\"}]", Item[].class);
        // This add must not throw, so the returned list has to be growable.
        items.add(new Item());
        assertEquals("a", items.get(0).itemName);
        // Null JSON gives a null object but an empty list, so callers of the list methods need no
        // null check.
        assertNull(mapper.mapObjectFromJson(null, Item.class));
        assertTrue(mapper.mapListFromJsonSnakeCase(null, Item[].class).isEmpty());
    }

    /**
     * The method declares no throws clause, so the db readers throw no checked exception; they
     * read snake_case keys and answer malformed JSON with null or an empty list.
     */
    @Test
    void dbReadsGiveNullOrAnEmptyListOnBadJson() {
        assertEquals(3, mapper.mapDbObject("{\"item_name\":\"tea\",\"count\":3}", Item.class).count);
        assertEquals(1, mapper.mapDbList("[{\"item_name\":\"tea\"}]", Item[].class).size());
        assertNull(mapper.mapDbObject("{bad", Item.class));
        assertTrue(mapper.mapDbList("{bad", Item[].class).isEmpty());
    }

    @Test
    void clonesIntoAnotherTypeAndHidesInternalPropertiesFromThePublicView() throws Exception {
        Item item = new Item();
        item.itemName = "tea";
        item.secret = "cost";

        ShelvedItem clone = mapper.cloneWithTypeChange(item, ShelvedItem.class);
        assertEquals("tea", clone.itemName);
        assertEquals("cost", clone.secret);
        // Cloning from ShelvedItem down to Item, which has no shelf property, is expected to give
        // null.
        assertNull(mapper.cloneWithTypeChange(new ShelvedItem(), Item.class));

        String publicJson = mapper.getObjectMapper().writerWithView(JsonViews.Public.class).writeValueAsString(item);
        String internalJson = mapper.getObjectMapper().writerWithView(JsonViews.Internal.class).writeValueAsString(item);
        // The public view leaves out secret but keeps unannotated properties such as count, which
        // is written as null.
        assertEquals("{\"itemName\":\"tea\",\"count\":null}", publicJson);
        assertTrue(internalJson.contains("\"secret\":\"cost\""), internalJson);
    }
}
