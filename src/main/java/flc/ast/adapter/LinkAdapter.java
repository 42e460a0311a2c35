/*
 * Shows a list of strings, one per row, as plain text in the link item layout, through a provider
 * for view type 1 next to an StkEmptyProvider built with 50.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class LinkAdapter extends StkProviderMultiAdapter<String> {

    public LinkAdapter() {
        addItemProvider(new StkEmptyProvider<String>(50));
        addItemProvider(new LinkItemProvider());
    }

    public class LinkItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_link;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Each item is the string itself; no other state is drawn.
            helper.setText(R.id.tvLinkItem, (String) item);
        }
    }
}
