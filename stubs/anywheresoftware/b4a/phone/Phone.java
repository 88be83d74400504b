// Stand-in for the B4A Phone library, written from this project's callers.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
    public final int STREAM_MUSIC = AudioManager.STREAM_MUSIC;

    private static AudioManager audio() {
        return (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
    }

    public static int GetVolume(int stream) {
        return audio().getStreamVolume(stream);
    }

    public static int GetMaxVolume(int stream) {
        return audio().getStreamMaxVolume(stream);
    }

    public static void SetVolume(int stream, int volume, boolean showUI) {
        audio().setStreamVolume(stream, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    /** An e-mail to send through an intent. Attachments holds file paths. */
    public static class Email {
        /**
         * This stub's Email has no To, CC or BCC lists, unlike the Email of the B4A Phone library,
         * so the intent built from it names no recipients.
         */
        public String Subject = "";
        public String Body = "";
        public List Attachments = new List();

        public Email() {
            Attachments.Initialize();
        }

        /** A send intent with the body as HTML and the attachments as file uris. */
        public Intent GetHtmlIntent() {
            Intent i = new Intent(Attachments.getSize() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND);
            i.setType("text/html");
            i.putExtra(Intent.EXTRA_SUBJECT, Subject);
            i.putExtra(Intent.EXTRA_TEXT, android.text.Html.fromHtml(Body, android.text.Html.FROM_HTML_MODE_LEGACY));
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (int n = 0; n < Attachments.getSize(); n++)
                uris.add(Uri.fromFile(new java.io.File(String.valueOf(Attachments.Get(n)))));
            if (uris.size() == 1)
                i.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            else if (uris.size() > 1)
                i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            return i;
        }
    }
}
