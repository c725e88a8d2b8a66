/*
 * Animation that moves a SeekBar's progress linearly from startValue to endValue as the
 * interpolated time f runs from 0 to 1.
 */
package app.launcher.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.SeekBar;

public final class SeekBarAnimation extends Animation {

  public final SeekBar seekBar;
    public final float startValue;
    public final float endValue;

  public SeekBarAnimation(SeekBar seekBar, float startValue, float endValue) {
this.seekBar = seekBar;
this.startValue = startValue;
this.endValue = endValue;
  }

  @Override

  public final void applyTransformation(float f, Transformation transformation) {
        super.applyTransformation(f, transformation);
        // Truncated to int; e.g. start 10 and end 60 at f 0.5 give 35.
        this.seekBar.setProgress((int) ((this.endValue - this.startValue) * f + this.startValue));
    }
}
