/*
 * Reads the dropped list, loads the framework attr class from the jar, then rewrites each R.java
 * under the R directory. For every listed styleable found in a file, it parses the array and its
 * index fields, adds the extra ids, sorts by id and regenerates both. The source string is updated
 * per styleable, so later matches see the patched text.
 */
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Re-adds to generated R.styleable arrays the framework attrs (newer than the framework-res aapt links against)
 *  that FilterAarRes dropped, with their real ids read from android-all's android.R$attr, keeping arrays sorted
 *  and index fields consistent. usage: java tools/PatchStyleables.java <R dir> <dropped list> <android-all.jar> */
public class PatchStyleables {
  public static void main(String[] a) throws Exception {
    Map<String, List<String>> dropped = new HashMap<>();
    for (String l : Files.readAllLines(Paths.get(a[1]))) { String[] s = l.split(" "); dropped.computeIfAbsent(s[0], k -> new ArrayList<>()).add(s[1]); }
    // The null parent keeps the lookup off the application class path, so android.R$attr comes
    // from the given jar.
    Class<?> attrCls = new URLClassLoader(new URL[]{Paths.get(a[2]).toUri().toURL()}, null).loadClass("android.R$attr");
    List<Path> files; try (Stream<Path> s = Files.walk(Paths.get(a[0]))) { files = s.filter(p -> p.toString().endsWith("R.java")).collect(Collectors.toList()); }
    int patched = 0;
    for (Path f : files) {
      String src = new String(Files.readAllBytes(f));
      for (Map.Entry<String, List<String>> en : dropped.entrySet()) {
        String st = en.getKey();
        Matcher arr = Pattern.compile("public static final int\\[\\] " + st + " = \\{([^}]*)\\};").matcher(src);
        if (!arr.find()) continue;
        String[] idsTxt = arr.group(1).trim().isEmpty() ? new String[0] : arr.group(1).trim().split("\\s*,\\s*");
        Map<Integer, String> idx = new HashMap<>();
        Matcher om = Pattern.compile("public static final int\\[\\] " + st + "_(\\w+) = ").matcher(src);
        List<String> others = new ArrayList<>(); while (om.find()) others.add(Pattern.quote(om.group(1) + "_"));
        // Excludes index fields of longer styleables with the same prefix: with st "Foo" and an
        // array "Foo_Bar", the field Foo_Bar_x would otherwise read as index "Bar_x" of Foo.
        String skip = others.isEmpty() ? "" : "(?!" + String.join("|", others) + ")";
        Matcher fm = Pattern.compile("public static final int " + st + "_" + skip + "(\\w+) = (\\d+);").matcher(src);
        while (fm.find()) idx.put(Integer.parseInt(fm.group(2)), fm.group(1));
        List<long[]> ents = new ArrayList<>(); List<String> names = new ArrayList<>();
        // Each entry pairs an id with its name's position, so names survive the sort.
        for (int i = 0; i < idsTxt.length; i++) { names.add(idx.get(i)); ents.add(new long[]{Long.decode(idsTxt[i].trim()), names.size() - 1}); }
        for (String at : en.getValue()) {
          // Attrs absent from the jar are skipped.
          int id; try { id = attrCls.getField(at).getInt(null); } catch (NoSuchFieldException e) { continue; }
          // Masking reads the id as unsigned, like the decoded hex literals.
          names.add("android_" + at); ents.add(new long[]{id & 0xffffffffL, names.size() - 1});
        }
        ents.sort(Comparator.comparingLong(x -> x[0]));
        StringBuilder arrTxt = new StringBuilder("public static final int[] " + st + " = {\n            ");
        arrTxt.append(ents.stream().map(x -> String.format("0x%08x", x[0])).collect(Collectors.joining(", "))).append("\n        };");
        StringBuilder fields = new StringBuilder();
        // Indices are renumbered from the sorted order, so each field equals its position in the
        // new array.
        for (int i = 0; i < ents.size(); i++) fields.append("\n        public static final int ").append(st).append('_').append(names.get((int) ents.get(i)[1])).append(" = ").append(i).append(';');
        // Old index fields go before splicing, so no name is declared twice.
        src = src.replaceAll("\n\\s*public static final int " + st + "_" + skip + "\\w+ = \\d+;", "");
        src = src.substring(0, arr.start()) + arrTxt + fields + src.substring(arr.end());
        patched++;
      }
      Files.write(f, src.getBytes());
    }
    System.out.println("patch-styleables: " + patched + " styleable arrays patched in " + files.size() + " R.java files");
  }
}
