/*
 * Builds the 70 ms one-shot vibration at default amplitude; VibrationEffect needs API 26 or later.
 */
package app.launcher.ui;

import android.os.VibrationEffect;

/** Useful methods for vibration. */
public abstract class VibrationUtil {

  public static VibrationEffect createVibrationEffect() {
    return VibrationEffect.createOneShot(
        70,
        VibrationEffect.DEFAULT_AMPLITUDE);
  }
}
