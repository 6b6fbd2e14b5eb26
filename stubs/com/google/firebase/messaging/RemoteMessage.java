// Stand-in for Firebase Cloud Messaging's RemoteMessage: a plain stand-in written for this app,
// built from the message's Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) { this.bundle = bundle; }

    /** Null when the message carries no notification body. */
    public Notification getNotification() {
        String body = bundle.getString("gcm.notification.body");
        return body == null ? null : new Notification(body);
    }

    public static class Notification {
        private final String body;

        private Notification(String body) { this.body = body; }

        public String getBody() { return body; }
    }
}
