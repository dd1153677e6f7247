/*
 * Build step, not app code. Maven runs it in generate-sources (exec-maven-plugin) with the JDK's single-file
 * launcher: java tools/AndroidBuild.java <project dir> <framework-res.apk>.
 *
 * It turns the AndroidX AARs that the dependency plugin copied to target/aars (and target/test-aars) and the app's
 * src/main/res into what javac and Robolectric need:
 *  - each AAR's classes.jar and libs/*.jar, unpacked into target/classes (test AARs into target/test-classes);
 *  - the resource package target/android/app.ap_, linked by Debian's aapt (aapt1) from the app's resources, the
 *    libraries' resources (rewritten where aapt1 can't read them) and src/main/assets;
 *  - an R class for each library package, with the ids of the linked table (target/generated-sources/library-r);
 *  - com/android/tools/test_config.properties, which points Robolectric at the manifest and the package.
 * The app's own R is the committed R.java; res/values/public.xml pins its ids. aapt1 wants attr to be type 0x01,
 * where R.java has anim, so aapt gets a public.xml with types 0x01 and 0x03 swapped, and the swap is undone in
 * the linked package (resources.arsc and every binary XML) and in the symbols.
 * The work is skipped when its inputs are unchanged.
 */

import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Links the app's and libraries' resources with aapt and leaves the package, library R classes and
 * test config where javac and Robolectric read them. main sets the shared static paths, checks the
 * stamp, then unpacks the AARs, copies and rewrites the resources, runs aapt, undoes the type swap
 * in the package and in R.txt, and writes the outputs; the stamp is written last.
 */
public class AndroidBuild {

    /**
     * Set once at the start of main; unpackAar, writeLibraryR and the work directory layout all
     * read them, so the helpers must not run before main assigns them.
     */
    static Path base, target, work;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        Path framework = Paths.get(args[1]);
        target = base.resolve("target");
        work = target.resolve("android");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path assets = base.resolve("src/main/assets");

        List<Path> aars = files(target.resolve("aars"));
        Set<String> mainNames = aars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        // An AAR whose file name is also in target/aars is dropped from the test list, so it is
        // unpacked once, into target/classes only.
        List<Path> testAars = files(target.resolve("test-aars")).stream()
                .filter(p -> !mainNames.contains(p.getFileName().toString())).collect(Collectors.toList());

        Path testConfig = target.resolve("test-classes/com/android/tools/test_config.properties");
        String stamp = stamp(aars, testAars, List.of(appRes, assets, manifest, framework,
                base.resolve("tools/AndroidBuild.java")));
        Path stampFile = work.resolve("stamp");
        // Skipping needs the test config to exist as well as an equal stamp, so deleting either
        // output forces a full rebuild.
        if (Files.exists(testConfig) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) {
            System.out.println("Android resources are up to date");
            return;
        }
        // Clearing work and library-r first means outputs of an AAR that has since been removed do
        // not linger; the stamp goes with work, so a run that fails midway is redone next time.
        deleteTree(work);
        deleteTree(target.resolve("generated-sources/library-r"));
        Files.createDirectories(work);

