/*
 * Contract for turning a color resource id into a concrete color value.
 */
package app.common;

import androidx.annotation.ColorRes;

public interface ColorResolver {

    Integer resolve(@ColorRes Integer colorResource);
}
