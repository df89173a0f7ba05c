// Stand-in for Firebase Cloud Messaging: keeps the subscribed topics in memory.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final String TAG = "FirebaseMessaging";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<String>());

    public static FirebaseMessaging getInstance() { return INSTANCE; }

    public void subscribeToTopic(String topic) {
        if (topics.add(topic)) Log.d(TAG, "subscribed to " + topic);
    }

    public void unsubscribeFromTopic(String topic) {
        if (topics.remove(topic)) Log.d(TAG, "unsubscribed from " + topic);
    }

    public Set<String> getTopics() { return Collections.unmodifiableSet(topics); }
}
