/*
 * Holds one process-wide mutable flag, false until some code sets it.
 */
package BelnoTia;

public class StateFlags {
    public static boolean enabled = false;
}
