/*
 * Checks Findable.findBy against a stub service whose getDao returns a PersonDao that answers
 * findByEmail with snake_case JSON for one address and null for any other. The assertions expect
 * findBy to reach the DAO method matching the field name, map the JSON into the requested type,
 * and turn each failure into NotFoundException.
 */
package io.lsn.java.common.findable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.lsn.java.common.exception.NotFoundException;

import org.junit.jupiter.api.Test;

class FindableTest {

    public static class Person {
        public String email;
        public String fullName;
    }

    public static class PersonDao {
        public String findByEmail(String email) {
            return "anna@example.org".equals(email) ? "{\"email\":\"" + email + "\",\"full_name\":\"Anna\"}" : null;
        }
    }

    static class PersonService implements Findable {
        @Override
        public Object getDao() {
            return new PersonDao();
        }
    }

    @Test
    void findsThroughTheDaoAndReportsEachFailureAsNotFound() throws Exception {
        PersonService service = new PersonService();

        // full_name in the DAO's JSON has to land in fullName, so the mapping must read snake_case
        // keys.
        assertEquals("Anna", service.findBy(service, "email", "anna@example.org", Person.class).fullName);
        // The DAO has no finder for name, an unknown address makes it return null, and a plain
        // Object passed as the first argument is not Findable; each case must surface as
        // NotFoundException.
        assertThrows(NotFoundException.class, () -> service.findBy(service, "name", "Anna", Person.class));
        assertThrows(NotFoundException.class, () -> service.findBy(service, "email", "nobody@example.org", Person.class));
        assertThrows(NotFoundException.class, () -> service.findBy(new Object(), "email", "anna@example.org", Person.class));
    }
}
