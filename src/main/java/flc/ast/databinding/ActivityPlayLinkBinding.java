/*
 * Holds the link playback screen's views as final fields: the link input, the search button, the
 * history list with its empty layout and a clear-record text, plus two event containers. The
 * constructor sets each field once.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPlayLinkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etVideoLink;

  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivPlayLinkBack;

  @NonNull
  public final ImageView ivSearchLink;

  @NonNull
  public final StkLinearLayout noDataLayout;

  @NonNull
  public final RecyclerView linkList;

  @NonNull
  public final TextView tvClearRecord;

  public ActivityPlayLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, EditText etVideoLink, StkEvent1Container event1Container,
      StkEvent5Container event5Container, ImageView ivPlayLinkBack, ImageView ivSearchLink,
      StkLinearLayout llPlayLinkNoData, RecyclerView rvPlayLinkList, TextView tvClearRecord) {
    // The local field count goes to the superclass; the shown subclass passes 0 because nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.etVideoLink = etVideoLink;
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivPlayLinkBack = ivPlayLinkBack;
    this.ivSearchLink = ivSearchLink;
    // The no-data layout is exposed as noDataLayout and the list as linkList, so callers don't use
    // the parameter names.
    this.noDataLayout = llPlayLinkNoData;
    // This field is typed as a plain RecyclerView, not the library's recycle view used by the
    // other list screens.
    this.linkList = rvPlayLinkList;
    this.tvClearRecord = tvClearRecord;
  }
}
