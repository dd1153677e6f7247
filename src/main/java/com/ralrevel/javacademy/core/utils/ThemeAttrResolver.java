/*
 * Looks up attributes on a Context's current theme and turns them into a color int or a Drawable.
 * Both lookups follow references to their final value. Both report failure with 0 or null instead
 * of throwing.
 */
package com.ralrevel.javacademy.core.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public class ThemeAttrResolver {

    public static int getThemeColor(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        boolean resolved = context.getTheme().resolveAttribute(attr, typedValue, true);
        if (resolved) {
            // A literal color is stored in data as ARGB; otherwise a resource reference, such as a
            // color selector, is loaded through ContextCompat.
            if (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                    typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {

                return typedValue.data;
            } else if (typedValue.resourceId != 0) {
                return ContextCompat.getColor(context, typedValue.resourceId);
            }
        }
        // 0 is also fully transparent, so callers cannot tell a missing attribute from a
        // transparent color.
        return 0;
    }

    private static int getThemeAttributeId(Context context, int attrId) {

        int result = 0;
        TypedValue typedValue = new TypedValue();
        // resourceId stays 0 when the attribute resolves to an inline value rather than a
        // resource, and getThemeDrawable then returns null as well.
        if (context.getTheme().resolveAttribute(attrId, typedValue, true)) {
            result = typedValue.resourceId;
        }
        return result;
    }

    public static Drawable getThemeDrawable(Context context, int attrId) {

        int drawableResId = getThemeAttributeId(context, attrId);

        if (drawableResId != 0) {
            return ContextCompat.getDrawable(context, drawableResId);
        } else {
            return null;
        }
    }

}
