/*
 * Builds the Android resource outputs that a build outside Gradle needs. main lists the unpacked
 * library folders that hold a res directory and always writes Robolectric's test config. It skips
 * the rest when the resource package is newer than everything under the manifest, app res, assets
 * and the libraries' .done marker. Otherwise it clears the generated R sources and runs aapt once
 * over the app's and every library's res folders, which writes R.java, resources.ap_ and R.txt.
 * libraryRs must run after that, since it reads the R.txt aapt has just written.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Links the app's resources with Debian's aapt v1 against framework-res.apk: writes R.java for the app
 * package (and its second R package), target/res/resources.ap_ and R.txt, then an R class for each
 * library package holding only that library's symbols with the app's final values (as AGP does), and
 * Robolectric's test_config.properties.
 *
 * <p>Usage: java tools/AndroidRes.java SRC_MAIN AAR_DIR TARGET_DIR FRAMEWORK_RES_APK
 */
public class AndroidRes {
    static final String APP_PACKAGE = "com.drasatia.alwayson";
    static final String[] EXTRA_PACKAGES = {"com.pelsarix.sdk.themeengine"};

    public static void main(String[] args) throws Exception {
        Path src = Paths.get(args[0]).toAbsolutePath().normalize(), aars = Paths.get(args[1]).toAbsolutePath().normalize();
        Path target = Paths.get(args[2]).toAbsolutePath().normalize();
        Path manifest = src.resolve("AndroidManifest.xml"), appRes = src.resolve("res"), assets = src.resolve("assets");
        Path genR = target.resolve("generated-sources/r"), res = target.resolve("res"), apk = res.resolve("resources.ap_");
        List<Path> libs;
        try (Stream<Path> s = Files.list(aars)) {
            // Only folders with a res subfolder count as libraries, and sorting keeps the -S order
            // the same from run to run.
            libs = s.filter(p -> Files.isDirectory(p.resolve("res"))).sorted().collect(Collectors.toList());
        }
        // This is written before the up-to-date check, so the config exists even when aapt is
        // skipped; it names the apk path whether or not that file exists yet.
        writeTestConfig(target, manifest, apk);
        // newest walks each path whole, so any changed file under res or assets, or a newer .done,
        // forces a rebuild; paths that don't exist are ignored, and equal timestamps also rebuild.
        if (Files.exists(apk) && newest(List.of(manifest, appRes, assets, aars.resolve(".done"))) < Files.getLastModifiedTime(apk).toMillis()) {
            return;
        }
        // Clearing first means a package that leaves the build leaves no stale R.java behind.
        deleteTree(genR);
        Files.createDirectories(genR);
        Files.createDirectories(res);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", "24", "--target-sdk-version", "34", "-M", manifest.toString(), "-I", args[3],
                "-J", genR.toString(), "-F", apk.toString(), "--output-text-symbols", res.toString(),
                "--extra-packages", String.join(":", EXTRA_PACKAGES)));
        // aapt gives the first -S folder precedence, so the app's resources come before every
        // library's; --auto-add-overlay lets later folders add resources the app lacks.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path lib : libs) cmd.addAll(List.of("-S", lib.resolve("res").toString()));
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // The failed run's apk is deleted so the next run's timestamp check cannot take it as up
        // to date.
        if (p.waitFor() != 0) {
            Files.deleteIfExists(apk);
            throw new IllegalStateException("aapt failed");
        }
        libraryRs(res.resolve("R.txt"), libs, genR);
    }

    /** One R class per library package: the symbols of its R.txt, with the values the app's R.txt gives them. */
    static void libraryRs(Path appRtxt, List<Path> libs, Path genR) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(appRtxt)) {
            // Each R.txt line is "javatype kind name value", e.g. "int string app_name 0x7f100001"
            // gives key "string app_name" and value "0x7f100001"; the split limit of 4 keeps an
            // array value such as "{ 0x7f010001, 0x7f010002 }" whole.
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, TreeMap<String, TreeMap<String, String[]>>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([\\w.]+)\"");
        for (Path lib : libs) {
            Path rtxt = lib.resolve("R.txt"), man = lib.resolve("AndroidManifest.xml");
            if (!Files.exists(rtxt) || !Files.exists(man)) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            // Packages aapt already wrote R for (the app's and the extra one) are skipped, and two
            // libraries with the same package share one R class.
            if (!m.find() || m.group(1).equals(APP_PACKAGE) || Arrays.asList(EXTRA_PACKAGES).contains(m.group(1))) continue;
            TreeMap<String, TreeMap<String, String[]>> types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 3) continue;
                String type = f[1], name = f[2];
                String value = values.get(type + " " + name);
                if (value == null && type.equals("styleable")) {
                    // framework attributes that API 29 lacks stand as compat_android_X in the app's resources
                    value = values.get(type + " " + name.replaceFirst("_android_", "_compat_android_"));
                }
                // A symbol the app's R.txt lacks gets an empty array or 0, so the class still
                // compiles.
                if (value == null) value = f[0].equals("int[]") ? "{ }" : "0";
                types.computeIfAbsent(type, k -> new TreeMap<>()).put(name, new String[]{f[0], value});
            }
        }
        for (Map.Entry<String, TreeMap<String, TreeMap<String, String[]>>> e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package ").append(e.getKey()).append(";\n\npublic final class R {\n");
            for (Map.Entry<String, TreeMap<String, String[]>> t : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (Map.Entry<String, String[]> s : t.getValue().entrySet()) {
                    String v = s.getValue()[1];
                    // An int[] value without braces is wrapped into an array initializer, e.g.
                    // "0x7f010001" becomes "{ 0x7f010001 }".
                    sb.append("    public static ").append(s.getValue()[0]).append(' ').append(s.getKey()).append(" = ")
                            .append(s.getValue()[0].equals("int[]") && !v.startsWith("{") ? "{ " + v + " }" : v).append(";\n");
                }
                sb.append("  }\n");
            }
            // The file goes under the package's folders, e.g. package a.b gives genR/a/b/R.java.
            Path out = genR.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, sb.append("}\n"));
        }
    }

    static void writeTestConfig(Path target, Path manifest, Path apk) throws IOException {
        // Robolectric reads com/android/tools/test_config.properties from the test classpath, so
        // it lands in test-classes.
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    /**
     * The latest modification time in milliseconds of any file or folder under the paths, or 0
     * when none of them exist.
     */
    static long newest(List<Path> paths) throws IOException {
        long t = 0;
        for (Path p : paths) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                for (Path f : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(f).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children before their parent, so each folder is empty by the time
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
