/*
 * Shows AlbumItem thumbnails loaded with Glide from each item's path, with an optional selection
 * mode that reveals a check icon on every row.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import bean.AlbumItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PubAlbumAdapter extends StkProviderMultiAdapter<AlbumItem> {

    /**
     * A plain field: changing it takes effect only when rows are bound again, for example after a
     * notifyDataSetChanged.
     */
    public boolean selectMode = false;

    public PubAlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<AlbumItem>(116));
        addItemProvider(new PubAlbumItemProvider());
    }

    public class PubAlbumItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_video;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            AlbumItem item = (AlbumItem) o;
            Glide.with(getContext())
                    .load(item.path)
                    .into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            // The length label in the shared layout is always hidden in this list.
            helper.getView(R.id.tvSelVideoItemLength).setVisibility(View.GONE);
            // Both branches set the icon's visibility so that reused rows don't keep the other
            // mode's state.
            if (selectMode) {
                helper.getView(R.id.ivSelVideoItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivSelVideoItemSel, item.selected ? R.drawable.xuanzhong1 : R.drawable.weixuanzhong1);
            } else {
                helper.getView(R.id.ivSelVideoItemSel).setVisibility(View.GONE);
            }
        }
    }
}
