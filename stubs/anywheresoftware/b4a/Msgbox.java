// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;

/** Modal dialogs: the caller waits while the main message queue keeps running, until the dialog
 * is dismissed. */
public class Msgbox {
    public static boolean isDismissing;
    /** Run by the wait loop whenever the queue has nothing due, if set: a host or a test answers
     * the dialog there. Without it the loop waits for the next message, as a device waits for
     * the user. */
    public static Runnable onIdle;
    private static final ArrayList<Dialog> open = new ArrayList<Dialog>();

    /** The dialogs shown modally and not yet dismissed, newest last. */
    public static ArrayList<Dialog> openDialogs() {
        return open;
    }

    public static void dismiss(boolean closeAll) {
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(open))
            d.dismiss();
    }

    /** Shows the dialog and returns when it has been dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = { false };
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        open.add(dialog);
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!closed[0]) {
                if (onIdle != null && queue.isIdle()) {
                    onIdle.run();
                    if (closed[0] || queue.isIdle())
                        continue;
                }
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            open.remove(dialog);
        }
    }
}
