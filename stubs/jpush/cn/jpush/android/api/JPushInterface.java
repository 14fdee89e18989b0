// Stand-in for JPushInterface of the JPush Android SDK; not the real SDK. There is no push
// server: the alias and tags are kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Sets, reads and clears this device's push alias and tags. sequence numbers each operation.
 */
public class JPushInterface {
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();

    /** Keeps the tags of 1 to 40 letters, digits or _-@#: characters. */
    public static Set<String> filterValidTags(Set<String> tagSet) {
        Set<String> valid = new LinkedHashSet<>();
        for (String tag : tagSet) {
            if (tag != null && tag.matches("[\\p{L}\\p{N}_\\-@#:]{1,40}")) {
                valid.add(tag);
            }
        }
        return valid;
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias set, or null. */
    public static String getAlias(Context context, int sequence) {
        return alias;
    }

    public static void setTags(Context context, int sequence, Set<String> tagSet) {
        tags.clear();
        tags.addAll(tagSet);
    }

    public static void addTags(Context context, int sequence, Set<String> tagSet) {
        tags.addAll(tagSet);
    }

    public static void deleteTags(Context context, int sequence, Set<String> tagSet) {
        tags.removeAll(tagSet);
    }

    public static void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    /** A copy of the tags set. */
    public static Set<String> getAllTags(Context context, int sequence) {
        return new LinkedHashSet<>(tags);
    }
}
