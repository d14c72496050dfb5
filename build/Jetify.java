/*
 * Reads a file that maps old internal class names to new ones, then rewrites each .class entry of
 * every listed jar through an ASM ClassRemapper. Each result goes to a sibling ".tmp" jar, which
 * is then moved over the original. The remapper and the copy loop share a one-slot flag that the
 * remapper sets when it renames something. A class's bytes are replaced only if the flag is set;
 * all other entries are copied unchanged.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

/**
 * Minimal Jetifier: rewrites support-library class references to androidx in the given jars, in place.
 * Run with the single-file source launcher: java -cp asm.jar:asm-commons.jar Jetify.java map.txt a.jar b.jar ...
 */
public class Jetify {
    public static void main(String[] args) throws IOException {
        // LinkedHashMap keeps the file's order, and map() returns on the first key that matches,
        // so an earlier line wins when prefixes overlap.
        Map<String, String> map = new LinkedHashMap<>();
        // Each kept line must hold at least two whitespace-separated tokens; a line with one token
        // throws at kv[1].
        for (String line : Files.readAllLines(Paths.get(args[0]))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] kv = line.split("\\s+");
            map.put(kv[0], kv[1]);
        }
        // A one-element array, because the anonymous Remapper can only capture effectively final
        // locals yet must report a hit.
        boolean[] hit = {false};
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (Map.Entry<String, String> e : map.entrySet()) {
                    String k = e.getKey();
                    // A key ending in "/" is a package prefix and matches anything beneath it. Any
                    // other key matches only that exact class or its nested classes. For example,
                    // key a/B maps a/B$C to value + "$C" but leaves a/BC alone.
                    if (k.endsWith("/") ? name.startsWith(k) : (name.equals(k) || name.startsWith(k + "$"))) {
                        hit[0] = true;
                        return e.getValue() + name.substring(k.length());
                    }
                }
                return name;
            }
        };
        for (int i = 1; i < args.length; i++) {
            Path jar = Paths.get(args[i]);
            Path tmp = jar.resolveSibling(jar.getFileName() + ".tmp");
            int changed = 0;
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                    byte[] bytes = in.readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        // Reset for each class, so the flag reflects only this class's references.
                        hit[0] = false;
                        ClassReader cr = new ClassReader(bytes);
                        // Flags 0 means nothing is recomputed, so the writer takes the reader's
                        // stack sizes and frames as they are; only names change.
                        ClassWriter cw = new ClassWriter(0);
                        cr.accept(new ClassRemapper(cw, remapper), 0);
                        if (hit[0]) {
                            changed++;
                            bytes = cw.toByteArray();
                        }
                    }
                    // A fresh ZipEntry is built from the name alone, so original metadata such as
                    // timestamps is not carried over. Directory entries are copied with their
                    // empty contents.
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(bytes);
                    out.closeEntry();
                }
            }
            // Runs after try-with-resources has closed both streams, so the temporary jar is
            // complete before it replaces the original.
            Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
            System.out.println("jetified " + changed + " classes in " + jar);
        }
    }
}
