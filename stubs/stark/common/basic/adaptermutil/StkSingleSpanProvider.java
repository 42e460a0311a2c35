/*
 * Stand-in for the maker's stark.common.basic StkSingleSpanProvider (its library is not served):
 * the same blank spacer row as StkEmptyProvider, for grid adapters.
 */
package stark.common.basic.adaptermutil;

public class StkSingleSpanProvider<T> extends StkEmptyProvider<T> {

    public StkSingleSpanProvider(int heightDp) {
        super(heightDp);
    }
}
