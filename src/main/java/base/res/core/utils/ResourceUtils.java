/*
 * Looks up a drawable's id by its bare resource name at run time, in the package of the given
 * context.
 */
package base.res.core.utils;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    /** The id of the app's drawable with this name, or 0 when there is none. */
    public static int getDrawableId(Resources resources, Context context, String name) {
        return resources.getIdentifier(name, "drawable", context.getPackageName());
    }
}
