// 替身 (stand-in) for pub.devrel.easypermissions.EasyPermissions: hasPermissions checks each permission with ContextCompat.
package pub.devrel.easypermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class EasyPermissions {
    /**
     * No below-M shortcut to true, unlike the library.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
