import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Trims the library R classes that aapt v1 writes with --extra-packages (each holds every resource of the merged
 *  table) down to the fields that the library's own R.txt names, and drops the R of packages whose AARs have none.
 *  Library bytecode reads only those fields; this keeps the generated sources small for kotlinc and javac.
 *  usage: java tools/TrimLibraryR.java <R dir> <AAR dir> <aar-order.txt> [package kept whole ...] */
public class TrimLibraryR {
  public static void main(String[] a) throws Exception {
    Path rDir = Paths.get(a[0]), aarDir = Paths.get(a[1]);
    Set<String> whole = new HashSet<>(Arrays.asList(a).subList(3, a.length));
    Map<String, Set<String>> names = new HashMap<>();
    for (String aar : Files.readString(Paths.get(a[2])).trim().split(":")) {
      Path dir = aarDir.resolve(Paths.get(aar).getFileName().toString().replaceAll("\\.aar$", ""));
      Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
      if (!m.find() || !Files.exists(dir.resolve("R.txt"))) continue;
      Set<String> set = names.computeIfAbsent(m.group(1), k -> new HashSet<>());
      for (String l : Files.readAllLines(dir.resolve("R.txt"))) { String[] p = l.split(" "); if (p.length > 2) set.add(p[1] + "/" + p[2]); }
    }
    Pattern cls = Pattern.compile("public static final class (\\w+)"), fld = Pattern.compile("public static final int(\\[\\])? (\\w+) ?=");
    int kept = 0, dropped = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(rDir)) { files = s.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList()); }
    for (Path f : files) {
      String pkg = rDir.relativize(f.getParent()).toString().replace('/', '.');
      if (whole.contains(pkg)) { kept++; continue; }
      Set<String> set = names.getOrDefault(pkg, Collections.emptySet());
      if (set.isEmpty()) { Files.delete(f); dropped++; continue; }
      StringBuilder out = new StringBuilder();
      String type = null; boolean comment = false, skip = false;
      for (String line : Files.readAllLines(f)) {
        String t = line.trim();
        if (comment) { comment = !t.endsWith("*/"); continue; }
        if (t.startsWith("/*")) { comment = !t.endsWith("*/"); continue; }
        if (skip) { skip = !t.endsWith("};"); continue; }
        Matcher m = cls.matcher(t);
        if (m.find()) type = m.group(1);
        m = fld.matcher(t);
        if (m.find() && !set.contains(type + "/" + m.group(2))) { skip = m.group(1) != null && !t.endsWith("};"); continue; }
        out.append(line).append('\n');
      }
      Files.writeString(f, out); kept++;
    }
    System.out.println("trim-library-r: " + kept + " library R classes kept, " + dropped + " without resources dropped");
  }
}
