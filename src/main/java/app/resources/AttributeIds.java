/*
 * Holds two public static int arrays, created once when the class initializes.
 */
package app.resources;

public abstract class AttributeIds {
    public static final int[] primaryAttrIds = {2130969289, 2130969747};
    public static final int[] extraAttrIds = {16842931, 2130969306, 2130969307, 2130969308, 2130969357, 2130969367, 2130969368};

}
