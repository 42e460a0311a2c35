/*
 * Lists FormatItem entries, showing each name and a highlight background when the entry is
 * selected. Rows of view type 1 use FormatItemProvider; the other registered provider is an
 * StkEmptyProvider built with 112.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import bean.FormatItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class FormatAdapter extends StkProviderMultiAdapter<FormatItem> {

    public FormatAdapter() {
        addItemProvider(new StkEmptyProvider<FormatItem>(112));
        addItemProvider(new FormatItemProvider());
    }

    public class FormatItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_format;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            FormatItem item = (FormatItem) o;
            helper.setText(R.id.tvDialogFormatItem, item.name);
            // Passing 0 clears the background, which matters because rows are reused and an
            // unselected row could otherwise keep an earlier highlight.
            helper.setBackgroundResource(R.id.tvDialogFormatItem, item.selected ? R.drawable.shape_import : 0);
        }
    }
}
