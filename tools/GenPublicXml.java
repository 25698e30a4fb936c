/*
 * Pins resource ids for aapt v1 linking by matching committed R.java files against the app's res
 * dir. It first reads every committed type/name and its decimal id into a sorted map. It then
 * scans the res dir to learn which type/name pairs it defines, and copies that dir into a rebuilt
 * out dir. Finally it writes values/zz_public.xml, with one <public> entry per committed pair that
 * the res defines plus every committed id, and values/zz_ids.xml, which declares the committed ids
 * the res lacks. Styles are pinned under their XML names, looked up once and cached in the static
 * styles map.
 */
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import org.w3c.dom.*;

/** Pins the ids of the committed R.java files in the linked table (GUIDE decision 3).
 *  usage: java tools/GenPublicXml.java <app res dir> <out res dir> <R.java> [R.java ...]
 *  Copies the app res to the out dir and adds values/zz_public.xml: one aapt v1 <public> entry for every
 *  committed (type, name) that the app res defines, with the committed id, attr and anim swapped to types
 *  0x01 and 0x03 (aapt v1 insists that attr comes first; SwapResTypes swaps them back after linking).
 *  Every committed id name is declared too (values/zz_ids.xml), so all of them keep their ids. */
public class GenPublicXml {
  public static void main(String[] a) throws Exception {
    Path res = Paths.get(a[0]), out = Paths.get(a[1]);
    Map<String, Long> committed = new TreeMap<>();
    // Only decimal field values match. Each field takes the type of the nearest class line above
    // it, and styleable fields are skipped.
    Pattern cls = Pattern.compile("static final class (\\w+)"), fld = Pattern.compile("public static int (\\w+) = (\\d+);");
    for (int i = 2; i < a.length; i++) {
      String type = null;
      for (String line : Files.readAllLines(Paths.get(a[i]))) {
        Matcher m = cls.matcher(line);
        if (m.find()) { type = m.group(1); continue; }
        m = fld.matcher(line);
        if (m.find() && !"styleable".equals(type)) {
          String key = type + "/" + m.group(1); long id = Long.parseLong(m.group(2));
          Long old = committed.put(key, id);
          // The same type/name may appear in several R.java files, but it must carry the same id
          // in each.
          if (old != null && old != id) throw new IllegalStateException("two ids for " + key);
        }
      }
    }
    Set<String> defined = new HashSet<>();
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // Outside values, the folder name before its first dash gives the type and the file name
        // before its first dot gives the name, so drawable-hdpi/ic_a.9.png defines drawable/ic_a.
        String dir = p.getParent().getFileName().toString().split("-")[0], file = p.getFileName().toString();
        if (!dir.equals("values")) { defined.add(dir + "/" + file.substring(0, file.indexOf('.'))); continue; }
        for (Element e : list(f.newDocumentBuilder().parse(p.toFile()).getDocumentElement().getChildNodes())) {
          // Dots become underscores to match R field names, so a style Theme.App is checked as
          // style/Theme_App.
          String tag = e.getTagName(), name = e.getAttribute("name").replace('.', '_');
          if (tag.equals("declare-styleable")) {
            // Attrs named android: belong to the framework, so only the app's own attrs count as
            // defined.
            for (Element at : list(e.getChildNodes())) if (!at.getAttribute("name").startsWith("android:")) defined.add("attr/" + at.getAttribute("name"));
            continue;
          }
          // An <item type=X> counts as type X and any tag ending in -array counts as array; any
          // other tag is its own type.
          String type = tag.equals("item") ? e.getAttribute("type") : tag.endsWith("-array") ? "array" : tag;
          defined.add(type + "/" + name);
        }
      }
    }
    // The out dir is rebuilt from scratch, so files from an earlier run cannot linger.
    deleteTree(out);
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) {
      for (Path p : s.collect(Collectors.toList())) { Path t = out.resolve(res.relativize(p).toString()); if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t); }
    }
    Files.createDirectories(out.resolve("values"));
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"), ids = new StringBuilder(pub);
    int n = 0;
    for (Map.Entry<String, Long> en : committed.entrySet()) {
      String type = en.getKey().split("/")[0], name = en.getKey().split("/")[1];
      long id = en.getValue();
      // A committed id that the res does not define is declared in zz_ids.xml and still pinned
      // below; any other undefined entry is skipped, so each <public> entry names something the
      // out dir defines.
      if (type.equals("id") && !defined.contains(en.getKey())) ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
      else if (!defined.contains(en.getKey())) continue;
      // Clears the type byte (bits 16-23) and sets it to 3 if it was 1, else to 1: 0x7f010005
      // becomes 0x7f030005 and 0x7f030002 becomes 0x7f010002.
      if (type.equals("attr") || type.equals("anim")) id = (id & 0xff00ffffL) | (((id >> 16) & 0xff) == 1 ? 0x30000L : 0x10000L);
      // A style is pinned under its XML name with dots, because the R name carries underscores.
      String xmlName = type.equals("style") ? styleName(res, name) : name;
      pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, xmlName, id)); n++;
    }
    Files.write(out.resolve("values/zz_public.xml"), (pub + "</resources>\n").getBytes());
    Files.write(out.resolve("values/zz_ids.xml"), (ids + "</resources>\n").getBytes());
    System.out.println("gen-public-xml: " + n + " of " + committed.size() + " committed resources pinned");
  }
  /**
   * Maps R style names to XML style names; it is filled on first use from res and kept for the
   * rest of the run.
   */
  static Map<String, String> styles;
  static String styleName(Path res, String rName) throws Exception {
    if (styles == null) {
      styles = new HashMap<>();
      try (Stream<Path> s = Files.walk(res)) {
        for (Path p : s.filter(x -> x.getParent().getFileName().toString().startsWith("values") && x.toString().endsWith(".xml")).collect(Collectors.toList()))
          for (Element e : list(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(p.toFile()).getDocumentElement().getChildNodes()))
            if (e.getTagName().equals("style")) styles.put(e.getAttribute("name").replace('.', '_'), e.getAttribute("name"));
      }
    }
    // A name with no matching style in res falls back to the R name itself.
    return styles.getOrDefault(rName, rName);
  }
  static List<Element> list(NodeList nl) {
    List<Element> l = new ArrayList<>();
    // Skips text and comment nodes, so callers can treat every entry as an Element.
    for (int i = 0; i < nl.getLength(); i++) if (nl.item(i) instanceof Element) l.add((Element) nl.item(i));
    return l;
  }
  static void deleteTree(Path p) throws Exception {
    // Walks the deepest paths first, so each directory is already empty when it is deleted; a
    // missing path does nothing.
    if (Files.exists(p)) try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); }
  }
}
