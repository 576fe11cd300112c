/*
 * Tests XMLUtil against real files in a fresh temporary folder per test, as well as against
 * streams, readers and writers. The tests cover reading the root start tag, writing documents
 * plain or indented, XSL transforms that overwrite the source file, element text lookup and
 * namespace URIs. The helpers write UTF-8 text to a new file and return its URL, read a URL back
 * as UTF-8, and parse a string into an XMLDocument.
 */
package oracle.ide.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.ide.Version;
import oracle.ide.util.Encodings;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class XMLUtilTest {
  /**
   * Expected indented output uses the platform line separator, so the comparisons hold on any
   * system.
   */
  private static final String N = System.lineSeparator();

  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();

  /**
   * newFile fails if the name already exists in the folder, so each test uses distinct file names.
   */
  private URL file(String name, String text) throws Exception {
    File file = tmp.newFile(name);
    Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    return file.toURI().toURL();
  }

  private static String read(URL url) throws Exception {
    return new String(Files.readAllBytes(new File(url.toURI()).toPath()), StandardCharsets.UTF_8);
  }

  private static XMLDocument parse(String text) throws Exception {
    DOMParser parser = new DOMParser();
    parser.parse(new StringReader(text));
    return parser.getDocument();
  }

  @Test
  public void rootElementIsReadFromUrlStreamAndReaderDespiteMissingDtdAndBrokenRest() throws Exception {
    // The DTD file does not exist and the text breaks off after the root start tag, yet all three
    // input forms must still yield the root's namespace, names and attribute.
    String text = "<!DOCTYPE p:r SYSTEM 'missing.dtd'>\n<p:r xmlns:p='urn:r' a='1'><broken";
    StartElementPacket[] packets = { XMLUtil.getXMLRootElement(file("r.xml", text)),
      XMLUtil.getXMLRootElement(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))),
      XMLUtil.getXMLRootElement(new StringReader(text)) };
    for (StartElementPacket packet : packets) {
      assertEquals("urn:r", packet.getNamespaceURI());
      assertEquals("r", packet.getLocalName());
      assertEquals("p:r", packet.getQName());
      assertEquals("1", packet.getAttributes().getValue("a"));
    }
  }

  @Test
  public void rootElementOfNonXmlIsNullAndOfMissingFileThrows() throws Exception {
    // Text with no markup gives null rather than an exception, while a URL to an absent file
    // throws FileNotFoundException.
    assertNull(XMLUtil.getXMLRootElement(new StringReader("plain text")));
    try {
      XMLUtil.getXMLRootElement(new File(tmp.getRoot(), "missing.xml").toURI().toURL());
      fail();
    }
    catch (FileNotFoundException expected) {
    }
  }

  @Test
  public void writeXmlPrintsPlainOrIndentedWithSpacesOrTabs() throws Exception {
    String xml = "<a><b><c>x</c></b><d/></a>";
    URL url = file("w.xml", "");
    XMLUtil.writeXML(parse(xml), url);
    String plain = read(url);
    // Stripping the UTF-8 declaration and the whitespace after it must leave the input unchanged,
    // so writing without an indent adds no line breaks.
    assertEquals(xml, plain.replaceFirst("^<\\?xml version=\"1.0\" encoding=\"UTF-8\"\\?>\\s*", ""));
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    XMLUtil.writeXML(parse(xml), out);
    // The stream, writer and toString forms must all match the file output exactly.
    assertEquals(plain, out.toString("UTF-8"));
    StringWriter writer = new StringWriter();
    XMLUtil.writeXML(parse(xml), new PrintWriter(writer));
    assertEquals(plain, writer.toString());
    assertEquals(plain, XMLUtil.toString(parse(xml)));

    StringWriter spaces = new StringWriter();
    StringWriter tabs = new StringWriter();
    XMLUtil.writeXML(parse(xml), new PrintWriter(spaces), 3);
    // With indent 3 and tab width 4, depth 1 needs 3 columns and stays spaces, while depth 2 needs
    // 6 columns and becomes one tab (4 columns) plus 2 spaces.
    XMLUtil.writeXML(parse(xml), new PrintWriter(tabs), 3, true, 4);
    String declaration = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + N;
    assertEquals(declaration + "<a>" + N + "   <b>" + N + "      <c>x</c>" + N + "   </b>" + N +
      "   <d/>" + N + "</a>" + N, spaces.toString());
    assertEquals(declaration + "<a>" + N + "   <b>" + N + "\t  <c>x</c>" + N + "   </b>" + N +
      "   <d/>" + N + "</a>" + N, tabs.toString());

    // Newlines, carriage returns and tabs written as character references must survive indenting,
    // and an element holding text is not split across lines.
    String breaks = "<a t=\"x&#10;y&#13;z&#9;\">p&#13;q</a>";
    StringWriter indented = new StringWriter();
    XMLUtil.writeXML(parse(breaks), new PrintWriter(indented), 2);
    assertEquals(declaration + breaks + N, indented.toString());
  }

  @Test
  public void indentZeroBreaksLinesAndDeclaresNamespacesOfCreatedNodes() throws Exception {
    XMLDocument document = new XMLDocument();
    Element root = document.createElementNS("urn:a", "a");
    document.appendChild(root);
    Element child = document.createElementNS("urn:a", "b");
    child.setAttributeNS("urn:c", "c:x", "1");
    root.appendChild(child);
    StringWriter writer = new StringWriter();
    // An indent of 0 still puts each element on its own line with no leading spaces. Namespaces
    // set only through createElementNS and setAttributeNS are declared on the elements that use
    // them.
    XMLUtil.writeXML(document, new PrintWriter(writer), 0);
    assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + N + "<a xmlns=\"urn:a\">" + N +
      "<b c:x=\"1\" xmlns:c=\"urn:c\"/>" + N + "</a>" + N, writer.toString());
  }

  @Test
  public void transformRewritesFileInDefaultEncoding() throws Exception {
    URL xml = file("t.xml", "<a><b>one</b><b>two</b></a>");
    URL xsl = file("t.xsl", "<xsl:stylesheet version='1.0' xmlns:xsl='http://www.w3.org/1999/XSL/Transform'>" +
      "<xsl:output encoding='ISO-8859-1'/>" +
      "<xsl:template match='/a'><n><xsl:value-of select='count(b)'/></n></xsl:template></xsl:stylesheet>");
    // The result replaces the XML file's content, and its declaration names the default IANA
    // encoding rather than the stylesheet's ISO-8859-1.
    XMLUtil.transformXML(xml, xsl);
    assertEquals("<?xml version=\"1.0\" encoding=\"" + Encodings.getDefaultIanaEncoding() + "\"?><n>2</n>",
      read(xml));

    // The internal entity expands into two b elements that the text-method transform reads, so the
    // rewritten file holds plain text with no declaration.
    URL text = file("s.xml", "<!DOCTYPE a [<!ENTITY e '<b>one</b> <b>two</b>'>]><a>&e;</a>");
    XMLUtil.transformXML(text, file("s.xsl", "<xsl:stylesheet version='1.0' " +
      "xmlns:xsl='http://www.w3.org/1999/XSL/Transform'><xsl:output method='text'/>" +
      "<xsl:template match='/a'><xsl:value-of select='b[1]'/><xsl:text> </xsl:text>" +
      "<xsl:value-of select='b[2]'/></xsl:template></xsl:stylesheet>"));
    assertEquals("one two", read(text));
  }

  @Test
  public void elementValueIsFirstTextOfElementOrNull() throws Exception {
    URL url = file("v.xml", "<a xmlns='urn:a'><name>abc</name><name>def</name></a>");
    // Only the first matching element's text is returned, even though the root has a default
    // namespace and the name is given unqualified.
    assertEquals("abc", XMLUtil.getElementValue(url, "name"));
    assertEquals("abc", XMLUtil.getElementValue(new File(url.toURI()), "name"));
    assertNull(XMLUtil.getElementValue(url, "other"));
    // The DTD sits in the same folder, so the relative system ID in d.xml resolves against it.
    file("d.dtd", "<!ELEMENT a ANY>");
    assertEquals("abc", XMLUtil.getElementValue(file("d.xml",
      "<!DOCTYPE a SYSTEM \"d.dtd\"><a><name>abc</name></a>"), "name"));
  }

  @Test
  public void namespaceUriIsBaseFollowedById() {
    // The namespace URI is the base URI with the ID appended directly.
    assertEquals(Version.BASE_NAMESPACE_URI + "project", XMLUtil.toNamespaceURI("project"));
  }
}
