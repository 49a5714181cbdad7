import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied: every classes.jar and libs/*.jar is merged into
 * the module's classes folder (META-INF/services files concatenated, *.kotlin_module files kept apart),
 * and each AAR's res/, R.txt and AndroidManifest.xml go to {@code <out>/<aar name>/}. The res/ folders
 * are then rewritten so that Debian's aapt v1, linking against the API-29 framework-res.apk, accepts them.
 *
 * <p>Usage: java tools/UnpackAars.java AAR_DIR CLASSES_DIR OUT_DIR FRAMEWORK_RES_APK
 */
public class UnpackAars {
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), out = Paths.get(args[2]);
        Path stamp = out.resolve(".done");
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order in which archives are merged, so when two jars hold the same
            // class path the archive that sorts later overwrites the earlier one, and the stamp
            // text stays stable from run to run.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        } catch (NoSuchFileException e) {
            // A missing AAR folder counts as an empty library set instead of an error.
            files = List.of();
        }
        // The stamp is the newline-joined file names, so adding, removing or renaming any archive
        // makes it differ; an archive replaced under the same name is not noticed.
        String names = files.stream().map(p -> p.getFileName().toString()).collect(Collectors.joining("\n"));
        if (Files.exists(stamp) && Files.readString(stamp).equals(names)) {
            return;
        }
        // a changed library set: start again from empty folders, so no old version stays behind
        ResFix.deleteTree(out);
        ResFix.deleteTree(classes);
        Files.createDirectories(classes);
        // Maps each service file path to the text from every jar that had that path; the TreeMap
        // writes them in path order.
        Map<String, StringBuilder> services = new TreeMap<>();
        for (Path aar : files) {
            // For example "core-1.2.aar" unpacks into the folder "core-1.2".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = out.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        // mergeJar leaves this entry stream open; closing the ZipFile at the end
                        // of the try block closes it.
                        mergeJar(zip.getInputStream(e), classes, services, name);
                    } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path p = dest.resolve(n);
                        Files.createDirectories(p.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
        }
        // Service files are written only after every archive is read, so each one holds the lines
        // of all jars instead of only the last jar's.
        for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
            Path p = classes.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue());
        }
        // Must run after extraction, because fix scans every folder under out.
        new ResFix(args[3]).fix(out);
        Files.createDirectories(out);
        // The stamp is written last, so a run that fails before this point is redone in full next
        // time.
        Files.writeString(stamp, names);
    }

    /**
     * Copies every file entry of a nested jar into the classes folder, overwriting any file
     * already at that path. Manifests, module-info and signature files are skipped, since
     * signatures would not match the merged content; each service file gets a newline appended so
     * that its last line cannot run into the next jar's first line.
     */
    static void mergeJar(InputStream jar, Path classes, Map<String, StringBuilder> services, String aar)
            throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            // readAllBytes on a ZipInputStream reads only up to the end of the current entry.
            byte[] data = zin.readAllBytes();
            if (n.startsWith("META-INF/services/")) {
                services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                continue;
            }
            Path p = classes.resolve(n);
            if (n.endsWith(".kotlin_module") && Files.exists(p)) {
                // For example, a second META-INF/x.kotlin_module from "lib-ktx" becomes
                // META-INF/x_lib_ktx.kotlin_module, because \W turns every non-word character into
                // an underscore; the first copy keeps its name.
                p = classes.resolve(n.replace(".kotlin_module", "_" + aar.replaceAll("\\W", "_") + ".kotlin_module"));
            }
            Files.createDirectories(p.getParent());
            Files.write(p, data);
        }
    }

    /** Rewrites AAR resources that aapt v1 and the API-29 framework cannot take. */
    static class ResFix {
        /**
         * Bare names of framework attributes whose spec line matches the pattern in the
         * constructor; any android: name missing from this set is treated as unavailable.
         */
        final Set<String> publicAttrs = new HashSet<>();
        /**
         * Shared by all AARs, so a macro defined in one library expands in any other; when a name
         * repeats, the file read last, in sorted order, wins.
         */
        final Map<String, String> macros = new HashMap<>();
        final Map<String, String> compatAttrs = new TreeMap<>();

        ResFix(String frameworkRes) throws Exception {
            Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes).redirectErrorStream(true).start();
            Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
                for (String line; (line = r.readLine()) != null; ) {
                    Matcher m = spec.matcher(line);
                    if (m.find()) publicAttrs.add(m.group(1));
                }
            }
            // The output is read to the end before waitFor, so the child process cannot block on a
            // full pipe; the exit code is ignored and only an empty result fails.
            p.waitFor();
            if (publicAttrs.isEmpty()) throw new IllegalStateException("no public attrs read from " + frameworkRes);
        }

        void fix(Path out) throws IOException {
            List<Path> resDirs;
            try (Stream<Path> s = Files.list(out)) {
                resDirs = s.map(p -> p.resolve("res")).filter(Files::isDirectory).sorted().collect(Collectors.toList());
            }
            // Only matches macros whose body contains no markup.
            Pattern macro = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>");
            for (Path res : resDirs) {
                for (Path f : xmlFiles(res)) {
                    Matcher m = macro.matcher(Files.readString(f));
                    while (m.find()) macros.put(m.group(1), m.group(2));
                }
            }
            for (Path res : resDirs) {
                try (Stream<Path> s = Files.list(res)) {
                    for (Path dir : s.collect(Collectors.toList())) {
                        Matcher v = Pattern.compile("-v(\\d+)").matcher(dir.getFileName().toString());
                        // For example values-v31 or layout-v30 is deleted, while values-v29 and
                        // folders without a version are kept.
                        if (v.find() && Integer.parseInt(v.group(1)) > 29) deleteTree(dir);
                    }
                }
                for (Path f : xmlFiles(res)) {
                    String text = Files.readString(f);
                    // Any folder whose name starts with "values", such as values-night, gets the
                    // values rules; layouts, drawables and the rest get fixOther.
                    String fixed = f.getParent().getFileName().toString().startsWith("values") ? fixValues(text) : fixOther(text);
                    if (!fixed.equals(text)) Files.writeString(f, fixed);
                }
            }
            // the attributes that stand in for framework attributes the API-29 framework lacks
            Path compat = out.resolve("zz-compat-attrs/res/values/attrs.xml");
            Files.createDirectories(compat.getParent());
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            compatAttrs.forEach((n, f) -> sb.append("  <attr name=\"").append(n).append("\" format=\"").append(f).append("\"/>\n"));
            Files.writeString(compat, sb.append("</resources>\n"));
        }

        String expandMacros(String text) {
            Matcher m = Pattern.compile("@macro/(\\w+)").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            return m.appendTail(sb).toString();
        }

        String fixValues(String text) {
            text = expandMacros(text);
            text = text.replaceAll("<macro name=\"\\w+\">[^<]*</macro>\\s*", "");
            text = text.replaceAll("<id name=\"(\\w+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            text = text.replaceAll("<id name=\"(\\w+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // Percentages such as "50%" or "10%p" become untyped dimen items, since a dimen
            // element needs a unit.
            text = text.replaceAll("<dimen name=\"(\\w+)\">([-\\d.]+%p?)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
            // Bare numbers such as "0.5" become dimen items marked with the float format.
            text = text.replaceAll("<dimen name=\"(\\w+)\">([-\\d.]+)</dimen>", "<item type=\"dimen\" format=\"float\" name=\"$1\">$2</item>");
            // The backreference \1 makes a block end at its own closing tag, and the lazy match
            // stops at the first such end.
            text = text.replaceAll("<(public|staging-public-group|staging-public-group-final|overlayable)\\b[\\s\\S]*?(/>|</\\1>)\\s*", "");
            // style items naming framework attributes that API 29 does not have
            Matcher item = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[\\s\\S]*?</item>\\s*").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (item.find()) item.appendReplacement(sb, publicAttrs.contains(item.group(1)) ? Matcher.quoteReplacement(item.group()) : "");
            text = item.appendTail(sb).toString();
            // styleables: no duplicate attrs, no format on framework attrs, stand-ins for missing ones
            Matcher st = Pattern.compile("(<declare-styleable[^>]*>)([\\s\\S]*?)(</declare-styleable>)").matcher(text);
            sb = new StringBuilder();
            while (st.find()) {
                String body = st.group(2);
                Set<String> seen = new HashSet<>();
                // The text before and after the name is captured separately, so a format attribute
                // is found on either side of it.
                Matcher a = Pattern.compile("<attr\\b([^>]*?)name=\"([\\w:]+)\"([^>]*?)(/>|>[\\s\\S]*?</attr>)\\s*").matcher(body);
                StringBuilder b = new StringBuilder();
                while (a.find()) {
                    String name = a.group(2);
                    // Only the first attr of a given name in a styleable survives; later ones are
                    // removed.
                    if (!seen.add(name)) {
                        a.appendReplacement(b, "");
                        continue;
                    }
                    String repl = a.group();
                    if (name.startsWith("android:")) {
                        String bare = name.substring(8);
                        Matcher fm = Pattern.compile("format=\"([^\"]*)\"").matcher(a.group(1) + a.group(3));
                        if (publicAttrs.contains(bare)) {
                            // A framework attribute may only be referenced, so its format and any
                            // enum or flag children are dropped.
                            repl = "<attr name=\"" + name + "\"/>\n";
                        } else {
                            // Uses the declared format, or a broad union of value types when none
                            // is given.
                            compatAttrs.merge("compat_android_" + bare, fm.find() ? fm.group(1) : "reference|color|dimension|float|integer|boolean|string",
                                    (x, y) -> x);
                            repl = "<attr name=\"compat_android_" + bare + "\"/>\n";
                        }
                    }
                    a.appendReplacement(b, Matcher.quoteReplacement(repl));
                }
                a.appendTail(b);
                st.appendReplacement(sb, Matcher.quoteReplacement(st.group(1) + b + st.group(3)));
            }
            return st.appendTail(sb).toString();
        }

        String fixOther(String text) {
            text = expandMacros(text);
            // Each @id/ reference becomes @+id/, which declares the id wherever it is used.
            text = text.replace("=\"@id/", "=\"@+id/");
            // Drops each android: attribute the framework lacks, together with the whitespace
            // before it; xmlns:android is left alone because "xmlns:" comes between it and the
            // whitespace.
            Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, publicAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
            return m.appendTail(sb).toString();
        }

        static List<Path> xmlFiles(Path res) throws IOException {
            try (Stream<Path> s = Files.walk(res)) {
                // Sorting fixes the order in which files are read, and so which macro definition
                // wins.
                return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
            }
        }

        static void deleteTree(Path dir) throws IOException {
            if (!Files.exists(dir)) return;
            try (Stream<Path> s = Files.walk(dir)) {
                // Reverse order puts children before their parents, so each directory is already
                // empty when it is deleted.
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
    }
}
