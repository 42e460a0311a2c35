package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import genius.android.yingyu.R;

import provider.ItemViewProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.TimeUtil;

/**
 * Grid of the device's videos: thumbnail, length and the selection mark.
 */
public class SelVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelVideoAdapter() {
        addItemProvider(new StkSingleSpanProvider<SelectMediaEntity>(116));
        addItemProvider(new SelVideoItemProvider());
    }

    public class SelVideoItemProvider extends ItemViewProvider {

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
