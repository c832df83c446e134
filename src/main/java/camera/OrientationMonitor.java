/*
 * Watches orientation sensor events and calls back only when the display's rotation value changes.
 * start registers an OrientationEventListener on the application context and records the current
 * rotation. stop disables the listener and clears the listener, window manager and callback. start
 * calls stop first, so only one listener is active at a time.
 */
package camera;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;
import android.view.WindowManager;

public class OrientationMonitor {
    private int lastRotation;
    private WindowManager windowManager;
    private OrientationEventListener listener;
    private RotationListener callback;

    public void start(Context context, RotationListener callback) {
        stop();

        Context appContext = context.getApplicationContext();
        this.callback = callback;
        this.windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        this.listener = new OrientationEventListener(appContext, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int i) {
                WindowManager wm = windowManager;
                RotationListener callback = OrientationMonitor.this.callback;
                if (windowManager == null || callback == null) {
                    return;
                }
                int currentRotation = wm.getDefaultDisplay().getRotation();
                if (currentRotation != lastRotation) {
                    lastRotation = currentRotation;
                    callback.onRotationChanged(currentRotation);
                }
            }
        };
        listener.enable();
        // Seeding lastRotation with the current value means the first callback fires only after a
        // real change, not on the first sensor event.
        lastRotation = windowManager.getDefaultDisplay().getRotation();
    }

    public void stop() {
        if (listener != null) {
            listener.disable();
        }
        listener = null;
        windowManager = null;
        callback = null;
    }
}
