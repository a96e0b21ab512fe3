// 替身 (stand-in) for fj.dropdownmenu.lib.ion.ViewUtils: sets each @ViewInject field of the activity to the view with that id (found in the activity, else under root).
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

public class ViewUtils {
    public static void injectViews(Activity activity, View root) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject inject = f.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                View v = activity.findViewById(inject.value());
                if (v == null && root != null) v = root.findViewById(inject.value());
                try {
                    f.setAccessible(true);
                    f.set(activity, v);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
