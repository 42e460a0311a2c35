/*
 * Abstract binding for the audio conversion screen. It stores the views passed to its constructor
 * in public final fields, so screen code can reach the seek bar and time labels, the five format
 * buttons, the file-name row and the start button. A subclass supplies every view by calling this
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the audio conversion screen's player, format buttons, name row and start button;
 * llAudioFormatBottom is accepted but not kept.
 */
public abstract class ActivityAudioFormatBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final StkEvent5Container event5Container;

  @NonNull
  public final ImageView ivAudioFormatBack;

  @NonNull
  public final ImageView ivAudioPlay;

  @NonNull
  public final StkLinearLayout llFileName;

  @NonNull
  public final SeekBar sbAudioPlay;

  @NonNull
  public final TextView tvAudioFormatStart;

  @NonNull
  public final TextView tvAudioPlayTime;

  @NonNull
  public final TextView tvAudioTotalTime;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFormatAac;

  @NonNull
  public final TextView tvFormatFlac;

  @NonNull
  public final TextView tvFormatM4a;

  @NonNull
  public final TextView tvFormatMp3;

  @NonNull
  public final TextView tvFormatWav;

  @NonNull
  public final TextView tvPlayFormat;

  /**
   * Many arguments share a type, so a subclass that swaps two TextViews still compiles but binds
   * the wrong views. Keep the argument order in step with the subclass.
   */
  public ActivityAudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, StkEvent5Container event5Container,
      ImageView ivAudioFormatBack, ImageView ivAudioPlay, StkLinearLayout llAudioFormatBottom,
      StkLinearLayout llFileName, SeekBar sbAudio, TextView tvAudioFormatStart,
      TextView tvAudioSbLeft, TextView tvAudioSbRight, TextView tvFileName, TextView tvFormatAac,
      TextView tvFormatFlac, TextView tvFormatM4a, TextView tvFormatMp3, TextView tvFormatWav,
      TextView tvStartFormat) {
    // The base class keeps the binding component and the root, and is told how many observed local
    // fields exist.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.event5Container = event5Container;
    this.ivAudioFormatBack = ivAudioFormatBack;
    this.ivAudioPlay = ivAudioPlay;
    this.llFileName = llFileName;
    // Four fields take renamed arguments: sbAudio fills sbAudioPlay, tvAudioSbLeft fills
    // tvAudioPlayTime, tvAudioSbRight fills tvAudioTotalTime and tvStartFormat fills tvPlayFormat.
    this.sbAudioPlay = sbAudio;
    this.tvAudioFormatStart = tvAudioFormatStart;
    this.tvAudioPlayTime = tvAudioSbLeft;
    this.tvAudioTotalTime = tvAudioSbRight;
    this.tvFileName = tvFileName;
    this.tvFormatAac = tvFormatAac;
    this.tvFormatFlac = tvFormatFlac;
    this.tvFormatM4a = tvFormatM4a;
    this.tvFormatMp3 = tvFormatMp3;
    this.tvFormatWav = tvFormatWav;
    this.tvPlayFormat = tvStartFormat;
  }
}
