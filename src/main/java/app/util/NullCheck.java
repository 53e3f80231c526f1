/*
 * Throws ClassCastException for any non-null argument and returns normally for null.
 */
package app.util;

public abstract class NullCheck
{

    public static void requireNull(final Object obj)
    {
        if (obj != null)
        {
            throw new ClassCastException();
        }
    }
}
