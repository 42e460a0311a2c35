/*
 * Exposes the format record screen's views as final fields, set once by the constructor, for the
 * code that runs the record list, its empty state and the delete control.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityFormatRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFormatRecordBack;

  @NonNull
  public final ImageView ivFormatRecordDelete;

  @NonNull
  public final StkLinearLayout formatRecordEmpty;

  @NonNull
  public final StkRecycleView rvFormatRecord;

  public ActivityFormatRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout container, ImageView ivFormatRecordBack, ImageView ivFormatRecordDelete,
      StkLinearLayout llFormatRecordNoData, StkRelativeLayout rlFormatRecordDelete,
      StkRecycleView rvFormatRecordList) {
    // The count passed up is the number of observable local fields the binding watches; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFormatRecordBack = ivFormatRecordBack;
    this.ivFormatRecordDelete = ivFormatRecordDelete;
    // The no-data layout is exposed as formatRecordEmpty and the list as rvFormatRecord, so
    // callers use these field names rather than the layout ids.
    this.formatRecordEmpty = llFormatRecordNoData;
    this.rvFormatRecord = rvFormatRecordList;
  }
}
