import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/** Makes unpacked AAR res dirs linkable by aapt v1 against an older framework-res.apk.
 *  usage: java tools/FilterAarRes.java <dir with one res dir per AAR> <file: known android attr names> <max api>
 *  - drops res dirs qualified -vNN with NN > max api
 *  - <macro name=N>V</macro>: removed, every @macro/N replaced by V (aapt v1 has no macros)
 *  - <id name=N/> (aapt2 shorthand) becomes <item type="id" name=N/>
 *  - repeated <attr> inside one declare-styleable: later ones removed
 *  - @id/X in layouts etc. becomes @+id/X (aapt2 allows forward references, aapt v1 does not)
 *  - <dimen>30%</dimen> becomes <item type="dimen" format="fraction">
 *  - android:X unknown to the framework: dropped from declare-styleable, style items and XML attributes */
public class FilterAarRes {
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  public static void main(String[] a) throws Exception {
    Path root = Paths.get(a[0]);
    Set<String> known = new HashSet<>(Files.readAllLines(Paths.get(a[1])));
    int maxApi = Integer.parseInt(a[2]);
    Pattern v = Pattern.compile(".*-v(\\d+)$");
    List<Path> dirs;
    try (Stream<Path> s = Files.walk(root, 2)) { dirs = s.filter(p -> p.getNameCount() == root.getNameCount() + 2 && Files.isDirectory(p)).collect(Collectors.toList()); }
    int dropped = 0;
    for (Path d : dirs) {
      Matcher m = v.matcher(d.getFileName().toString());
      if (m.matches() && Integer.parseInt(m.group(1)) > maxApi) { deleteTree(d); dropped++; }
    }
    List<Path> xmls;
    try (Stream<Path> s = Files.walk(root)) { xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance(); f.setNamespaceAware(true);
    Map<String, String> macros = new HashMap<>();
    Map<Path, Document> docs = new LinkedHashMap<>();
    for (Path p : xmls) docs.put(p, f.newDocumentBuilder().parse(p.toFile()));
    for (Document doc : docs.values())
      for (Element e : list(doc.getElementsByTagName("macro"))) { macros.put(e.getAttribute("name"), e.getTextContent().trim()); e.getParentNode().removeChild(e); }
    int changes = 0; Set<String> droppedAttrs = new TreeSet<>();
    for (Map.Entry<Path, Document> en : docs.entrySet()) {
      Document doc = en.getValue(); boolean values = en.getKey().getParent().getFileName().toString().startsWith("values");
      for (Element e : list(doc.getElementsByTagName("*"))) {
        if (values && e.getTagName().equals("id") && e.getParentNode() == doc.getDocumentElement()) {
          Element item = doc.createElement("item"); item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name"));
          e.getParentNode().replaceChild(item, e); changes++; continue;
        }
        if (values && e.getTagName().equals("dimen") && e.getTextContent().trim().endsWith("%")) { // aapt v1: no fraction in <dimen>
          Element item = doc.createElement("item"); item.setAttribute("name", e.getAttribute("name")); item.setAttribute("type", "dimen");
          item.setAttribute("format", "fraction"); item.setTextContent(e.getTextContent().trim());
          e.getParentNode().replaceChild(item, e); changes++; continue;
        }
        if (values && e.getTagName().equals("declare-styleable")) {
          Set<String> seen = new HashSet<>();
          for (Element at : list(e.getElementsByTagName("attr"))) {
            String n = at.getAttribute("name");
            if (n.startsWith("android:") && !known.contains(n.substring(8)) && seen.add(n)) droppedAttrs.add(e.getAttribute("name") + " " + n.substring(8));
            if (!seen.add(n) || (n.startsWith("android:") && !known.contains(n.substring(8)))) { e.removeChild(at); changes++; }
            else if (n.startsWith("android:") && at.hasAttribute("format")) { at.removeAttribute("format"); changes++; } // aapt v1: no format on framework attrs
          }
        }
        if (values && e.getTagName().equals("item") && e.getParentNode() instanceof Element && ((Element) e.getParentNode()).getTagName().equals("style")) {
          String n = e.getAttribute("name");
          if (n.startsWith("android:") && !known.contains(n.substring(8))) { e.getParentNode().removeChild(e); changes++; continue; }
        }
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
          Attr at = (Attr) attrs.item(i);
          if (ANDROID_NS.equals(at.getNamespaceURI()) && !known.contains(at.getLocalName())) { e.removeAttributeNode(at); changes++; }
          else if (at.getValue().startsWith("@macro/")) { at.setValue(expand(at.getValue(), macros)); changes++; }
          else if (!values && at.getValue().startsWith("@id/")) { at.setValue("@+id/" + at.getValue().substring(4)); changes++; } // aapt v1: no forward @id refs
        }
        if (e.getChildNodes().getLength() == 1 && e.getFirstChild() instanceof Text && e.getTextContent().trim().startsWith("@macro/")) {
          e.setTextContent(expand(e.getTextContent().trim(), macros)); changes++;
        }
      }
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.transform(new DOMSource(doc), new StreamResult(en.getKey().toFile()));
    }
    if (a.length > 3) Files.write(Paths.get(a[3]), new TreeSet<>(droppedAttrs));
    System.out.println("filter-aar-res: " + droppedAttrs.size() + " styleable framework attrs dropped (re-added to R by PatchStyleables), " + dropped + " dirs above v" + maxApi + " dropped, " + macros.size() + " macros expanded, " + changes + " edits");
  }
  static String expand(String v, Map<String, String> macros) {
    for (int i = 0; i < 10 && v.startsWith("@macro/"); i++) { String r = macros.get(v.substring(7)); if (r == null) break; v = r; }
    return v;
  }
  static List<Element> list(NodeList nl) { List<Element> l = new ArrayList<>(); for (int i = 0; i < nl.getLength(); i++) l.add((Element) nl.item(i)); return l; }
  static void deleteTree(Path p) throws IOException { try (Stream<Path> s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete()); } }
}
