package sbp;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * Tells which bank apps are installed, since an SBP payment opens the bank's app.
 */
public class PaymentRepository {

    private final Application application;

    public PaymentRepository(Application application) {
        this.application = application;
    }

    public boolean isInstalled(String packageName) {
        try {
            application.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
