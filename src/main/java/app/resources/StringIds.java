package app.resources;

public abstract class StringIds
{
    public static int stringResId;
    /**
     * Not a compile-time constant, so callers read this field at run time and never an inlined
     * copy.
     */
    static
    {
        stringResId = 2132017672;
    }
}
