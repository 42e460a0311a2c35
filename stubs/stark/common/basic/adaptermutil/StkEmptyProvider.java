/*
 * Stand-in for the maker's stark.common.basic StkEmptyProvider (its library is not served): a blank
 * spacer row of the given height in dp, registered beside an adapter's type-1 item provider.
 */
package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkEmptyProvider<T> extends BaseItemProvider<T> {
    private final int heightDp;

    public StkEmptyProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(heightDp)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, T item) {
    }
}
