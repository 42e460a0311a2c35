/*
 * Stand-in for the maker's stark.common.basic StkProviderMultiAdapter (its library is not served):
 * a BRVAH provider adapter whose data items all use the type-1 provider.
 */
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.List;

public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public void addItemProvider(BaseItemProvider provider) {
        super.addItemProvider(provider);
    }

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return 1;
    }

    /** The items, without the providers' spacers. */
    public List<T> getValidData() {
        return getData();
    }
}
