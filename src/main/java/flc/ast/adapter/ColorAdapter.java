/*
 * Swatch list built on a multi-provider adapter. It registers a single-span provider built with 40
 * and ColorItemProvider, which binds item_color rows of view type 1. Selection is only drawn here;
 * the selected flags are set by the screen that owns the list.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import bean.ColorItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Colour swatches: each row draws its colour, and the selected one shows its mark.
 */
public class ColorAdapter extends StkProviderMultiAdapter<ColorItem> {

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<ColorItem>(40));
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            ColorItem item = (ColorItem) o;
            // Color.parseColor throws IllegalArgumentException for a malformed string; a value
            // such as "#FF0000" paints the swatch red.
            helper.setBackgroundColor(R.id.vColorItem, Color.parseColor(item.color));
            // GONE rather than INVISIBLE, so the mark of an unselected swatch takes no room.
            helper.getView(R.id.ivColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
