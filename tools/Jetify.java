import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * What Gradle's Jetifier does for an AAR built on the support library (and for arouter-compiler), for the few classes the
 * SmartRefreshLayout 2.x kernel uses: renames android.support classes to their androidx (and
 * material) names in the constant pool of every .class file under a folder.
 * usage: java tools/Jetify.java <classes folder>
 */
public class Jetify {

    static final Map<String, String> MAP = new LinkedHashMap<>();

    static {
        MAP.put("android/support/annotation/", "androidx/annotation/");
        for (String c : new String[]{"NestedScrollingParentHelper", "NestedScrollingParent", "NestedScrollingChildHelper",
                "NestedScrollingChild", "ScrollingView", "ViewCompat"}) {
            MAP.put("android/support/v4/view/" + c, "androidx/core/view/" + c);
        }
        MAP.put("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat");
        MAP.put("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager");
        MAP.put("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView");
        MAP.put("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView");
        MAP.put("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout");
        MAP.put("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout");
        // arouter-compiler names the fragment type of routes in a string
        MAP.put("android.support.v4.app.Fragment", "androidx.fragment.app.Fragment");
    }

    public static void main(String[] args) throws IOException {
        List<Path> classes;
        try (Stream<Path> walk = Files.walk(Paths.get(args[0]))) {
            classes = walk.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path p : classes) {
            Files.write(p, rewrite(Files.readAllBytes(p)));
        }
    }

    static String rename(String s) {
        for (Map.Entry<String, String> e : MAP.entrySet()) {
            // a whole class name (an inner class after it may follow), or a package prefix
            String regex = java.util.regex.Pattern.quote(e.getKey()) + (e.getKey().endsWith("/") ? "" : "(?![A-Za-z0-9_])");
            s = s.replaceAll(regex, e.getValue());
        }
        return s;
    }

    /**
     * Copies a class file, renaming inside its Utf8 constants; nothing else refers to their bytes.
     */
    static byte[] rewrite(byte[] in) throws IOException {
        DataInputStream din = new DataInputStream(new java.io.ByteArrayInputStream(in));
        ByteArrayOutputStream bout = new ByteArrayOutputStream(in.length + 256);
        DataOutputStream out = new DataOutputStream(bout);
        out.writeInt(din.readInt());
        out.writeInt(din.readInt());
        int count = din.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = din.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1:
                    byte[] b = new byte[din.readUnsignedShort()];
                    din.readFully(b);
                    // Latin-1 keeps every byte as it is; the names are ASCII
                    byte[] r = rename(new String(b, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(r.length);
                    out.write(r);
                    break;
                case 5:
                case 6:
                    out.writeLong(din.readLong());
                    i++;
                    break;
                case 7: case 8: case 16: case 19: case 20:
                    out.writeShort(din.readUnsignedShort());
                    break;
                case 15:
                    out.writeByte(din.readUnsignedByte());
                    out.writeShort(din.readUnsignedShort());
                    break;
                default: // 3, 4, 9, 10, 11, 12, 17, 18: four bytes
                    out.writeInt(din.readInt());
            }
        }
        byte[] rest = new byte[din.available()];
        din.readFully(rest);
        out.write(rest);
        return bout.toByteArray();
    }
}
