package app.launcher.ui;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.widget.ImageView;

import com.welrovan.ios.MainActivityLauncher;
import com.welrovan.ios.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Writes to the static MainActivityLauncher.antennaIcon, which must be set before any signal
 * callback arrives.
 */
public final class SignalStrengthListener extends PhoneStateListener {
  @Override

  public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        try {
            // Reads the LTE RSRP reflectively and maps its magnitude to an antenna icon
            for (Method method : SignalStrength.class.getMethods()) {
                if (method.getName().equals("getLteRsrp")) {
                    // The sign is dropped, so -95 becomes 95: the larger the magnitude, the weaker
                    // the signal and the fewer the bars, so 95 picks ant1. A non-numeric result
                    // throws NumberFormatException, which the IllegalArgumentException catch
                    // covers.
                    int rsrpMagnitude = Math.abs(Integer.parseInt(method.invoke(signalStrength, new Object[0]).toString()));
                    if (rsrpMagnitude <= 10) {
                        MainActivityLauncher.antennaIcon.setImageResource(R.mipmap.ant1);
                    } else if (rsrpMagnitude >= 90) {
                        MainActivityLauncher.antennaIcon.setImageResource(R.mipmap.ant1);
                    } else if (rsrpMagnitude >= 70) {
                        MainActivityLauncher.antennaIcon.setImageResource(R.mipmap.ant3);
                    } else if (rsrpMagnitude >= 50) {
                        MainActivityLauncher.antennaIcon.setImageResource(R.mipmap.ant4);
                    } else if (rsrpMagnitude < 30) {
                        continue;
                    } else {
                        MainActivityLauncher.antennaIcon.setImageResource( R.mipmap.ant5);
                    }
                }
            }
        } catch (SecurityException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
