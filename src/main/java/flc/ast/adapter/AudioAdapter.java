/*
 * Song list built on a multi-provider adapter. One library provider is registered with the value
 * 64, and AudioItemProvider binds rows of view type 1 from item_audio. Each row shows the item's
 * name, size and date text, plus a ticked or unticked drawable depending on its selected flag.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import k4.AudioItem;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * List of the device's songs: name, size, date and the selection mark.
 */
public class AudioAdapter extends StkProviderMultiAdapter<AudioItem> {

    public AudioAdapter() {
        addItemProvider(new StkEmptyProvider<AudioItem>(64));
        addItemProvider(new AudioItemProvider());
    }

    public class AudioItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            // Items reach this provider as Object, so anything that is not an AudioItem fails this
            // cast.
            AudioItem item = (AudioItem) o;
            helper.setText(R.id.tvAudioItemName, item.name);
            helper.setText(R.id.tvAudioItemSize, item.size);
            helper.setText(R.id.tvAudioItemDate, item.date);
            helper.setImageResource(R.id.ivAudioItemSel, item.selected ? R.drawable.xuanzhong1 : R.drawable.weixuanzhong1);
        }
    }
}
