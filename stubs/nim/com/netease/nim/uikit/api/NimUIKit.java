// Stand-in for NimUIKit of the NetEase IM UI kit; not the real kit. The chat screen is outside
// this app: a session is only recorded.
package com.netease.nim.uikit.api;

import android.content.Context;

/**
 * Opens chats with other accounts.
 */
public class NimUIKit {
    private static String sessionAccount;
    private static String sessionName;

    /** Opens a one-to-one chat with account, shown under name. */
    public static void startP2PSession(Context context, String account, String name) {
        sessionAccount = account;
        sessionName = name;
    }

    /** The account of the last chat opened, or null. */
    public static String getSessionAccount() {
        return sessionAccount;
    }

    public static String getSessionName() {
        return sessionName;
    }
}
