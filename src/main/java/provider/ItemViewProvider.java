package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * BRVAH item provider for the list rows; each adapter's provider casts the item it is given.
 */
public abstract class ItemViewProvider extends BaseItemProvider<Object> {
}
