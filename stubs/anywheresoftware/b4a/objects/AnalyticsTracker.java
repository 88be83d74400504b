// Stand-in for the analytics tracker library, written from this project's callers.
package anywheresoftware.b4a.objects;

/** The project only creates it. */
public class AnalyticsTracker {
}
