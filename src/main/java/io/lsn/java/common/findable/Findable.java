/*
 * Looks up an entity through a DAO method chosen at run time by reflection and maps its JSON
 * result to a target type. The object passed as thiss must itself be Findable, since its getDao()
 * supplies the DAO whose findBy{Field} method is called with the id. The method must return a
 * snake_case JSON string. Every failure, including a null mapping result, is turned into
 * NotFoundException.
 */
package io.lsn.java.common.findable;

import io.lsn.java.common.exception.NotFoundException;
import io.lsn.java.common.json.mapper.JsonMapper;

import java.lang.reflect.Method;

/**
 * <p/>
 * The purpose of implementing <code>Findable</code> for your DAO's is
 * that one can use <code>findBy</code> or <code>findBy{FieldName}</code>
 * methods when a specific implementation is not needed
 *
 */
public interface Findable {

    Object getDao();

    /**
     * Generic method to return a value using our JsonMapper
     *
     * @param thiss    this
     * @param by       method to call
     * @param id       id to use
     * @param toClass  class to map
     * @return an instance of the class
     * @throws NotFoundException if entity was not found
     */
    default <T> T findBy(Object thiss, String by, Object id, Class<T> toClass) throws NotFoundException {
        if (!(thiss instanceof Findable)) {
            throw new NotFoundException(thiss.getClass().getName().concat(" should implement Findable interface"));
        }

        var dao = ((Findable) thiss).getDao();
        // The first letter of by is uppercased and appended, so by "email" calls findByEmail.
        var methodName = "findBy".concat(by.substring(0, 1).toUpperCase().concat(by.substring(1)));
        Method method;
        T found;

        try {
            // Matches only a parameter declared with exactly the id's runtime class, so a method
            // taking long or Object is not found for a Long id.
            method = dao.getClass().getMethod(methodName, id.getClass());
        } catch (NoSuchMethodException e) {
            throw new NotFoundException(e.getMessage(), e);
        }

        try {
            // The invoked result is cast to String, so a DAO method returning anything else fails
            // here and is reported as NotFoundException.
            found = JsonMapper.getInstance().mapObjectFromJsonSnakeCase((String) method.invoke(dao, id), toClass);
        } catch (Exception e) {
            throw new NotFoundException(e.getMessage(), e);
        }

        if (found == null) {
            throw new NotFoundException();
        }

        return found;
    }

}
