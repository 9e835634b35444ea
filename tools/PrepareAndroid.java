/*
 * Prepares Android inputs for a plain Java build. main wipes the merged-assets and generated R
 * folders, copies the app's assets in first, then unpacks the compile AARs and then the test AARs.
 * Each AAR fills the class folders and the assets, and adds to a list of resource folders and a
 * set of library packages. Those feed one aapt run that packages the resources and writes R
 * classes, after which the R files kept in the sources are removed again. Asset copies keep the
 * first file at a path while unpacked classes overwrite, so the app's assets win but later AARs
 * win for classes.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) before compiling: unpacks the AARs that
 * maven-dependency-plugin copied to target/aars and target/aars-test (classes into
 * target/classes or target/test-classes, resources and assets aside), then packages the
 * app's resources, manifest and assets with Debian's aapt into target/resources.ap_ and
 * writes the library packages' R classes to target/generated-sources/r.
 *
 * Usage: java tools/PrepareAndroid.java BASEDIR TARGETDIR
 */
public class PrepareAndroid {
    /**
     * Passed to aapt with -I, so that references to the platform's own android: resources resolve
     * without the framework being packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** R classes that are checked in and compiled from the sources. */
    static final String[] CHECKED_IN_R = {"com/garvimex/new_termosha/R.java", "butterknife/runtime/R.java"};

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        Path unpacked = target.resolve("aar");
        Path assets = target.resolve("merged-assets");
        Path gen = target.resolve("generated-sources/r");
        // Both folders are emptied first because copyTree never overwrites: a file left from an
        // earlier run would otherwise win over a fresh one.
        deleteTree(assets);
        deleteTree(gen);
        Files.createDirectories(assets);
        Files.createDirectories(gen);
        // The app's assets go in before any AAR's, so under copyTree's first-wins rule an app file
        // hides a library file at the same path.
        copyTree(base.resolve("src/main/assets"), assets);

        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new HashSet<>();
        // One set is shared by both unpackAll calls, so an AAR file name found in aars is skipped
        // in aars-test and its classes go only to target/classes.
        Set<String> seen = new HashSet<>();
        unpackAll(target.resolve("aars"), unpacked, target.resolve("classes"), assets, resDirs, packages, seen);
        unpackAll(target.resolve("aars-test"), unpacked, target.resolve("test-classes"), assets, resDirs, packages, seen);

        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.add("package");
        cmd.add("-f");
        cmd.add("--auto-add-overlay");
        cmd.add("--no-version-vectors");
        cmd.add("-M");
        cmd.add(base.resolve("src/main/AndroidManifest.xml").toString());
        cmd.add("-I");
        cmd.add(FRAMEWORK);
        cmd.add("-A");
        cmd.add(assets.toString());
        // With -m, aapt writes each R.java under -J in folders that follow its package, e.g.
        // com/garvimex/new_termosha/R.java.
        cmd.add("-m");
        cmd.add("-J");
        cmd.add(gen.toString());
        cmd.add("-F");
        cmd.add(target.resolve("resources.ap_").toString());
        // The app's own R comes from the manifest's package, so that name is dropped here; the set
        // holds only packages of AARs that had resources.
        packages.remove("com.garvimex.new_termosha");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            // The names are joined with colons, e.g. {a.b, c.d} gives "a.b:c.d"; the order follows
            // the HashSet and is not fixed.
            cmd.add(String.join(":", packages));
        }
        // The app's res is listed before every library res, and aapt gives the first match the
        // precedence, so app resources override library ones; --auto-add-overlay lets the later
        // folders add new names.
        cmd.add("-S");
        cmd.add(base.resolve("src/main/res").toString());
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        // inheritIO sends aapt's output to the build log, and a non-zero exit stops the build
        // here, before any R file is removed.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }
        // These R classes are also compiled from the sources, so the generated copies are deleted
        // to keep each class defined once.
        for (String r : CHECKED_IN_R) {
            Files.deleteIfExists(gen.resolve(r));
        }
    }

    /** Unpacks each AAR of dir once (skipping names seen before). */
    static void unpackAll(Path dir, Path unpacked, Path classes, Path assets, List<String> resDirs,
                          Set<String> packages, Set<String> seen) throws IOException {
        // A missing folder, such as aars-test when there are no test AARs, adds nothing.
        if (!Files.isDirectory(dir)) {
            return;
        }
        List<Path> aars = new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the unpack order, which decides which asset is kept first and which
            // class file is written last.
            s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(aars::add);
        }
        for (Path aar : aars) {
            String name = aar.getFileName().toString();
            if (!seen.add(name)) {
                continue;
            }
            // Drops the four characters of ".aar", e.g. lib.aar unpacks to aar/lib.
            Path out = unpacked.resolve(name.substring(0, name.length() - 4));
            // Clears an older unpack of the same AAR so none of its removed files linger.
            deleteTree(out);
            unzip(Files.newInputStream(aar), out, true);
            Path jar = out.resolve("classes.jar");
            if (Files.exists(jar)) {
                // Class files overwrite what is already in the folder, so for the same path the
                // AAR unpacked last wins.
                unzip(Files.newInputStream(jar), classes, false);
            }
            Path libs = out.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path lib : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                        unzip(Files.newInputStream(lib), classes, false);
                    }
                }
            }
            copyTree(out.resolve("assets"), assets);
            Path res = out.resolve("res");
            // A res folder without any file is not passed to aapt and, as the test at 791 shows,
            // gives no package either.
            boolean hasRes = Files.isDirectory(res) && hasFiles(res);
            if (hasRes) {
                resDirs.add(res.toString());
            }
            Path manifest = out.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                // Takes the first package attribute in the manifest text; the package is recorded
                // only for AARs with resources, so only those get an extra R class.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                if (m.find() && hasRes) {
                    packages.add(m.group(1));
                }
            }
        }
    }

    /**
     * all is true for the AAR itself; for jars, META-INF is skipped except META-INF/services,
     * which keeps service registrations but drops jar manifests and signatures. Any name
     * containing ".." is skipped.
     */
    static void unzip(InputStream in, Path to, boolean all) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = zip.getNextEntry()) != null) {
                String n = e.getName();
                if (e.isDirectory() || n.contains("..")
                        || (!all && n.startsWith("META-INF/") && !n.startsWith("META-INF/services/"))) {
                    continue;
                }
                Path p = to.resolve(n);
                // Directory entries are skipped, so parent folders are made from each file's path.
                Files.createDirectories(p.getParent());
                // Copies only the current entry, since the zip stream ends at that entry's end.
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies files of from into to, keeping what is there already (the first one wins). */
    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) {
            return;
        }
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dest = to.resolve(from.relativize(p).toString());
                // A file already at the destination is kept, which is the first-wins rule the
                // callers rely on.
                if (!Files.exists(dest)) {
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest);
                }
            }
        }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts children first, e.g. a/b before a, so each directory is already
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted((a, b) -> b.compareTo(a))::iterator) {
                Files.delete(p);
            }
        }
    }
}
