// Stand-in for a paired watch (a device that can't be here), behind the Wearable stand-ins: it keeps
// the data items the phone puts and the messages it sends, and prints each as a "[watch] ..." line.
// The watch's own messages (e.g. /workout/next) come from send(path), which a test calls, or from
// the lines of the file <java.io.tmpdir>/weightfast-watch, read (then deleted) each second while
// the phone listens.
package com.google.android.gms.wearable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class Watch {
    static final String NODE_ID = "watch";
    private static final File INBOX = new File(System.getProperty("java.io.tmpdir"), "weightfast-watch");
    private static final Map<String, Bundle> sItems = new HashMap<>();
    private static final List<String> sMessages = new ArrayList<>();
    private static final List<MessageApi.MessageListener> sListeners = new ArrayList<>();
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Runnable POLL = new Runnable() {
        @Override
        public void run() {
            if (sListeners.isEmpty()) return;
            if (INBOX.exists()) {
                try {
                    List<String> lines = Files.readAllLines(INBOX.toPath());
                    INBOX.delete();
                    for (String line : lines) {
                        if (!line.trim().isEmpty()) send(line.trim());
                    }
                } catch (IOException e) {
                    System.out.println("[watch] can't read " + INBOX + ": " + e);
                }
            }
            sHandler.postDelayed(this, 1000);
        }
    };

    /** The data item the phone last put at this path, or null. */
    public static Bundle item(String path) {
        return sItems.get(path);
    }

    /** The messages the phone sent, oldest first. */
    public static List<String> messages() {
        return sMessages;
    }

    /** The watch sends a message to the phone's listeners. */
    public static void send(final String path) {
        System.out.println("[watch] sends " + path);
        for (final MessageApi.MessageListener listener : new ArrayList<>(sListeners)) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMessageReceived(new MessageEvent(path));
                }
            });
        }
    }

    static void put(String path, Bundle data) {
        sItems.put(path, data);
        StringBuilder text = new StringBuilder("[watch] ").append(path);
        for (String key : data.keySet()) text.append(' ').append(key).append('=').append(data.get(key));
        System.out.println(text);
    }

    static void delete(String path, boolean prefix) {
        for (Iterator<String> it = sItems.keySet().iterator(); it.hasNext(); ) {
            String item = it.next();
            if (item.equals(path) || prefix && item.startsWith(path)) it.remove();
        }
        System.out.println("[watch] deleted " + path + (prefix ? "/*" : ""));
    }

    static void receive(String path) {
        sMessages.add(path);
        System.out.println("[watch] message " + path);
    }

    static void addListener(MessageApi.MessageListener listener) {
        sListeners.add(listener);
        sHandler.removeCallbacks(POLL);
        sHandler.postDelayed(POLL, 1000);
    }

    static void removeListener(MessageApi.MessageListener listener) {
        sListeners.remove(listener);
    }
}
