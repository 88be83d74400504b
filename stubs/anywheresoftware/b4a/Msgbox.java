// Stand-in for the B4A core library, written from this project's callers.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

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
        final MessageQueue queue = Looper.myQueue();
        try {
            runMessagesUntil(new BooleanSupplier() {
                public boolean getAsBoolean() {
                    while (!closed[0] && onIdle != null && queue.isIdle())
                        onIdle.run();
                    return closed[0];
                }
            });
        } finally {
            open.remove(dialog);
        }
    }

    /** Takes the main queue's messages one by one, as the looper does, until done is true. */
    public static void runMessagesUntil(BooleanSupplier done) {
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!done.getAsBoolean()) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    return;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
