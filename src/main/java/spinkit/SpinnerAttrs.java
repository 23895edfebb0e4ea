/*
 * Holds a single fixed array of six int values named attrs.
 */
package spinkit;

public final class SpinnerAttrs {
    public static final int[] attrs = new int[]{2130903381, 2130903382, 2130903521, 2130903523, 2130903526, 2130903528};
}
