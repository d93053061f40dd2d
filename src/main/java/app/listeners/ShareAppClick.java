/*
 * Opens the system share chooser with a plain-text message that links to this app's store page.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.highfivestudio.pinkaestheticwallpaperhd.R;
import com.highfivestudio.pinkaestheticwallpaperhd.presentation.main.HomeActivity;

public final class ShareAppClick implements View.OnClickListener {
    public final HomeActivity activity;

    public ShareAppClick(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        Context activity = this.activity;
        // The link ends with the running package name, so each build variant points to its own
        // listing.
        String shareBody = "http://play.google.com/store/apps/details?id="
                + activity.getPackageName();
        // The share_message string, a space, then the link is what goes into EXTRA_TEXT, despite
        // the variable name.
        String shareSubject = activity.getString(R.string.share_message) + " " + shareBody;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction("android.intent.action.SEND");
        sharingIntent.putExtra("android.intent.extra.TEXT", shareSubject);
        sharingIntent.setType("text/plain");
        // Wrapped in a chooser titled Share to, so the user always picks a target.
        activity.startActivity(Intent.createChooser(sharingIntent, "Share to"));
    }
}
