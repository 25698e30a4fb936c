/*
 * Reads every archive entry into memory, patches resources.arsc and each binary XML in place in
 * its byte array, writes the archive back, then rewrites the R.java literals. When package 0x7f
 * already names type 1 anim and type 3 attr, table returns false and the run stops before anything
 * is written, so a repeated run changes nothing. Every id goes through swapId, which counts each
 * change.
 */
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/** Swaps the resource type ids 0x01 and 0x03 of package 0x7f after aapt v1 linked attr as type 1 and anim as
 *  type 3, so that the table matches the committed R.java files (anim 0x7f01...., attr 0x7f03....).
 *  usage: java tools/SwapResTypes.java <resources.ap_> <generated R dir>
 *  In resources.arsc: the type string pool's offsets of types 1 and 3, the typeSpec/type chunk ids, and every
 *  reference in simple values, bag parents, bag keys and bag values. In every compiled XML: the resource map and the
 *  typed values of attributes and CDATA. In the generated R.java files: every 0x7f01..../0x7f03.... literal. */
public class SwapResTypes {
  static int swapped;

  public static void main(String[] a) throws Exception {
    Path ap = Paths.get(a[0]);
    Map<String, byte[]> data = new LinkedHashMap<>();
    Map<String, ZipEntry> entries = new LinkedHashMap<>();
    try (ZipFile z = new ZipFile(ap.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        try (InputStream in = z.getInputStream(e)) { data.put(e.getName(), in.readAllBytes()); }
        entries.put(e.getName(), e);
      }
    }
    if (!table(ByteBuffer.wrap(data.get("resources.arsc")).order(ByteOrder.LITTLE_ENDIAN))) {
      System.out.println("swap-res-types: already swapped"); return;
    }
    for (Map.Entry<String, byte[]> d : data.entrySet()) {
      ByteBuffer b = ByteBuffer.wrap(d.getValue()).order(ByteOrder.LITTLE_ENDIAN);
      // 0x0003 is the binary XML chunk type; text XML is left alone.
      if (d.getKey().endsWith(".xml") && b.remaining() >= 8 && b.getShort(0) == 0x0003) xml(b);
    }
    Path tmp = Paths.get(a[0] + ".tmp");
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
      for (Map.Entry<String, byte[]> d : data.entrySet()) {
        ZipEntry old = entries.get(d.getKey()), e = new ZipEntry(d.getKey());
        e.setTime(old.getTime());
        // ZipOutputStream needs the size, compressed size and CRC before a stored entry's data.
        if (old.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32(); crc.update(d.getValue());
          e.setMethod(ZipEntry.STORED); e.setSize(d.getValue().length); e.setCompressedSize(d.getValue().length); e.setCrc(crc.getValue());
        }
        out.putNextEntry(e); out.write(d.getValue()); out.closeEntry();
      }
    }
    Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    int rFiles = 0;
    // The word boundary keeps longer literals out; 0x7f010005 becomes 0x7f030005.
    Pattern id = Pattern.compile("0x7f0([13])(\\p{XDigit}{4})\\b");
    try (Stream<Path> s = Files.walk(Paths.get(a[1]))) {
      for (Path p : s.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
        Matcher m = id.matcher(new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "3" : "1") + m.group(2));
        m.appendTail(sb);
        Files.write(p, sb.toString().getBytes(StandardCharsets.UTF_8)); rFiles++;
      }
    }
    System.out.println("swap-res-types: " + swapped + " references swapped; " + rFiles + " R.java files");
  }

  /**
   * Flips only the type byte: 0x7f010002 becomes 0x7f030002, while 0x01010000 comes back
   * unchanged.
   */
  static int swapId(int v) {
    int type = (v >>> 16) & 0xff;
    if ((v >>> 24) != 0x7f || (type != 1 && type != 3)) return v;
    swapped++;
    return (v & 0xff00ffff) | ((type == 1 ? 3 : 1) << 16);
  }

  /** A Res_value at off: size(2) res0(1) dataType(1) data(4). */
  static void value(ByteBuffer b, int off) {
    int t = b.get(off + 3) & 0xff;
    // Only reference, attribute and their dynamic forms (0x01, 0x02, 0x07, 0x08) hold a resource
    // id.
    if (t == 0x01 || t == 0x02 || t == 0x07 || t == 0x08) b.putInt(off + 4, swapId(b.getInt(off + 4)));
  }

  static boolean table(ByteBuffer b) {
    int end = b.getInt(4);
    // Each chunk header holds its total size at offset 4, which steps to the next chunk.
    for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
      if (b.getShort(c) == 0x0200 && b.getInt(c + 8) == 0x7f) { if (!pkg(b, c)) return false; }
    }
    return true;
  }

  static boolean pkg(ByteBuffer b, int p) {
    // The type pool offset follows the 8-byte header, 4-byte id and 256-byte name, and is relative
    // to the package; type n is string n-1.
    int pool = p + b.getInt(p + 8 + 4 + 256);
    String t1 = str(b, pool, 0), t3 = str(b, pool, 2);
    if (t1.equals("anim") && t3.equals("attr")) return false;
    if (!t1.equals("attr") || !t3.equals("anim")) throw new IllegalStateException("types 1 and 3 are " + t1 + ", " + t3);
    int offs = pool + (b.getShort(pool + 2) & 0xffff), o0 = b.getInt(offs);
    // Swapping index entries 0 and 2 exchanges the names without moving string data.
    b.putInt(offs, b.getInt(offs + 8)); b.putInt(offs + 8, o0);
    int end = p + b.getInt(p + 4);
    for (int c = p + (b.getShort(p + 2) & 0xffff); c < end; c += b.getInt(c + 4)) {
      int kind = b.getShort(c) & 0xffff;
      if (kind != 0x0201 && kind != 0x0202) continue;
      int tid = b.get(c + 8) & 0xff;
      // Type (0x0201) and typeSpec (0x0202) chunks keep their type id at byte 8.
      if (tid == 1 || tid == 3) b.put(c + 8, (byte) (tid == 1 ? 3 : 1));
      if (kind == 0x0201) type(b, c);
    }
    return true;
  }

  static void type(ByteBuffer b, int c) {
    boolean sparse = (b.get(c + 9) & 1) != 0;
    int count = b.getInt(c + 12), start = c + b.getInt(c + 16), idx = c + (b.getShort(c + 2) & 0xffff);
    for (int i = 0; i < count; i++) {
      // A sparse index packs a 16-bit entry index and a 16-bit offset in 4-byte units; a dense one
      // has a 32-bit offset per slot, -1 for none.
      int off = sparse ? (b.getShort(idx + i * 4 + 2) & 0xffff) * 4 : b.getInt(idx + i * 4);
      if (!sparse && off == -1) continue;
      int e = start + off, size = b.getShort(e) & 0xffff, flags = b.getShort(e + 2) & 0xffff;
      if ((flags & 0x0008) != 0) throw new IllegalStateException("compact entries are not handled");
      // A simple entry has one Res_value after its header; a complex one has a parent id at +8 and
      // a map count at +12.
      if ((flags & 0x0001) == 0) { value(b, e + size); continue; }
      b.putInt(e + 8, swapId(b.getInt(e + 8)));
      int n = b.getInt(e + 12);
      for (int m = 0, at = e + size; m < n; m++) {
        b.putInt(at, swapId(b.getInt(at)));
        value(b, at + 4);
        // Each map is a 4-byte key plus a Res_value whose own size field gives the step.
        at += 4 + (b.getShort(at + 4) & 0xffff);
      }
    }
  }

  static void xml(ByteBuffer b) {
    int end = b.getInt(4);
    for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
      int kind = b.getShort(c) & 0xffff, ext = c + (b.getShort(c + 2) & 0xffff);
      // Resource map bodies are plain id arrays; a CDATA body holds a 4-byte string ref before its
      // Res_value.
      if (kind == 0x0180) for (int i = ext; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i)));
      else if (kind == 0x0104) value(b, ext + 4);
      else if (kind == 0x0102) {
        int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, count = b.getShort(ext + 12) & 0xffff;
        // An attribute's typed value follows its namespace, name and raw value.
        for (int i = 0; i < count; i++) value(b, ext + attrStart + i * attrSize + 12);
      }
    }
  }

  /** String i of the pool at p (UTF-8 or UTF-16). */
  static String str(ByteBuffer b, int p, int i) {
    boolean utf8 = (b.getInt(p + 16) & 0x100) != 0;
    // Flag 0x100 marks UTF-8; string offsets are relative to stringsStart.
    int s = p + b.getInt(p + 20) + b.getInt(p + (b.getShort(p + 2) & 0xffff) + i * 4);
    if (utf8) {
      // UTF-8 strings store the UTF-16 length, skipped here, then the byte length, each taking two
      // bytes when the high bit is set.
      s += (b.get(s) & 0x80) != 0 ? 2 : 1;
      int len = b.get(s) & 0xff;
      if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (b.get(s + 1) & 0xff); s += 2; } else s += 1;
      byte[] bytes = new byte[len]; for (int k = 0; k < len; k++) bytes[k] = b.get(s + k);
      return new String(bytes, StandardCharsets.UTF_8);
    }
    int len = b.getShort(s) & 0xffff; s += 2;
    if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (b.getShort(s) & 0xffff); s += 2; }
    char[] ch = new char[len]; for (int k = 0; k < len; k++) ch[k] = b.getChar(s + k * 2);
    return new String(ch);
  }
}
