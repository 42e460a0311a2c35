/*
 * Shows crop ratio choices as an icon with a name and highlights the selected one.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import bean.CropRatioItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TailorAdapter extends StkProviderMultiAdapter<CropRatioItem> {

    public TailorAdapter() {
        addItemProvider(new StkSingleSpanProvider<CropRatioItem>(85));
        addItemProvider(new TailorItemProvider());
    }

    public class TailorItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tailor;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            CropRatioItem item = (CropRatioItem) o;
            helper.setImageResource(R.id.ivTailorItemImg, item.imageRes);
            helper.setText(R.id.tvTailorItemName, item.name);

            // "#B3FFFFFF" is white with alpha 0xB3 (179 out of 255), about 70% opaque.
            int color = Color.parseColor("#B3FFFFFF");
            // Both branches set both backgrounds because rows are reused. A selected row gets the
            // frame around the whole item, no icon background and fully opaque white text; an
            // unselected row gets the icon shape and the translucent text color.
            if (item.selected) {
                helper.getView(R.id.llTailorItem).setBackgroundResource(R.drawable.xuankuang1);
                helper.getView(R.id.ivTailorItemImg).setBackground(null);
                color = Color.parseColor("#FFFFFF");
            } else {
                helper.getView(R.id.llTailorItem).setBackground(null);
                helper.getView(R.id.ivTailorItemImg).setBackgroundResource(R.drawable.shape_tailor);
            }
            helper.setTextColor(R.id.tvTailorItemName, color);
        }
    }
}