        List<String> resDirs = new ArrayList<>();
        Map<Path, String> packages = new LinkedHashMap<>();
        for (Path aar : aars) {
            // The AAR's jars go into target/classes; the returned directory holds its res, R.txt
            // and manifest.
            Path dir = unpackAar(aar, target.resolve("classes"));
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Each library gets its own rewritten copy under work/res, named after its
                // unpacked directory, and each becomes one -S argument.
                Path fixed = work.resolve("res").resolve(dir.getFileName());
                rewriteLibraryRes(res, fixed);
                resDirs.add(fixed.toString());
            }
            // Only AARs with a non-empty R.txt get an R class; the package name is taken from the
            // first package="..." in the AAR's manifest.
            if (Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                m.find();
                packages.put(dir.resolve("R.txt"), m.group(1));
            }
        }
        // Test AARs contribute classes only: their res and R.txt are not linked or turned into R
        // classes.
        for (Path aar : testAars) unpackAar(aar, target.resolve("test-classes"));

        // The app's resources, with public.xml's types 0x01 and 0x03 swapped and one attr pinned at 0x7f010000.
        Path appCopy = work.resolve("app-res");
        copyTree(appRes, appCopy);
        Path publicXml = appCopy.resolve("values/public.xml");
        String pub = swapIds(Files.readString(publicXml))
                .replace("</resources>", "    <public type=\"attr\" name=\"alpha\" id=\"0x7f010000\"/>\n</resources>");
        Files.writeString(publicXml, pub);

        Path apk = work.resolve("app.ap_");
        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "--max-res-version", "30", "-M", manifest.toString(), "-I", framework.toString(),
                "-F", apk.toString(), "-J", gen.toString(), "--output-text-symbols", work.toString(),
                "-S", appCopy.toString()));
        // The app copy is passed first, and each library res dir follows in AAR file-name order.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // inheritIO sends aapt's output to the build log; any non-zero exit stops the build before
        // anything is swapped or written.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        swapTypesInPackage(apk);
        Map<String, String> symbols = new HashMap<>();
        // R.txt comes from --output-text-symbols and holds the aapt-side ids, so swapIds turns
        // them back into the final numbering before they become R values.
        for (String line : swapIds(Files.readString(work.resolve("R.txt"))).split("\n")) {
            String[] f = line.split(" ", 4);
            // An R.txt line such as "int attr alpha 0x7f030000" becomes the key "attr alpha" with
            // the value "0x7f030000"; lines with fewer than four fields are ignored.
            if (f.length == 4) symbols.put(f[1] + " " + f[2], f[3]);
        }
        for (Map.Entry<Path, String> e : packages.entrySet()) writeLibraryR(e.getKey(), e.getValue(), symbols);

        Files.createDirectories(testConfig.getParent());
        Files.writeString(testConfig, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=com.ralrevel.javacademy\n");
        Files.writeString(stampFile, stamp);
    }

    // ---- inputs -------------------------------------------------------------------------------------------------

    static List<Path> files(Path dir) throws IOException {
        // A missing directory yields an empty list, so a build without AARs still runs.
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        try (Stream<Path> s = Files.list(dir)) {
            // Sorting fixes the unpack order, the -S order and the stamp order from run to run.
            return s.sorted().collect(Collectors.toList());
        }
    }

    /**
     * The stamp lists each file's path, size and modification time, one line per file. Any added,
     * removed, resized or touched input changes the text, and nonexistent inputs are skipped.
     */
    static String stamp(List<Path> aars, List<Path> testAars, List<Path> inputs) throws IOException {
        StringBuilder sb = new StringBuilder();
        List<Path> all = new ArrayList<>(aars);
        all.addAll(testAars);
        for (Path p : inputs) {
            if (!Files.exists(p)) continue;
            try (Stream<Path> s = Files.walk(p)) {
                s.filter(Files::isRegularFile).sorted().forEach(all::add);
            }
        }
        for (Path p : all) {
            sb.append(p).append(' ').append(Files.size(p)).append(' ').append(Files.getLastModifiedTime(p)).append('\n');
        }
        return sb.toString();
    }

    // ---- AARs ---------------------------------------------------------------------------------------------------

    /** Unzips the AAR into target/android/aar/NAME and its jars' classes into classesDir. */
    static Path unpackAar(Path aar, Path classesDir) throws IOException {
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        unzip(new FileInputStream(aar.toFile()), dir, false);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        jars.addAll(files(dir.resolve("libs")));
        // classes.jar is unpacked before the libs jars, and REPLACE_EXISTING lets a later jar
        // overwrite a same-named file. META-INF is skipped so the jars' manifests and signatures
        // stay out of the classes directory.
        for (Path jar : jars) unzip(new FileInputStream(jar.toFile()), classesDir, true);
        return dir;
    }

    static void unzip(InputStream in, Path dir, boolean skipMetaInf) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory() || (skipMetaInf && e.getName().startsWith("META-INF/"))) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside dir, for example one containing
                // ../, is not written.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                // Reading from the ZipInputStream stops at the end of the current entry, so this
                // copies just that entry.
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Copies a library's res/ and rewrites what aapt1 can't read. */
    static void rewriteLibraryRes(Path res, Path out) throws IOException {
        // Material's <macro> definitions: each @macro/NAME becomes its value.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // Macro definitions are gathered only from the unqualified values directory. They are
        // gathered before any file is rewritten, so a macro can be used in a file that sorts
        // before the one defining it.
        for (Path values : files(res.resolve("values"))) {
            Matcher m = macro.matcher(Files.readString(values));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        Pattern androidAttr = Pattern.compile("<attr [^>]*name=\"android:[^\"]*\"[^>]*>");
        // For example, <dimen name="x">50%p</dimen> becomes <item type="dimen" format="fraction"
        // name="x">50%p</item>.
        Pattern fraction = Pattern.compile("<dimen name=\"([^\"]+)\">([-0-9.]+%p?)</dimen>");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path dest = out.resolve(res.relativize(p).toString());
                Files.createDirectories(dest.getParent());
                if (!p.toString().endsWith(".xml")) {
                    Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String text = Files.readString(p);
                // Up to ten passes, so a macro whose value itself uses @macro/ is still resolved.
                for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
                    text = use.matcher(text).replaceAll(m -> Matcher.quoteReplacement(macros.get(m.group(1))));
                }
                String dir = p.getParent().getFileName().toString();
                if (dir.startsWith("values")) {
                    // The macro definitions themselves are removed from the values files once
                    // every use has been substituted.
                    text = macro.matcher(text).replaceAll("");
                    text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // A redeclared android: attribute keeps its name but loses its format="..."
                    // attribute.
                    text = androidAttr.matcher(text).replaceAll(m ->
                            Matcher.quoteReplacement(m.group().replaceAll(" format=\"[^\"]*\"", "")));
                    text = fraction.matcher(text).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    text = text.replace("<attr name=\"android:lStar\"/>", "");
                } else if (dir.startsWith("layout")) {
                    // Turning @id/ into @+id/ makes each layout reference also declare the id.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(dest, text);
            }
        }
    }

    /** One R class for a library package: its own R.txt symbols, with the ids of the linked table. */
    static void writeLibraryR(Path rTxt, String pkg, Map<String, String> symbols) throws IOException {
        // The TreeMap orders the nested classes by resource type name, so the generated source is
        // the same on every run.
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String key = f[1] + " " + f[2];
            String value = symbols.get(key);
            // A symbol still missing after this fallback gets a zero value instead of stopping the
            // build.
            if (value == null && f[2].endsWith("_android_lStar")) {
                // android:lStar is unknown to the API 29 framework and was dropped from the styleable.
                value = symbols.get(f[1] + " " + f[2].replace("_android_lStar", "_lStar"));
            }
            // For an unknown array, each hex id in its initializer becomes 0, so "{ 0x7f010001,
            // 0x7f010002 }" becomes "new int[] { 0, 0 }".
            if (value == null) value = f[0].equals("int[]") ? f[3].replaceAll("0x[0-9a-f]+", "0") : "0";
            if (f[0].equals("int[]")) value = "new int[] " + value;
            classes.computeIfAbsent(f[1], k -> new StringBuilder())
                    .append("    public static final ").append(f[0]).append(' ').append(f[2])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\n/** Generated by tools/AndroidBuild.java. */\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            java.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        java.append("}\n");
        // Package a.b is written to library-r/a/b/R.java.
        Path out = target.resolve("generated-sources/library-r").resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, java.toString());
    }

    // ---- the 0x01 / 0x03 swap ---------------------------------------------------------------------------------

    static String swapIds(String text) {
        // For example, "0x7f010004" becomes "0x7f030004" and "0x7f030004" becomes "0x7f010004".
        // Only the app package's type byte is touched.
        return Pattern.compile("0x7f0([13])").matcher(text).replaceAll(m -> m.group(1).equals("1") ? "0x7f03" : "0x7f01");
    }

    static int swap(int id) {
        // Ids outside the 0x7f package, such as framework ids like 0x01010000, are returned
        // unchanged.
        if ((id >>> 24) != 0x7f) return id;
        int type = (id >> 16) & 0xff;
        // Clearing the type byte and setting the other one maps 0x7f010005 to 0x7f030005, and
        // 0x7f030005 back to 0x7f010005. Ids of any other type pass through.
        return type == 1 ? (id & 0xff00ffff) | 0x30000 : type == 3 ? (id & 0xff00ffff) | 0x10000 : id;
    }

    /** A Res_value at offset: its data is swapped when it is a reference or an attribute (dynamic or not). */
    static void swapValue(ByteBuffer b, int offset) {
        // In a Res_value, the data type byte sits at offset 3 and the 32-bit data at offset 4.
        // Types 1, 2, 7 and 8 are the reference and attribute kinds named above.
        int dataType = b.get(offset + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) {
            b.putInt(offset + 4, swap(b.getInt(offset + 4)));
        }
    }

    static void swapInt(ByteBuffer b, int offset) {
        b.putInt(offset, swap(b.getInt(offset)));
    }

    static void swapTypesInPackage(Path apk) throws IOException {
        Path tmp = apk.resolveSibling("app.tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(tmp.toFile()))) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                byte[] data = zip.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(b);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs the size and CRC of a STORED entry before it is written,
                // while deflated entries have theirs computed as they are written.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        // The package is replaced only after every entry has been written to the temporary file.
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapTable(ByteBuffer b) {
        // Walks the top-level chunks after the table header, each chunk's total size being at
        // offset 4, and acts only on the package chunk whose id is 0x7f.
        for (int pos = b.getShort(2) & 0xffff; pos < b.limit(); pos += b.getInt(pos + 4)) {
            if (b.getShort(pos) != 0x0200 || b.getInt(pos + 8) != 0x7f) continue;
            // The type names: string i names type i + 1.
            int typeStrings = pos + b.getInt(pos + 268);
            // The offset array follows the type string pool header. Swapping its entries 0 and 2
            // makes the names follow the swapped ids.
            int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
            int first = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 8));
            b.putInt(offsets + 8, first);
            int end = pos + b.getInt(pos + 4);
            // Walks the package's inner chunks. The type-spec (0x0202) and type (0x0201) chunks
            // both carry the type id byte at offset 8, and only type chunks carry entries.
            for (int c = pos + (b.getShort(pos + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff;
                if (type == 0x0202 || type == 0x0201) {
                    int id = b.get(c + 8) & 0xff;
                    b.put(c + 8, (byte) (id == 1 ? 3 : id == 3 ? 1 : id));
                }
                if (type != 0x0201) continue;
                int count = b.getInt(c + 12);
                int entries = c + b.getInt(c + 16);
                // The entry offset array starts right after the type chunk header; an offset of -1
                // marks a config with no entry for that index.
                int index = c + (b.getShort(c + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(index + 4 * i);
                    if (off == -1) continue;
                    int entry = entries + off;
                    int size = b.getShort(entry) & 0xffff;
                    // Flag bit 1 marks a map entry. Without it, one Res_value follows the entry
                    // header directly.
                    if ((b.getShort(entry + 2) & 1) == 0) {
                        swapValue(b, entry + size);
                        continue;
                    }
                    // A map entry's parent reference is at offset 8 and its count at offset 12.
                    // Each 12-byte map item is an attribute id followed by a Res_value, and both
                    // are swapped.
                    swapInt(b, entry + 8);
                    int maps = b.getInt(entry + 12);
                    for (int m = 0, at = entry + size; m < maps; m++, at += 12) {
                        swapInt(b, at);
                        swapValue(b, at + 4);
                    }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        // Binary XML is a flat run of chunks after the file header, so one pass reaches every
        // element without recursion.
        for (int c = b.getShort(2) & 0xffff; c < b.limit(); c += b.getInt(c + 4)) {
            int type = b.getShort(c) & 0xffff;
            int header = b.getShort(c + 2) & 0xffff;
            if (type == 0x0180) {
                // The resource map is a plain array of attribute ids filling the chunk after its
                // header.
                for (int at = c + header; at < c + b.getInt(c + 4); at += 4) swapInt(b, at);
            } else if (type == 0x0102) {
                int ext = c + header;
                // The start-element extension gives the attribute start, the per-attribute size
                // and the count. Each attribute's typed value sits 12 bytes in, after the
                // namespace, name and raw-value fields.
                int start = b.getShort(ext + 8) & 0xffff;
                int size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * size + 12);
            } else if (type == 0x0104) {
                // This chunk's single typed value follows a 4-byte field after the header.
                swapValue(b, c + header + 4);
            }
        }
    }

    // ---- files --------------------------------------------------------------------------------------------------

    static void copyTree(Path from, Path to) throws IOException {
        // Files.walk lists a directory before its contents, so each parent exists before a file is
        // copied into it.
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path dest = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(dest);
                else Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // In reverse sorted order a directory's contents come before the directory itself, so
            // each directory is empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
