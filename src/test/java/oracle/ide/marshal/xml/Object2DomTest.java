/*
 * Exercises Object2Dom, which turns object graphs into XML DOM documents and back. Bean holds
 * simple properties (written as attributes), bean-valued properties (written as child elements),
 * an Object-typed property that needs a class attribute, and an array. graph builds a Bean whose
 * child and other are one shared instance, and checkGraph checks a rebuilt graph, including that
 * the shared instance comes back once. Files go into the TemporaryFolder rule. The tests also
 * cover custom converters, doctype and namespace registration for save, open and load, the mode
 * for schema-compiled beans, attribute-only marshalling, and error reporting through an
 * Object2DomLogger at different levels.
 */
package oracle.ide.marshal.xml;

import static org.junit.Assert.*;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.StringReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.javatools.data.HashStructure;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLParseException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;
import org.xml.sax.SAXParseException;

public class Object2DomTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  private final Object2Dom o2d = Object2Dom.newInstance();
  private final ClassLoader loader = getClass().getClassLoader();

  /**
   * Setters and getters are what Object2Dom reads and writes; setAny refuses the string "bad",
   * which testErrors uses to make a setter fail while a document is read.
   */
  public static class Bean {
    private int num;
    private String name;
    private Object any;
    private Bean child, other;
    private String[] tags;
    public int getNum() { return num; }
    public void setNum(int n) { num = n; }
    public String getName() { return name; }
    public void setName(String s) { name = s; }
    public Object getAny() { return any; }
    public void setAny(Object o) {
      if ("bad".equals(o)) throw new IllegalArgumentException("refused");
      any = o;
    }
    public Bean getChild() { return child; }
    public void setChild(Bean b) { child = b; }
    public Bean getOther() { return other; }
    public void setOther(Bean b) { other = b; }
    public String[] getTags() { return tags; }
    public void setTags(String[] t) { tags = t; }
  }

  /**
   * An empty subclass, so the doctype registered in testSaveOpenLoad applies to it and not to
   * Bean.
   */
  public static class DocBean extends Bean {
  }

  /**
   * An empty subclass that carries the namespace registration in testSaveOpenLoad.
   */
  public static class NsBean extends Bean {
  }

  /**
   * A record has no setters, so it can only round-trip through PointConverter.
   */
  public record Point(int x, int y) {
  }

  /** Registered for Point; remembers the class loader it was given. */
  static class PointConverter implements ToDomConverter2 {
    /**
     * Set by toObject, so testConverters can check that the loader passed to Object2Dom.toObject
     * reaches converters.
     */
    ClassLoader loader;
    public boolean toElement(ObjectWrapper w, Element e, Class c, Object2Dom o) {
      // Returning false for any other class leaves that value to the other converters, which
      // testConverters needs for the rest of its list.
      if (c != Point.class) return false;
      // Point(4, 5) is written as xy="4,5".
      e.setAttribute("xy", ((Point) w.getObject()).x() + "," + ((Point) w.getObject()).y());
      return true;
    }
    public boolean toObject(ObjectWrapper w, Element e, Class c, Object2Dom o, ClassLoader l) {
      if (c != Point.class) return false;
      loader = l;
      // "4,5" splits to {"4", "5"}, rebuilding Point(4, 5).
      String[] xy = e.getAttribute("xy").split(",");
      w.setObject(new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1])));
      return true;
    }
  }

  /** Converts itself to the text of its element. */
  public static class Self implements ToDomConverter {
    String text;
    public boolean toElement(ObjectWrapper w, Element e, Class c, Object2Dom o) {
      // The whole value is the element text; no attributes or children are written.
      e.setTextContent(((Self) w.getObject()).text);
      return true;
    }
    public boolean toObject(ObjectWrapper w, Element e, Class c, Object2Dom o) {
      ((Self) w.getObject()).text = e.getTextContent();
      return true;
    }
  }

  /**
   * child and other point to the same Bean so the writer must emit id/idref; any holds a Bean
   * under an Object type so a class attribute is needed.
   */
  private static Bean graph(Bean b) {
    b.setNum(7);
    b.setName("n");
    Bean shared = new Bean();
    shared.setNum(3);
    b.setChild(shared);
    b.setOther(shared);
    b.setAny(new Bean());
    return b;
  }

  private static void checkGraph(Object o) {
    Bean b = (Bean) o;
    assertEquals(7, b.getNum());
    assertEquals("n", b.getName());
    assertEquals(3, b.getChild().getNum());
    // assertSame proves the shared instance was rebuilt once and referenced twice, not copied.
    assertSame(b.getChild(), b.getOther());
    assertEquals(Bean.class, b.getAny().getClass());
  }

  private static Element child(Element e, String tag) {
    // NodeList.item returns null past the end, so a missing tag gives null rather than an
    // exception.
    return (Element) Object2Dom.getChildrenByTagName(e, tag).item(0);
  }

  /**
   * Writes the text into a new file in the temporary folder and returns its file URL.
   */
  private URL write(String name, String text) throws Exception {
    File f = tmp.newFile(name);
    Files.writeString(f.toPath(), text);
    return f.toURI().toURL();
  }

  @Test
  public void testMarshal() throws Exception {
    Element root = o2d.toDocument(graph(new Bean()), "root").getDocumentElement();
    assertEquals("7", root.getAttribute("num"));
    assertEquals("n", root.getAttribute("name"));
    assertEquals(Bean.class.getName(), root.getAttribute("class"));
    // Simple properties go only into attributes; no child element named num exists.
    assertNull(child(root, "num"));
    Element shared = child(root, "child");
    assertEquals("3", shared.getAttribute("num"));
    // No class attribute when the value is exactly the declared Bean type; DOM getAttribute gives
    // "" for a missing attribute.
    assertEquals("", shared.getAttribute("class"));
    // The first occurrence of the shared Bean is written in full with id "0"; the second refers to
    // it by idref and repeats no properties.
    assertEquals("0", shared.getAttribute("id"));
    assertEquals("0", child(root, "other").getAttribute("idref"));
    assertFalse(child(root, "other").hasAttribute("num"));
    assertEquals(Bean.class.getName(), child(root, "any").getAttribute("class"));

    File f = new File(tmp.getRoot(), "out.xml");
    // The URL overload writes the document to that file.
    o2d.toDocument(graph(new Bean()), "root", f.toURI().toURL());
    String text = Files.readString(f.toPath());
    assertTrue(text, text.contains("<root") && text.contains("idref=\"0\""));
  }

  @Test
  public void testUnmarshal() throws Exception {
    File f = new File(tmp.getRoot(), "graph.xml");
    URL url = f.toURI().toURL();
    XMLDocument doc = o2d.toDocument(graph(new Bean()), "root", url);
    // All five input forms (URL, stream, reader, document, element) must rebuild the same graph.
    checkGraph(o2d.toObject(url));
    checkGraph(o2d.toObject(new FileInputStream(f), null, loader));
    checkGraph(o2d.toObject(new FileReader(f), null, loader));
    checkGraph(o2d.toObject(doc, null, loader));
    checkGraph(o2d.toObject(doc.getDocumentElement(), null, false, loader, true));
  }

  @Test
  public void testConverters() throws Exception {
    PointConverter points = new PointConverter();
    Object2Dom.registerConverter(points);
    HashStructure hash = HashStructure.newInstance();
    HashStructure inner = HashStructure.newInstance();
    inner.putObject("k", 1L);
    hash.putObject("inner", inner);
    hash.putObject("s", "v");
    Map<Object, Object> map = new HashMap<>(Map.of("a", 1, 2, new File("f")));
    HashMapProxy proxy = new HashMapProxy();
    proxy.put("p", true);
    Self self = new Self();
    self.text = "me";
    // Covers many value types: URL, File, a blank string, boxed numbers and char, two equal but
    // separate lists, a map with mixed keys, a set, HashStructure, Color with alpha, the Point
    // record, HashMapProxy, a null entry and Self.
    List<Object> items = new ArrayList<>(Arrays.asList(new URL("file:/a/b.txt"),
      new File("dir", "x"), " ", 5, 2.5, 'c', new ArrayList<>(List.of("x")),
      new ArrayList<>(List.of("x")), map, new HashSet<>(Set.of("e", 9)), hash,
      new Color(1, 2, 3, 4), new Point(4, 5), proxy, null, self));
    Bean b = new Bean();
    b.setAny(items);
    // The empty string in the array must round-trip as "" in this default mode.
    b.setTags(new String[] { "t", "" });
    File f = new File(tmp.getRoot(), "conv.xml");
    o2d.toDocument(b, "root", f.toURI().toURL());
    // A URL class loader with no URLs that delegates to the test's loader, so classes still
    // resolve but the instance can be identified later.
    ClassLoader custom = new URLClassLoader(new URL[0], loader);
    Bean back = (Bean) o2d.toObject(f.toURI().toURL(), null, custom);

    assertArrayEquals(b.getTags(), back.getTags());
    List<?> got = (List<?>) back.getAny();
    // Self has no equals override, so it is taken off the end and compared by its text alone.
    assertEquals("me", ((Self) got.remove(items.size() - 1)).text);
    // remove(Object) matches by equals, which for Self is identity, so the original instance is
    // the one removed.
    items.remove(self);
    assertEquals(items, got);
    // The two equal lists stay distinct objects; only identical references are shared through
    // id/idref.
    assertNotSame(got.get(6), got.get(7));
    // The HashMapProxy entry comes back as a plain HashMap.
    assertEquals(HashMap.class, got.get(13).getClass());
    assertSame(custom, points.loader);
  }

  @Test
  public void testSaveOpenLoad() throws Exception {
    File dtd = tmp.newFile("doc.dtd");
    // DocBean gets a DOCTYPE with this public id and a system id pointing at an empty DTD file.
    Object2Dom.registerDoctype(DocBean.class, "doc", "-//T//DTD Doc//EN", dtd.toURI().toString());
    Object2Dom.registerNamespaceElem(NsBean.class, "urn:t", "nsdoc");
    URL docUrl = new File(tmp.getRoot(), "doc.xml").toURI().toURL();
    URL nsUrl = new File(tmp.getRoot(), "ns.xml").toURI().toURL();
    assertTrue(o2d.save(docUrl, graph(new DocBean())));
    assertTrue(o2d.save(nsUrl, graph(new NsBean())));
    try {
      // save throws Object2DomException for a plain Bean, which has neither a doctype nor a
      // namespace registration.
      o2d.save(new File(tmp.getRoot(), "no.xml").toURI().toURL(), new Bean());
      fail();
    } catch (Object2DomException e) {
    }
    String text = new String(docUrl.openStream().readAllBytes());
    assertTrue(text, text.contains("<!DOCTYPE doc PUBLIC \"-//T//DTD Doc//EN\""));
    text = new String(nsUrl.openStream().readAllBytes());
    assertTrue(text, text.contains("<nsdoc") && text.contains("=\"urn:t\""));

    DocBean opened = new DocBean();
    // open fills the given DocBean in place and returns true.
    assertTrue(o2d.open(docUrl, opened));
    checkGraph(opened);
    // open returns false when the target is a plain Bean, and also for a file whose root matches
    // but which has no DOCTYPE.
    assertFalse(o2d.open(docUrl, new Bean()));
    assertFalse(o2d.open(write("plain.xml", "<doc num='1'/>"), new DocBean()));
    // load picks NsBean from the root's namespace and creates it.
    Object loaded = o2d.load(nsUrl);
    assertEquals(NsBean.class, loaded.getClass());
    checkGraph(loaded);
  }

  @Test
  public void testSchemaCompiledBeans() throws Exception {
    Object2Dom s = Object2Dom.newInstanceForSchemaCompiledBeans();
    Bean b = graph(new Bean());
    b.setTags(new String[] { "a", "b" });
    b.setAny(new Object());
    // The root type is passed in, and the asserts below show no class, id or idref attributes are
    // written in this mode.
    Element root = s.toDocument(b, "root", Bean.class).getDocumentElement();
    // An array becomes one repeated tags element per entry rather than one container.
    assertEquals(2, Object2Dom.getChildrenByTagName(root, "tags").getLength());
    assertEquals("b", ((Element) Object2Dom.getChildrenByTagName(root, "tags").item(1)).getTextContent());
    // The plain Object in any is left out entirely.
    assertFalse(root.hasAttribute("class") || child(root, "any") != null);
    assertFalse(child(root, "child").hasAttribute("id") || child(root, "other").hasAttribute("idref"));
    // Without idref the shared Bean is written out in full again under other.
    assertEquals("3", child(root, "other").getAttribute("num"));

    Bean back = (Bean) s.toObject(new StringReader(
      "<root num='2'><tags>a</tags><tags/><child name='c'/><other/></root>"), Bean.class, loader);
    assertEquals(2, back.getNum());
    assertArrayEquals(new String[] { "a", null }, back.getTags());
    assertEquals("c", back.getChild().getName());
    assertNull(back.getOther());

    HashStructure hash = HashStructure.newInstance();
    hash.putObject("h", "");
    // Empty strings are placed directly in a list, in a map value and in a HashStructure to check
    // each container.
    b.setAny(new ArrayList<>(Arrays.asList("", new HashMap<>(Map.of("k", "")), hash)));
    b.setTags(new String[] { "a", "", "c" });
    root = s.toDocument(b, "root", Bean.class).getDocumentElement();
    Element[] items = new Element[3];
    for (int i = 0; i < 3; i++) {
      items[i] = (Element) Object2Dom.getChildrenByTagName(child(root, "any"), "Item").item(i);
    }
    // In this mode an empty string reads back as null in each container, and in the array on the
    // next assert.
    assertNull(s.toObject(items[0], String.class, loader));
    assertNull(s.toObject(child(child(items[1], "Entry"), "Value"), String.class, loader));
    assertNull(s.toObject(child(child(items[2], "Entry"), "Value"), String.class, loader));
    assertArrayEquals(new String[] { "a", null, "c" },
      ((Bean) s.toObject(root, Bean.class, loader)).getTags());
    // An empty list still produces a document with the requested root name.
    assertEquals("root", s.toDocument(new ArrayList<>(), "root", ArrayList.class)
      .getDocumentElement().getTagName());
  }

  @Test
  public void testMarshalAttributes() {
    Bean b = graph(new Bean());
    Element e = new XMLDocument().createElement("e");
    // Only simple properties are written as attributes; child beans are not written as elements.
    o2d.marshalAttributes(e, b);
    assertEquals("7", e.getAttribute("num"));
    assertEquals("n", e.getAttribute("name"));
    assertFalse(e.hasChildNodes());
    e.setAttribute("num", "9");
    e.removeAttribute("name");
    // A missing name attribute sets name to null, while child, not an attribute property, is left
    // as it was.
    o2d.unmarshalAttributes(e, b);
    assertEquals(9, b.getNum());
    assertNull(b.getName());
    assertNotNull(b.getChild());
  }

  /** Records what it is told, one line per call. */
  static class Log implements Object2DomLogger {
    final List<String> lines = new ArrayList<>();
    public void logXMLDocument(XMLDocument d) { lines.add("doc"); }
    public void logOtherException(Throwable t) { lines.add("other " + t); }
    public void logMessage(String m) { lines.add("msg " + m); }
    public void logXMLParseException(XMLParseException e) { lines.add("parse " + e.getMessage()); }
    public void logSAXParseException(SAXParseException e) { lines.add("parse " + e.getMessage()); }
    public void logUnmarshalException(int line, int col, Throwable t) {
      // Records only whether the column is positive, so the expected line does not depend on an
      // exact column.
      lines.add("set " + line + ":" + (col > 0) + " " + t.getMessage());
    }
  }

  @Test
  public void testErrors() throws Exception {
    Log log = new Log();
    try {
      // Level 4 is refused with IllegalArgumentException.
      o2d.setLogger(4, log);
      fail();
    } catch (IllegalArgumentException e) {
    }
    o2d.setLogger(Object2Dom.REPORT_DATA_CONSTRAINT_ERRORS, log);
    // An unclosed <a> makes the document malformed; the exception message names the file and the
    // parse error is the first entry logged.
    URL bad = write("bad.xml", "<root><a></root>");
    try {
      o2d.toObject(bad);
      fail();
    } catch (Object2DomException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("bad.xml"));
    }
    assertTrue(log.lines.toString(), log.lines.get(0).startsWith("parse "));

    log.lines.clear();
    String cls = Bean.class.getName();
    Bean b = (Bean) o2d.toObject(write("set.xml", "<root class='" + cls + "' num='1'>\n"
      + "<any class='java.lang.String'>bad</any><child class='no.Such'/></root>"));
    // Reading goes on past the errors: num is set, any stays null after its refused setter call.
    assertEquals(1, b.getNum());
    assertNull(b.getAny());
    assertEquals(List.of("set 2:true refused", "msg " + MarshalArb.format(0, "no.Such") + "\n",
                         "msg " + MarshalArb.getString(1) + "\n", "doc"), log.lines);
    log.lines.clear();
    // Ignoring no.Such and reporting only well-formedness errors leaves just the document entry in
    // the log.
    o2d.setTemporaryIgnoreClassNames(List.of("no.Such"));
    o2d.setLogger(Object2Dom.REPORT_WELL_FORMED_ERRORS, log);
    o2d.toObject(write("set2.xml", "<root class='" + cls + "'><any class='java.lang.String'>bad</any>"
      + "<child class='no.Such'/></root>"));
    assertEquals(List.of("doc"), log.lines);

    // The DTD allows only an empty root with a class attribute, so the num attribute in
    // invalid.xml breaks it.
    o2d.setDTD(new DTD("<!ELEMENT root EMPTY><!ATTLIST root class CDATA #IMPLIED>"));
    URL invalid = write("invalid.xml", "<root class='" + cls + "' num='5'/>");
    // At the well-formed level the DTD is not enforced and num is still read as 5.
    assertEquals(5, ((Bean) o2d.toObject(invalid)).getNum());
    o2d.setLogger(Object2Dom.REPORT_VALIDATION_ERRORS, log);
    assertNotNull(o2d.toObject(write("valid.xml", "<root class='" + cls + "'/>")));
    log.lines.clear();
    // At the validation level the same file now fails, with the file name in the message and a
    // parse entry logged first.
    try {
      o2d.toObject(invalid);
      fail();
    } catch (Object2DomException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("invalid.xml"));
    }
    assertTrue(log.lines.toString(), log.lines.get(0).startsWith("parse "));
  }
}
