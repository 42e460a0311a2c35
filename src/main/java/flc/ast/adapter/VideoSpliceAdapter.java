package flc.ast.adapter;

import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import genius.android.yingyu.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Clips to be spliced, each showing a swap control except the one judged to be last.
 */
public class VideoSpliceAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Counts how many times convert has been called, not which position is being shown; the screen
     * resets it to 0 before each setList.
     */
    public int selectedPosition = 0;

    public VideoSpliceAdapter() {
        addItemProvider(new StkSingleSpanProvider<String>(87));
        addItemProvider(new VideoSpliceItemProvider());
    }

    public class VideoSpliceItemProvider extends BaseItemProvider<Object> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_splice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object o) {
            String item = (String) o;
            Glide.with(getContext())
                    .load(item)
                    .into((ImageView) helper.getView(R.id.ivVideoSpliceItemImg));

            selectedPosition++;
            Log.e("TAG", "convert: " + VideoSpliceAdapter.this.getItemPosition(item));
            // The swap icon is hidden on the last item, however often the rows are bound.
            if (helper.getLayoutPosition() == getItemCount() - 1) {
                helper.setVisible(R.id.ivVideoSpliceItemSwap, false);
            } else {
                helper.setVisible(R.id.ivVideoSpliceItemSwap, true);
            }
        }
    }
}
