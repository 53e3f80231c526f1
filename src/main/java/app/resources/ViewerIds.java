/*
 * Holds one int view id, assigned once at class initialization.
 */
package app.resources;

public abstract class ViewerIds
{
    public static int photoViewId;
    static
    {
        photoViewId = 2131364363;
    }
}
