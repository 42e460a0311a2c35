/*
 * Lists saved conversion records with a multi-provider adapter. It registers a library provider
 * built with 64 and RecordItemProvider, which fills item_record rows of view type 1.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import bean.AudioRecord;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * List of the format records: the kind's image, the file name and its format.
 */
public class RecordAdapter extends StkProviderMultiAdapter<AudioRecord> {

    public RecordAdapter() {
        addItemProvider(new StkEmptyProvider<AudioRecord>(64));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            AudioRecord item = (AudioRecord) o;
            // The row's picture comes straight from the stored imageRes, not from the video flag,
            // so each record must carry a valid drawable id.
            helper.setImageResource(R.id.ivRecordItemImg, item.imageRes);
            helper.setText(R.id.tvRecordItemName, item.name);
            // Name and format are shown exactly as stored; progress and finished are not drawn in
            // this row.
            helper.setText(R.id.tvRecordItemFormat, item.format);
        }
    }
}
