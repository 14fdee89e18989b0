import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Does what Gradle's jetifier does for the few pre-AndroidX libraries served here (ARouter's compiler
 * and runtime, SmartRefreshLayout's kernel): renames the android.support classes they name to their
 * AndroidX classes, in every string of each class file's constant pool.
 * Usage: java tools/Jetify.java <class folder | jar>... (files are rewritten in place, only when changed).
 */
public class Jetify {
    /** Old name, new name; a name ending in '/' renames a package, any other one a whole class. */
    static final String[][] MAP = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws IOException {
        for (String a : args) {
            Path p = Paths.get(a);
            if (Files.isDirectory(p)) {
                List<Path> classes;
                try (Stream<Path> s = Files.walk(p)) {
                    classes = s.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList());
                }
                for (Path f : classes) {
                    byte[] in = Files.readAllBytes(f), out = rename(in);
                    if (out != in) Files.write(f, out);
                }
            } else if (Files.exists(p)) {
                jar(p);
            }
        }
    }

    static void jar(Path p) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        boolean changed = false;
        try (ZipFile zip = new ZipFile(p.toFile()); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] b;
                try (InputStream in = zip.getInputStream(entry)) {
                    b = in.readAllBytes();
                }
                if (entry.getName().endsWith(".class")) {
                    byte[] r = rename(b);
                    changed |= r != b;
                    b = r;
                }
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(b);
                out.closeEntry();
            }
        }
        if (changed) Files.write(p, bytes.toByteArray());
    }

    /** The class file with its renamed strings, or the same array when no string changed. */
    static byte[] rename(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(cls.length + 64);
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeLong(in.readLong()); // magic, version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int size;
            switch (tag) {
                case 1:
                    byte[] s = new byte[in.readUnsignedShort()];
                    in.readFully(s);
                    // ISO-8859-1 keeps every byte; the names renamed are ASCII
                    String old = new String(s, StandardCharsets.ISO_8859_1), str = old;
                    for (String[] m : MAP) {
                        str = replace(str, m[0], m[1]);
                        str = replace(str, m[0].replace('/', '.'), m[1].replace('/', '.'));
                    }
                    changed |= !str.equals(old);
                    byte[] n = str.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(n.length);
                    out.write(n);
                    continue;
                case 5: case 6: size = 8; i++; break;
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
                case 15: size = 3; break;
                default: size = 2;
            }
            byte[] b = new byte[size];
            in.readFully(b);
            out.write(b);
        }
        if (!changed) return cls;
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** Replaces a package prefix anywhere, a class name only where no longer name goes on from it. */
    static String replace(String s, String from, String to) {
        boolean pkg = from.endsWith("/") || from.endsWith(".");
        StringBuilder b = new StringBuilder();
        int at = 0, i;
        while ((i = s.indexOf(from, at)) >= 0) {
            int end = i + from.length();
            boolean whole = pkg || end == s.length() || !Character.isJavaIdentifierPart(s.charAt(end)) || s.charAt(end) == '$';
            b.append(s, at, i).append(whole ? to : from);
            at = end;
        }
        return at == 0 ? s : b.append(s.substring(at)).toString();
    }
}
