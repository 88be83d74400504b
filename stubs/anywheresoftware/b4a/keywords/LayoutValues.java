// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a.keywords;

/** The device layout values; the project only creates it. */
public class LayoutValues {
}
