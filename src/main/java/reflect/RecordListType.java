package reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Type capture for the saved lists (format records, play history): an anonymous subclass
 * {@code new RecordListType<List<X>>() {}} gives {@code List<X>} from getType().
 */
public abstract class RecordListType<T> {

    public Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
