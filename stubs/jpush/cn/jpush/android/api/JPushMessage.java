// Stand-in for the operation result of the JPush Android SDK; not the real SDK.
package cn.jpush.android.api;

/**
 * Result of an alias or tag operation, handed to JPushMessageReceiver. The stand-in sends none.
 */
public class JPushMessage {
}
