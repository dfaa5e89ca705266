/*
 * Defines named colors as static long constants, each computed once during class initialization by
 * passing a numeric literal to ColorFactory. AppThemeHolder's static block reads these fields, and
 * that read triggers this initialization.
 */
package app.theme;

import app.base.ColorFactory;

public abstract class ColorPalette {

    public static final long brandColor;
    public static final long accentColor;
    public static final long backgroundColor;
    public static final long textPrimaryColor;
    public static final long textSecondaryColor;
    public static final long borderColor;
    public static final long errorColor;
    public static final long shadowColor;
    public static final long overlayColor;
    public static final long successColor;

    static {
        brandColor = ColorFactory.fromLong(4278848015L);
        accentColor = ColorFactory.fromLong(4279374362L);
        backgroundColor = ColorFactory.fromLong(4279900712L);
        ColorFactory.fromLong(4280427058L);
        ColorFactory.fromLong(4279111190L);
        textPrimaryColor = ColorFactory.fromLong(4285291751L);
        textSecondaryColor = ColorFactory.fromLong(4284107729L);
        ColorFactory.fromInt(644635879);
        ColorFactory.fromInt(1500273895);
        borderColor = ColorFactory.fromLong(4293849334L);
        errorColor = ColorFactory.fromLong(4287335843L);
        ColorFactory.fromLong(4284243570L);
        // fromInt takes literals that fit in an int. Literals such as 4278848015 exceed
        // Integer.MAX_VALUE (2147483647), so they need the long overload.
        shadowColor = ColorFactory.fromInt(268435455);
        overlayColor = ColorFactory.fromInt(352321535);
        ColorFactory.fromInt(352321535);
        ColorFactory.fromLong(2786202138L);
        successColor = ColorFactory.fromLong(4294920023L);
        ColorFactory.fromLong(4281259379L);
        ColorFactory.fromLong(4294948685L);
        ColorFactory.fromLong(4294301814L);
        ColorFactory.fromLong(4290179922L);
        ColorFactory.fromLong(4285696474L);
        ColorFactory.fromLong(4286019447L);
        ColorFactory.fromLong(4289374890L);
        ColorFactory.fromLong(4283782485L);
        ColorFactory.fromLong(4291611852L);
        ColorFactory.fromLong(4282627457L);
        ColorFactory.fromLong(4284189951L);
        ColorFactory.fromLong(4294162238L);
        ColorFactory.fromLong(4292879454L);
        ColorFactory.fromLong(4285696474L);
        ColorFactory.fromLong(4287603688L);
    }
}
