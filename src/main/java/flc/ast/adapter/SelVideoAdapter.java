/*
 * Video and image grid with one selection, held both in each entity's checked flag and in
 * checkedPosition. check() keeps the two in step and redraws only the cells it changes. Rows of
 * view type 1 load a thumbnail with Glide from the item's path, then show the mm:ss length and the
 * tick state.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import genius.android.yingyu.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Grid of the device's videos: thumbnail, length and the selection mark.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
    /**
     * -1 means nothing is marked yet.
     */
    private int checkedPosition = -1;

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(116));
        addItemProvider(new SelVideoItemProvider());
    }

    /**
     * Marks the item at position, clears the mark of the one marked before, and gives its path.
     */
    public String check(int position) {
        // The old mark is cleared first. For example, after check(5) and then check(2), item 5 is
        // unchecked and redrawn, and item 2 is checked and its path returned. Checking the same
        // item twice leaves it checked.
        if (checkedPosition >= 0) {
            getItem(checkedPosition).setChecked(false);
            notifyItemChanged(checkedPosition);
        }
        checkedPosition = position;
        getItem(position).setChecked(true);
        notifyItemChanged(position);
        return getItem(position).getPath();
    }

    public class SelVideoItemProvider extends BaseItemProvider<Object> {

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
            SelectMediaEntity item = (SelectMediaEntity) o;
            Glide.with(getContext())
                    .load(item.getPath())
                    .into((ImageView) helper.getView(R.id.ivSelVideoItemImg));
            helper.setText(R.id.tvSelVideoItemLength, TimeUtil.getMmss(item.getDuration()));
            // 图片 (SelPicActivity) 没有时长
            helper.setGone(R.id.tvSelVideoItemLength, item.getDuration() == 0);
            helper.setImageResource(R.id.ivSelVideoItemSel, item.isChecked() ? R.drawable.xuanzhong1 : R.drawable.weixuanzhong1);
        }
    }
}
