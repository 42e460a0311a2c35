/*
 * Keeps typed references to the views of an audio picker screen: a back icon, a bottom bar, the
 * audio list and an import label. The constructor receives views that are already located and
 * stores them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivitySelAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final StkLinearLayout bottomLayout;

  @NonNull
  public final StkRecycleView audioList;

  @NonNull
  public final TextView importText;

  /**
   * ViewDataBinding takes the component, the root and the observed-field count before any field is
   * set.
   */
  public ActivitySelAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, StkLinearLayout container, StkLinearLayout bottomLayout,
      StkRecycleView audioList, TextView importText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.bottomLayout = bottomLayout;
    this.audioList = audioList;
    this.importText = importText;
  }
}
