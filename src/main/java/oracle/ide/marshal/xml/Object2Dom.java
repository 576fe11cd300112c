package oracle.ide.marshal.xml;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.ide.net.URLFileSystem;
import oracle.ide.performance.PerformanceLogger;
import oracle.ide.util.Assert;
import oracle.ide.util.ModelUtil;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.marshal.ToStringManager;
import oracle.javatools.marshal.xml.PropertyInfo;
import oracle.javatools.marshal.xml.PropertyIterator;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

/**
 * Marshals from a Java object to a {@link Document}, and
 * unmarshals from the Document XML object model to a Java object.
 *
 * <p>Serialization of cross-referenced objects is supported through
 * {@code id} and {@code idref} attributes.
 * </p>
 *
 * <p>The {@link #setLogger} method enables logging of XML parse errors,
 * validation errors and data constraint errors, depending on the
 * report level.
 * </p>
 *
 * <p>XML elements can be doctyped (or namespaced) based on their 
 * respective Java object's class.  Calling the {@link #registerDoctype} 
 * method registers the specified Java object class with an element
 * representing an instance of the Java object.  Similarly, calling the {@link #registerNamespaceElem} 
 * method registers a Java object class with an element and a namespace.
 * </p>
 *
 * <p>To extend this class for a custom class type, implement the
 * {@link ToDomConverter} interface and call the {@link #registerConverter}
 * method.  When a property value cannot be set while unmarshalling, the
 * exception is caught and, if enabled, forwarded to a
 * {@link Object2DomLogger} instance.
 * </p>
 *
 * @see ToDomConverter
 */
public final class Object2Dom extends XMLObjectStore
{
  // [[ XML Parser Report Levels
  /**
   * Don't log XML parse events.
   */
  public static final int REPORT_NO_ERRORS = 0;

  /**
   * Log just well-formed errors. No DTD specified. Valid specification is
   * assumed. Only structure errors are reported.
   */
  public static final int REPORT_WELL_FORMED_ERRORS = 1;

  /**
   * All warnings and errors in the processing of the XML document are
   * logged using the logger.
   */
  public static final int REPORT_VALIDATION_ERRORS = 2;

  /**
   * Invalid Java data property types or Java object data constraint
   * violations.
   */
  public static final int REPORT_DATA_CONSTRAINT_ERRORS = 3;
  // ]] XML Parser Report Levels

  private static final Class _toDomConverterClass = ToDomConverter.class;
  private static final Class _hashMapProxyClass = HashMapProxy.class;
  public static final String ID_ATTR = "id";
  public static final String IDREF_ATTR = "idref";
  public static final String XMLNS_ATTR = "xmlns";
  public static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";
  public static final HashSet<String> obsoleteClassNames = new HashSet<String>();

  private static final ArrayList _exemptFromIdref = new ArrayList(7);
  private static final List<ToDomConverter> _converters =
    new CopyOnWriteArrayList<ToDomConverter>();
  private static final HashMap _doctypes = new HashMap();
  private static final HashMap _xmlns = new HashMap();

  static
  {     
    // Register the built-in converters and idref-exempt types
    registerConverter(new URL2Dom());
    registerConverter(new File2Dom());
    registerConverter(new Object2String2Dom());
    registerConverter(new Array2Dom());
    registerConverter(new List2Dom());
    registerConverter(new Map2Dom());
    registerConverter(new Set2Dom());
    registerConverter(new HashStructure2Dom());
    registerConverter(new Color2Dom());

    exemptTypeFromIdref(String.class);
    exemptTypeFromIdref(Class.class);
    exemptTypeFromIdref(URL.class);
    exemptTypeFromIdref(Boolean.class);
  }
  
  /* These fields never change after construction. */
  private final boolean _useIdNumbers;
  private final boolean _namedArrayElems;
  private final boolean _nullIfEmpty;
  private final boolean _includeNulls;
  private final boolean _includeClassAttrs;

  private Map _objectToElement;  // Map(Object object, Element element)
  private Map _elementToId;      // Map(Element element, Integer id)
  private Map _idToObject;       // Map(Integer id, Object object)
  private URL _documentURL;
  private XMLDocument _xmlDocument;
  private String _encoding;
  private String _publicID;
  private String _systemID;
  private String _namespaceURI;
  public static final String ITEM_TAG = "Item";
  
  private DTD _dtd = new DTD();  
  /**
   * True once a DTD has been set through {@link #setDTD}; enables DTD
   * validation at the validation report levels.
   */
  private boolean _dtdOverridden = false;
  
  private int _reportLevel;
  
  private Object2DomLogger _logger;
  private HashSet<String> _temporaryIgnoreClassNames = new HashSet<String>();

  /**
   * @param useIdNumbers     write id and idref attributes
   * @param namedArrayElems  treat arrays like other object beans
   * @param nullIfEmpty      return null from {@code toObject} when 
   *                         value {@code Element} has no attributes
   *                         or children, and omit elements with no
   *                         children and no attributes from {@code 
   *                         toElement}
   * @param includeNulls     include null properties within an 
   *                         {@code Element} object
   * @param includeClassAttrs include attributes defining the 
   *                         {@code Object}'s class and package
   */
  private Object2Dom(boolean useIdNumbers, 
      boolean namedArrayElems,
      boolean nullIfEmpty,
      boolean includeNulls, 
      boolean includeClassAttrs)
  {
    _useIdNumbers = useIdNumbers;
    _namedArrayElems = namedArrayElems;
    _nullIfEmpty = nullIfEmpty;
    _includeNulls = includeNulls;
    _includeClassAttrs = includeClassAttrs;
  }

  /**
   * Create and return a new {@code Object2Dom} instance.
   *
   * @return a new {@code Object2Dom} instance.
   */
  public static Object2Dom newInstance()
  {
    return new Object2Dom(true, false, false, true, true);
  }

  /**
   * Create and return a new {@code Object2Dom} instance suitable for 
   * use with schema-compiled beans.
   *
   * @return a new {@code Object2Dom} instance usable with schema-compiled
   * beans.
   */
  public static Object2Dom newInstanceForSchemaCompiledBeans()
  {
    return new Object2Dom(false, true, true, false, false);
  }

  /**
   * Creates a new Document for the given Object. The Document is also
   * saved to a specific URL.
   *
   * @param object The anonymous (i.e., no root tag name) or named object 
   *               to marshal.
   * @param rootTag  The root tag of the Document.
   * @param outURL  The output URL for the Document XML.
   */
  public XMLDocument toDocument(Object object, 
                                String rootTag, 
                                URL outURL) throws IOException
  {
    return toDocument(object, rootTag, null, outURL);
  }

  /**
   * Creates a new Document for the given Object. The Document is also
   * saved to a specific URL.
   *
   * @param object The anonymous (i.e., no root tag name) or named object 
   *               to marshal.
   * @param rootTag  The root tag of the Document.
   * @param defaultClass The default class pertaining to the root tag.
   * @param outURL  output URL for the Document XML.
   */
  public XMLDocument toDocument(Object object, 
                                String rootTag, 
                                Class defaultClass, 
                                URL outURL) throws IOException
  {
    setDocumentURL(outURL);
    XMLDocument xmlDocument = toDocument(object, rootTag, defaultClass);
    XMLUtil.writeXML(xmlDocument, outURL);
    return xmlDocument;
  }

  /**
   * Creates and returns a new Document for the given {@code Object}. 
   *
   * @param object The anonymous (i.e., no root tag name) or named object 
   *               to marshal.
   * @param rootTag  The root tag of the Document.
   */
  public XMLDocument toDocument(Object object, String rootTag)
  {
    return toDocument(object, rootTag, (Class)null);
  }
  
  /**
   * Creates and returns a new Document for the given {@code Object}. 
   *
   * @param object 
   *   The anonymous (i.e., no root tag name) or named object to 
   *   marshal.
   * @param rootTag  
   *   The root tag of the Document.
   * @param defaultClass 
   *   The default class pertaining to the root tag.
   */
  public XMLDocument toDocument(Object object, 
                                String rootTag, 
                                Class defaultClass)
  {
    if (rootTag == null)
      throw new NullPointerException("Root tag is null.");
    
    _objectToElement = new TreeMap(new ObjectComparator());
    _elementToId = new HashMap();

    _xmlDocument = new XMLDocument();
    _xmlDocument.setVersion("1.0");
    _xmlDocument.setEncoding(getEncoding());
    
    if (ModelUtil.hasLength(_systemID))
    {
      _xmlDocument.setDoctype(rootTag, _systemID, _publicID);
    }
    Element rootElement = toElement(object, rootTag, defaultClass, 
                                    _namespaceURI, false);
    _xmlDocument.appendChild(rootElement);
    
    return _xmlDocument;
  }

  /**
   * Retrieves the anonymous object for the given input stream.
   * Note: If a specific class loader is required, you must call the 
   * {@link #toObject(InputStream, Class, ClassLoader)} method.
   *
   * @param inputStream The input stream containing XML data.
   * @param defaultClass The default value if the object's class is absent.
   */
  @Deprecated
  public Object toObject(InputStream inputStream, Class defaultClass)
    throws IOException
  {
    return toObject(getDocument(inputStream, null), defaultClass);
  }

  /**
   * Retrieves the anonymous object for the given input stream.
   *
   * @param inputStream The input stream containing XML data.
   * @param defaultClass The default value if the object's class is absent.
   * @param cl The ClassLoader for establishing the Class of the object.
   */
  public Object toObject(InputStream inputStream, Class defaultClass, ClassLoader cl)
    throws IOException
  {
    return toObject(getDocument(inputStream, null), defaultClass, cl);
  }

  /**
   * Retrieves the anonymous object for the given input stream.
   *
   * @param reader The character stream containing XML data.
   * @param defaultClass The default value if the object's class is absent.
   */
  @Deprecated
  public Object toObject(Reader reader, Class defaultClass)
    throws IOException
  {
    return toObject(getDocument(null, reader), defaultClass);
  }

  /**
   * Retrieves the anonymous object for the given input stream.
   *
   * @param reader The character stream containing XML data.
   * @param defaultClass The default value if the object's class is absent.
   * @param cl The ClassLoader for establishing the Class of the object.
   */
  public Object toObject(Reader reader, Class defaultClass, ClassLoader cl)
    throws IOException
  {
    return toObject(getDocument(null, reader), defaultClass, cl);
  }

  /**
   * Retrieves the anonymous object for the given class/source URL.
   *
   * @param url The URL from which to read XML data.
   * @param cl The ClassLoader for establishing the Class of the object.
   * @return The object based on the XML data read from the passed URL.
   */
  public Object toObject(URL url, ClassLoader cl) throws IOException
  {
    return toObject(url, null, cl);
  }

  /**
   * Retrieves the anonymous object for the given XML document.
   *
   * @param url The URL from which to read XML data.
   * @return The object based on the XML data read from the passed URL.
   */
  public Object toObject(URL url) throws IOException
  {
    return toObject(url, null, this.getClass().getClassLoader());
  }

  /**
   * Retrieves and restores the object for the given XML document.
   *
   * @param url The URL from which to read XML data.
   * @param defaultClass The default Class to assign to the object if
   *        its class is missing from the XML data.
   * @param loader The ClassLoader for establishing the Class of the object.
   * @return The object so restored.
   */
  public Object toObject(URL url, Class defaultClass, ClassLoader loader)
    throws IOException
  {
    setDocumentURL(url);
    return toObject(getDocument(url), defaultClass, loader);
  }

  /**
   * Retrieves and restores the object for the given XML document.
   *
   * @param url The URL from which to read XML data.
   * @param defaultClass The default Class to assign to the object if
   *        its class is missing from the XML data.
   * @return The object so restored.
   */
  public Object toObject(URL url, Class defaultClass) throws IOException
  {
    return toObject(url, defaultClass, this.getClass().getClassLoader());
  }

  /**
   * Retrieves the object for the given XML document.
   *
   * @param document The XML document instance.
   * @return The object based on the specified {@code XMLDocument}.
   */
  public Object toObject(XMLDocument document)
  {
    return toObject(document, (Class)null);
  }

  /**
   * Retrieves the object for the given XML document.
   *
   * @param document The XML document instance.
   * @param defaultClass
   *        The default {@link Class} assigned to the {@code Object} if
   *        that property is missing from the XML data.
   * @param loader
   *        The {@link ClassLoader} to use for resolving {@link Class}es
   *        named in the document.
   * @return The object based on the specified {@code XMLDocument}.
   */
  public Object toObject(XMLDocument document, Class defaultClass, ClassLoader loader)
  {
    Object object = toObject(initAndGetRootElement(document), defaultClass, false, loader);
    if (_logger != null)
    {
      _logger.logXMLDocument(document);
    }
    return object;
  }

  @Deprecated
  public Object toObject(XMLDocument document, Class defaultClass)
  {
    return toObject(document,
                    defaultClass,
                    defaultClass != null ? defaultClass.getClassLoader()
                                         : Thread.currentThread().getContextClassLoader());
  }
  
  /**
   * Returns the Java character encoding of the data. The default is "UTF-8".
   *
   * @return the encoding scheme.
   */  
  public String getEncoding()
  {
    return _encoding != null ? _encoding : "UTF-8";
  }

  /**
   * Sets the Java character encoding. For example, the string may contain
   * {@code UTF-8}.
   *
   * @param encoding The encoding scheme.
   */  
  public void setEncoding(String encoding)
  {
    _encoding = encoding;
  }
  
  /**
   * Sets the DOCTYPE declaration of the Document.
   *
   * @param publicID The public id (optional), or null if none.
   * @param systemID The system id (required), or null if none.
   */  
  public void setDoctypeID(String publicID, String systemID)
  {
    _publicID = publicID;
    if (publicID != null)
        _systemID = systemID != null ? systemID : "";
    else
        _systemID = systemID;
  }

  /**
   * Sets the DTD of the Document instance. The {@link DTD} document
   * is used when creating the {@link DOMParser}, for any possible
   * validation of the XML document when parsing.
   *
   * @param dtd The DTD for the Document.
   *
   * @see #setDoctypeID(String,String)
   */  
  public void setDTD(DTD dtd)
  {
    _dtd = dtd;
    _dtdOverridden = true;
  }

  /**
   * Sets the namespace URI for the Document.
   *  
   * @param namespaceURI namespace URI
   */
  public void setNamespaceURI(String namespaceURI)
  {
    _namespaceURI = namespaceURI;
  }

  /**
   * Sets the XML document parser logger (observer) and the tolerance 
   * (sensitivity) level.
   *
   * @param reportLevel 
   *   The tolerance level for logging XMLDocument errors.
   * @param logger 
   *   The object implementing the {@link Object2DomLogger} interface.
   *   If null, messages are written to standard error.
   *
   * @see Object2DomLogger
   */
  public void setLogger(int reportLevel, Object2DomLogger logger)
  {
    if (reportLevel < REPORT_NO_ERRORS || 
      reportLevel > REPORT_DATA_CONSTRAINT_ERRORS)
    {
      throw new IllegalArgumentException("Invalid report level");
    }
    _reportLevel = reportLevel;
    _logger = logger;
  }

  /**
   * Ignore missing classes whose {@code ClassNotFoundException} messages
   * are listed in the specified collection. 
   * @param tempIgnoreClasses {@code Collection} of {@code String} objects.
   */
  public void setTemporaryIgnoreClassNames(Collection<String> tempIgnoreClasses)
  {
    _temporaryIgnoreClassNames.addAll(tempIgnoreClasses);
  }

  /**
   * Register a {@link ToDomConverter}.
   *
   * @param converter 
   *   The {@link ToDomConverter} to register.
   */
  public static void registerConverter(ToDomConverter converter)
  {
    if (!_converters.contains(converter))
      _converters.add(converter);
  }

  /**
   * Registers the root element name for the given class. 
   *
   * @param objectClass 
   *   The object class.
   * @param rootName
   *   The name of the root element.
   * @param publicID
   *   The public doctype id of the Document.
   * @param systemID
   *   The system doctype id of the Document.
   */
  public static void registerDoctype(Class objectClass, 
                                     String rootName, 
                                     String publicID, 
                                     String systemID)
  {
    Doctype doctype = new Doctype(rootName, publicID, systemID);
    _doctypes.put(objectClass, doctype);
  }

  /**
   * Register a namespace element and local name pair for the given class. 
   *
   * @param objectClass 
   *   The object class.
   * @param namespaceURI
   *   The namespace URI of the element.
   * @param localElemName 
   *   The local element name.
   */  
  public static void registerNamespaceElem(
    Class objectClass, 
    String namespaceURI, 
    String localElemName)
  {
    if (ModelUtil.hasLength(namespaceURI))
    {
      _xmlns.put(objectClass, new NSElem(namespaceURI, localElemName));
    }
  }

  /**
   * Exempts a type from the use of idref attributes.
   *
   * @param type 
   *   The type to exempt.
   */
  public static void exemptTypeFromIdref(Class type)
  {
    _exemptFromIdref.add(type);
  }

  /**
   * Determines if the array elements are written as named elements.
   *
   * @return true if the array requires named elements.
   */
  public boolean isNamedArrayElems()
  {
    return _namedArrayElems;
  }

  /**
   * Returns a value indicating whether this object will not represent
   * an empty object as an {@link Element} with no children, instead,
   * this type of object will be emitted as a null {@link Element}.
   *
   * @return
   *   {@code true} if the state of the object is such that no 
   *   content will be generated representing the object, 
   *   {@code false} otherwise.
   */
  public boolean isNullIfEmpty()
  {
    return _nullIfEmpty;
  }

  /**
   * Returns a value indicating whether the object will represent
   * all of its properties as {@link Element}s, regardless whether
   * the properties have a {@code null} value.
   *
   * @return
   *   {@code true} if the state of the object is such that to
   *   represent all the properties, regardless of {@code null}
   *   value, {@code false} otherwise.
   */
  public boolean isIncludeNulls()
  {
    return _includeNulls;
  }

  /**
   * Transforms an object to document element equivalent.
   *
   * @param object The object to transform.
   * @param tag The name of the Document element.
   * @param defaultClass The default class in the event other arguments are null.
   *
   * @return The element created from this object.
   */
  @Deprecated
  public Element toElement(Object object, 
                           String tag, 
                           Class defaultClass)
  {
    new UnsupportedOperationException(
      "The method Object2Dom.toElement(Object, String, Class) has been deprecated.  " + 
      "Calls to this method will produce incorrect results.  Please update your " + 
      "code.").printStackTrace();
    return toElement(object, tag, defaultClass, null);
  }

  /**
   * Transforms an object to Document element equivalent.
   *
   * @param object The object to transform.
   * @param tag The name of the Document element.
   * @param defaultClass The default class in the event {@code null} is 
   *        passed as a class argument.
   * @param namespaceURI the namespace URI.
   *
   * @return The Element created from this object.
   */
  public Element toElement(Object object, 
                           String tag, 
                           Class defaultClass, 
                           String namespaceURI)
  {
    return toElement(object, tag, defaultClass, namespaceURI, _nullIfEmpty);
  }
  
  /**
   * Transforms back an object or its component attributes.
   * @param element The {@link Element} object to transform.
   * @param defaultClass The default class.
   * @param loader The ClassLoader for establishing the Class of the object.
   *
   * @return The new object created.
   */
  public Object toObject(Element element, Class defaultClass, ClassLoader loader)
  {
    return toObject(element, defaultClass, true, loader);
  }
  
  /**
   * Transforms back an object or its component attributes.
   * @param element The {@link Element} object to transform.
   * @param defaultClass The default class.
   *
   * @return The new object created.
   */
  @Deprecated
  public Object toObject(Element element, Class defaultClass)
  {
    return toObject(element, defaultClass, true, this.getClass().getClassLoader());
  }
  
  /**
   * Returns the {@link Element} children with a tag name equal to {@code tagName}.
   * @param element
   * @param tagName
   * @return The {@link NodeList} of {@link Element} children.
   */
  public static NodeList getChildrenByTagName(Element element, String tagName)
  {
    if (element instanceof XMLElement)
    {
      return ((XMLElement)element).getChildrenByTagName(tagName);
    }
    throw new UnsupportedOperationException(
      "Not implemented without Oracle XML parser.");
  }

  /**
   * Marshal attributes of a Java object into specific document element.
   * @param element element to marshal an object
   * @param ob The value to marshal
   */
  public void marshalAttributes(Element element, Object ob)
  {
    if (element == null || ob == null)
      return;
    
    PropertyIterator pi = new PropertyIterator(ob);
    while (pi.hasNext())
    {
      PropertyInfo propertyInfo = pi.next();
      
      if (propertyInfo.isAttribute())
      {
        // handle attributes:
        Object propertyValue = propertyInfo.getPropertyValue(ob);
        Class propertyClass = propertyInfo.getPropertyClass();
        String attributeValue =
          ToStringManager.toString(propertyValue, propertyClass);
        if (attributeValue != null)
        {
          String propertyName = propertyInfo.getXMLName();
          element.setAttribute(propertyName, attributeValue);
        }            
      }
    }
  }

  /**
   * Unmarshal XML attributes into a Java object.
   * @param element to unmarshal 
   * @param ob object for unmarshalling
   */
  public void unmarshalAttributes(Element element, Object ob)
  {
    // iterate over the Java attributes. If the value isn't found in the XML
    // attributes it will be set to null.
    PropertyIterator pi = new PropertyIterator(ob);
    while (pi.hasNext())
    {
      PropertyInfo propertyInfo = pi.next();
      if (propertyInfo.isAttribute())
      {
        String propertyName = propertyInfo.getXMLName();
        Attr attr = element.getAttributeNode(propertyName);
        if (attr == null)
        {
          setPropertyValue(propertyInfo, ob, null, element);
        }
        else
        {
          String attrValue = attr.getValue();
          Class propertyClass = propertyInfo.getPropertyClass();
          Object propertyObject =
            ToStringManager.fromString(attrValue, propertyClass);
          setPropertyValue(propertyInfo, ob, propertyObject, attr);
        }
      }
    }
  }
  
  public Object load(URL url) throws IOException
  {
    Object ob = toObject(url);
    flush();
    return ob;
  }

  /**
   * Reads the data based on passed URL into the passed Object.  Returns
   * false if the document has no class attribute or is of another type
   * than the passed Object; returns true otherwise, also when the
   * conversion fails.
   */
  public boolean open(URL url, Object ob) throws IOException
  {
    String key = getClass().getName() + ".open." + url;
    PerformanceLogger.get().startTiming(key);
    try
    {
      setDocumentURL(url);
      Element rootElement = initAndGetRootElement(getDocument(url));
      //try-catch around the conversion so we can still return true
      //even if the data doesn't convert.
      try
      {
        String classAttrStr = getClassAttr(rootElement);
        if (!ModelUtil.hasLength(classAttrStr))
          return false; // file is not in serialized form

        rootElement = applyTransforms(rootElement, null, null);
        classAttrStr = getClassAttr(rootElement);
        if (ob.getClass().getName().equals(classAttrStr))
        {
          // Yes, call initObject since we are only initializing and not
          // creating.
          initObject(rootElement, ob, this.getClass().getClassLoader());
          return true;
        }
      }
      catch (Exception e)
      {
        logOtherExceptionImpl(e);
        return true;
      }
      // recognized the type, but had the wrong type
      return false;
    }
    finally 
    {
      PerformanceLogger.get().stopTiming(key, "Loaded " + URLFileSystem.getFileName(url));
      flush();      
    }
  }

  /**
   * Writes an XML-formatted data Object to a destination URL.
   *
   * @param url 
   *   The destination URL for the data.
   * @param ob 
   *   The Object for which to write data.
   *
   * @return 
   *   True if the operation is successful.
   */
  public boolean save(URL url, Object ob) throws IOException
  {
    if (ob == null)
    {
      return false;
    }
    String key = getClass().getName() + ".save." + url;
    Assert.startTiming(key, null, false);
    String rootElementName;
    Class obClass = ob.getClass();
    NSElem nsElem = (NSElem)_xmlns.get(obClass);
    if (nsElem != null)
    {
      rootElementName = nsElem.localElemName;
    }
    else
    {
      Doctype doctype = (Doctype)_doctypes.get(ob.getClass());
      if (doctype == null)
      {
        throw newO2DException("Cannot save the specified object because no " +
                              "namespace or doctype is registered", null);
      }
      setDoctypeID(doctype.publicID, doctype.systemID);
      rootElementName = doctype.rootName;
    }

    toDocument(ob, rootElementName, url);
    flush();

    Assert.endTiming(key,  
                     "Saved " + URLFileSystem.getPlatformPathName(url), 
                     "  ", false);

    return true;
  }
  
  /**
   * Returns the URL of the XML document being operated upon.
   *
   * @return The document URL.
   */
  public URL getDocumentURL()
  {
    return _documentURL;
  }

  /**
   * Assign a document-specific URL for this instance. The URL is used in
   * error messages.
   *
   * @param documentURL
   */
  public void setDocumentURL(URL documentURL)
  {
    _documentURL = documentURL;
  }
  
  /**
   * @see XMLObjectStore#logOtherExceptionImpl
   */
  @Override
  void logOtherExceptionImpl(Throwable t)
  {
    if (_logger != null)
    {
      _logger.logOtherException(t);
    }
    else
    {
      t.printStackTrace();
    }
  }

  /**
   * Logs a message to a client-specified logger.  If no logger
   * exists, then the message is written to standard error.
   *
   * @param mesg
   *   The message to log.
   */
  private void logMessageImpl(String mesg)
  {
    if (_logger != null)
    {
      _logger.logMessage(mesg + '\n');
    }
    else
    {
      System.err.println(mesg);
    }
  }

  /**
   * Transforms an object to a Document XML {@code Element}, creating the 
   * new element with a specified Document instance.
   *
   * @param document 
   *   The {@link XMLDocument} instance with which to create the XML 
   *   fragment for the passed {@link Object}.
   * @param object 
   *   The object being marshalled.
   * @param tag 
   *   The Element tag.
   * @param defaultClass 
   *   The object class (assume null if absent.)
   * @param ns_uri
   *   The namespace uri
   *
   * @return 
   *   The element created from this object.
   */
  public Element toElement(XMLDocument document, 
                           Object object, 
                           String tag, 
                           Class defaultClass,
                           String ns_uri)
  {
    _xmlDocument = document;
    if (_objectToElement == null)
      _objectToElement = new TreeMap(new ObjectComparator());
    if (_elementToId == null)
      _elementToId = new HashMap();
    return toElement(object, tag, defaultClass, ns_uri, _nullIfEmpty);
  }

  /**
   * Transforms an object to a Document XML {@code Element}.
   *
   * @param object 
   *   The object being marshalled.
   * @param tag 
   *   The Element tag.
   * @param defaultClass 
   *   The object class (assume null if absent.)
   * @param ns_uri
   *   The namespace uri
   * @param allowNullRoot
   *   True if an element with no data is returned as null.
   * @return 
   *   The element created from this object.
   */
  private Element toElement(Object object, 
                            String tag, 
                            Class defaultClass, 
                            String ns_uri,
                            boolean allowNullRoot)
  {
    Element element = newElementNS(object, tag, defaultClass, 
                                   _xmlDocument, ns_uri);

    if (object == null)
    {
      return element;
    }
    Class objectClass = object.getClass();

    // Write an idref for objects already marshalled, unless the default
    // class is primitive or the type is exempt.
    if (_useIdNumbers && 
        (defaultClass == null || !defaultClass.isPrimitive()) 
        && !isExemptFromIdref(objectClass))
    {
      if (_objectToElement.containsKey(object))
      {
        Element referencedElem = (Element)_objectToElement.get(object);
        if (_elementToId.containsKey(referencedElem))
        {
          Integer idref = (Integer)_elementToId.get(referencedElem);
          element.setAttribute(IDREF_ATTR, idref.toString());
        }
        else
        {
          Integer id = assignNewId(referencedElem);
          element.setAttribute(IDREF_ATTR, id.toString());
        }
        return element;
      }
      else
      {
        mapObjectToElement(object, element);
      }
    }
    if (objectClass != ToStringManager.wrapPrimitive(defaultClass))
    {
      setClassAttr(element, objectClass);
    }
    ObjectWrapper wrapper = new ObjectWrapper(object);

    if (object instanceof ToDomConverter &&
        ((ToDomConverter)object).toElement(wrapper, element, objectClass, this))
    {
      return assignClassIfEmpty(element, objectClass, allowNullRoot);
    }
    // then try the registered converters in registration order
    Iterator iter = _converters.iterator();
    while (iter.hasNext())
    {
      ToDomConverter converter = (ToDomConverter)iter.next();
      if (converter.toElement(wrapper, element, objectClass, this))
      {
        return assignClassIfEmpty(element, objectClass, allowNullRoot);
      }
    }
    PropertyIterator pi = new PropertyIterator(object);
    while (pi.hasNext())
    {
      
      PropertyInfo propertyInfo = pi.next();
      String propertyName = propertyInfo.getXMLName();
      Object propertyValue = propertyInfo.getPropertyValue(object);
      Class propertyClass = propertyInfo.getPropertyClass();

      if (propertyInfo.isAttribute())
      {
        // handle attributes:
        String attributeValue =
          ToStringManager.toString(propertyValue, propertyClass);
        if (attributeValue != null)
        {
          element.setAttribute(propertyName, attributeValue);
        }            
      }
      else
      {
        if ((propertyValue == null && propertyInfo.isOmittedWhenNull()) 
            || (propertyValue == null && !_includeNulls))
        {
          continue;
        }
        Element childElement =
          toElement(propertyValue, propertyName, propertyClass, element.getNamespaceURI());
        if (childElement != null)
        {
          if (_namedArrayElems && propertyValue.getClass().isArray())
          {
            addArrayElems(childElement, element);
          }
          else
          {
            element.appendChild(childElement);
          }
        }
      }
    }
    return assignClassIfEmpty(element, objectClass, allowNullRoot);
  }

  private static boolean isExemptFromIdref(Class type)
  {
    final int n = _exemptFromIdref.size();
    for (int i = 0; i < n; ++i)
    {
      if (type == _exemptFromIdref.get(i))
        return true;
    }
    return false;
  }

  private void addArrayElems(Element arrayElement, Element parent)
  {
    if (_namedArrayElems)
    {
      NodeList nodeList = arrayElement.getChildNodes();
      int n = nodeList.getLength();
      for (int i = 0; i < n; ++i)
      {
        // we always want to get 0. this'll pull each item from the array sequentially.
        Node child = nodeList.item(0); 
        parent.appendChild(child);
      }
    }
    else
    {
      parent.appendChild(arrayElement);
    }
  }
  
  /**
   * Transforms back an object or its component attributes.
   *
   * @param element 
   *   The element to transform.
   * @param defaultClass 
   *   The object's base {@link Class} (assume null if absent.)
   * @param nullIfEmpty 
   *   True if return null when value element has nothing in it.
   * @param loader
   *   The ClassLoader for establishing the Class of the object.
   * @param setup
   *   True to start with a new id-to-object mapping.
   */
  public Object toObject(Element element, Class defaultClass, 
                         boolean nullIfEmpty, ClassLoader loader, boolean setup)
  {
    if (setup)
    {
      _idToObject = new HashMap(257);
    }
    return toObject(element, defaultClass, nullIfEmpty, loader);
  }

  private Object toObject(Element element, Class defaultClass, 
                          boolean nullIfEmpty, ClassLoader loader)
  {
    if (_useIdNumbers)
    {
      String idrefStr = element.getAttribute(IDREF_ATTR);
      if (ModelUtil.hasLength(idrefStr))
      {
        Integer idref = Integer.valueOf(idrefStr);
        Object object = _idToObject.get(idref);
        if (object == null) /*maybe it was never a value of this id*/
        {
          try
          {
            XMLDocument doc = (XMLDocument)element.getOwnerDocument();
            Element elementWithID = (Element)doc.selectSingleNode("//*[@id='" + idrefStr + "']");
            Object objectWithID = toObject(elementWithID, defaultClass, nullIfEmpty, loader);
            // retain the mapping for exporting elements
            _idToObject.put(idref, objectWithID);
            return objectWithID;
          }
          catch (Exception e)
          {
            e.printStackTrace();
            return object;
          }
        }
        return object;
      }
    }
    if (!_includeClassAttrs && defaultClass == null)
    {
      Assert.println("if _includeClassAttrs is false, defaultClass must not be null!");
    }
    if (nullIfEmpty)
    {
      String classAttrStr = getClassAttr(element);
      boolean hasClassAttr = classAttrStr != null;
      NamedNodeMap attrs = element.getAttributes();
      if (!element.hasChildNodes() && 
        (!hasClassAttr && (attrs == null || attrs.getLength() == 0)))
      {
        return null;
      }
    }
    try
    {
      // apply the transforms to the element before reading its class
      element = applyTransforms(element, defaultClass, null);
      String updatedClassAttrStr = getClassAttr(element);
      Class objectClass = getClassObject(updatedClassAttrStr, loader, defaultClass);

      if (_toDomConverterClass.isAssignableFrom(objectClass))
      {
        // if the class implements the ToDomConverter interface itself,
        // let the new instance convert the element
        ToDomConverter object = (ToDomConverter)objectClass.newInstance();
        ObjectWrapper wrapper = new ObjectWrapper(object);
        if (object.toObject(wrapper, element, objectClass, this))
          return mapIdToObject(getId(element), wrapper.getObject());
      }
      ObjectWrapper wrapper = new ObjectWrapper();
      Iterator iter = _converters.iterator();
      while (iter.hasNext())
      {
        ToDomConverter converter = (ToDomConverter)iter.next();
        if (converter instanceof ToDomConverter2)
        {
          if (((ToDomConverter2)converter).toObject(wrapper, element,
                                                    objectClass, this, loader))
          {
            return mapIdToObject(getId(element), wrapper.getObject());
          }
        }
        else
        {
          if (converter.toObject(wrapper, element, objectClass, this))
            return mapIdToObject(getId(element), wrapper.getObject());
        }
      }
      Object object = objectClass.newInstance();
      return initObject(element, object, loader);
    }
    catch (ClassNotFoundException e)
    {         
      String message = e.getMessage();
      String className = null;
      String[] parts = message.split("\n");
      for(int i = 0; i < parts.length; i++) //in case other text is present
      {
        if(parts[i].trim().length() != 0 && 
           parts[i].trim().startsWith("Missing"))
        {
          String[] parts2 = parts[i].split(":");
          if(parts2.length > 1)
          {
            className = parts2[1].trim();
            break;
          }
        }
      }

      if(className == null && message != null && 
         _temporaryIgnoreClassNames.contains(message))
      {
        return null; //ignore missing class name
      }
      
      if(className != null && obsoleteClassNames.contains(className))
      {
        return null; //ignore missing class name      
      }

      logMessageImpl(MarshalArb.format(0, message));
      logMessageImpl(MarshalArb.getString(1));
      e.printStackTrace();
    }
    catch (Exception e)
    {
      logOtherExceptionImpl(e);
    }
    return null;
  }
  
  private void mapObjectToElement(Object object, Element element)
  {
    _objectToElement.put(object, element);
  }

  private Object mapIdToObject(Integer id, Object object)
  {
    // record the current object in case it's exported in some other element
    if (_useIdNumbers && id != null)
    {
      _idToObject.put(id, object);
    }
    return object;
  }

  private Integer getId(Element element)
  {
    if (_useIdNumbers)
    {
      String idStr = element.getAttribute(ID_ATTR);
      if (ModelUtil.hasLength(idStr))
      {
        return Integer.valueOf(idStr);
      }
    }
    return null;
  }

  private Integer assignNewId(Element element)
  {
    // give the referenced element an id that later references can use
    Integer id = _elementToId.size();
    element.setAttribute(ID_ATTR, id.toString());
    _elementToId.put(element, id);
    return id;
  }
  
  /**
   * Returns the assigned, fully-qualified class name, if present.
   * Null, if there is none.
   */
  String getClassAttr(Element element)
  {
    return _includeClassAttrs ?
      ModelUtil.nullifyIfEmpty(element.getAttribute("class")) : null;
  }

  /**
   * Assigns the fully-qualified class name, if enabled.
   */
  void setClassAttr(Element element, Class objectClass)
  {
    if (_includeClassAttrs)
    {
      element.setAttribute("class", 
                           objectClass != _hashMapProxyClass ? 
                             objectClass.getName() : "java.util.HashMap");
    }

  }

  /**
   * Returns the Class object represented by the 
   * fully-qualified class name if present; if not present, the 
   * Class object represented by the passed defaultClass argument.
   *
   * @param classStr 
   *   The class name arriving from the XML document.
   * @param loader
   *   The source {@link ClassLoader}
   * @param defaultClass 
   *   The defaultClass.
   * @return 
   *   The new class object.
   */
  private static Class getClassObject(String classStr, ClassLoader loader, Class defaultClass) 
    throws ClassNotFoundException
  {
    ClassLoader classloader = ClassLoaderHelper.getClassLoader(classStr);
    classloader = classloader != null ? classloader : loader;
    return classStr != null ?
      Class.forName(classStr, true, classloader) : defaultClass;
  }

  private static Element newElementNS(
    Object o, String qname, Class defaultClass, Document doc,
    String parentNamespaceURI)
  {
    Element elem;
    Class cls = (o != null) ? o.getClass() : defaultClass;
    NSElem nsElem = (NSElem)_xmlns.get(cls);
    if (nsElem != null)
    {
      String localElemName = nsElem.localElemName;
      elem = doc.createElementNS(nsElem.namespaceURI, localElemName);
      elem.setAttribute("nselem", localElemName);
    }
    // Otherwise create the element in the parent's namespace
    else
    {
      elem = doc.createElementNS(parentNamespaceURI, qname);
    }
    return elem;
  }

  private Element assignClassIfEmpty(Element element, Class objectClass, 
                                     boolean nullIfEmpty)
  {
    if (!element.hasChildNodes())
    {
      NamedNodeMap attrs = element.getAttributes();
      if (attrs == null || attrs.getLength() == 0)
      {
        if (nullIfEmpty)
        {
          return null;
        }
        setClassAttr(element, objectClass);
      }
    }
    return element;
  }

  private XMLDocument getDocument(URL url) throws IOException
  {
    if (url == null)
    {
      return null;
    }
    return getDocument(URLFileSystem.openInputStream(url), null);
  }
  
  private XMLDocument getDocument(InputStream inputStream, Reader reader) 
    throws IOException
  {
    Assert.precondition(inputStream == null ^ reader == null);
    DOMParser domParser = new DOMParser();
    domParser.setPreserveWhitespace(false);
    if (_reportLevel > REPORT_NO_ERRORS)
    {
      /*
       * Use a debugging DOM parser, so it logs more detailed information
       * about anything it detects.
       */
      domParser.setDebugMode(true);
    }
    if (_dtd != null)
    {

      /*
       * Set the DTD held by this instance on the parser.
       */
      domParser.setDoctype(_dtd);

    }

    if (_dtdOverridden && _reportLevel >= REPORT_VALIDATION_ERRORS)
    {

      /*
       * Validate the source document against the DTD.
       */
      domParser.setValidationMode(2);

    }

    BufferedInputStream bis = null;
    BufferedReader br = null;
    try
    {
      if (inputStream != null)
      {
        bis = new BufferedInputStream(inputStream);
        domParser.parse(bis);        
      }
      else
      {
        br = new BufferedReader(reader);
        domParser.parse(br);
      }
      return domParser.getDocument();
    }
    catch (XMLParseException e)
    {
      if (isLoggingParseErrors())
      {
        _logger.logXMLParseException(e);
      }
      throw newO2DException("Error parsing XML", e);
    }
    catch (SAXParseException e)
    {
      if (isLoggingParseErrors())
      {
        _logger.logSAXParseException(e);
      }
      throw newO2DException("Error parsing XML", e);
    }
    catch (Exception e)
    {
      if(isLoggingParseErrors())
      {
        _logger.logOtherException(e);
      }
      e.printStackTrace();
      
      throw newO2DException("Error parsing XML", e);
    }
    finally
    {
      if(bis != null)
      {
        try
        {
          bis.close();
        }
        catch (IOException e)
        {
          //ignore
        }
      }
      if (br != null)
      {
        try
        {
          br.close();
        }
        catch(IOException e)
        {
          //ignore
        }
      }
    }
  }
    
  private Object2DomException newO2DException(String message, 
                                              Exception cause)
  {
    try
    {
      URL url = getDocumentURL();
      if (url != null)
        message += " -- " + URLFileSystem.getPlatformPathName(url);
    }
    catch (Exception e)
    {
      // if file related problem occurs, we ignore and pass the original message
      e.printStackTrace();
    }
    return new Object2DomException(message, cause);
  }

  private boolean isLoggingParseErrors()
  {
    return (_logger != null && _reportLevel > REPORT_NO_ERRORS);
  }

  private void flush()
  {
    if(_objectToElement != null)
    {
      _objectToElement.clear();
    }
    
    if(_elementToId != null)
    {
      _elementToId.clear();
    }

    if(_idToObject != null)
    {
      _idToObject.clear();
    }
    //clear the documentURL
    setDocumentURL(null);
  }

  private Element initAndGetRootElement(Document document)
  {
    _idToObject = new HashMap(257);
    _xmlDocument = null;
    return document.getDocumentElement();
  }

  /**
   * Sets the properties of the passed object from the attributes and
   * child elements of the passed element. Exceptions are reported to
   * the logger and a null object is returned.
   *
   * @param element 
   *   The element to convert.
   * @param ob 
   *   The object being loaded into.
   * @param loader
   *   The ClassLoader for establishing the Class of property objects.
   *
   * @return  
   *   The initialized object, or null if an error occurred.
   */
  private Object initObject(Element element, Object ob, ClassLoader loader)
  {
    Integer id = getId(element);
    mapIdToObject(id, ob);
    try
    {
      PropertyIterator pi = new PropertyIterator(ob);
      while (pi.hasNext())
      {
        PropertyInfo propertyInfo = pi.next();
        String propertyName = propertyInfo.getXMLName();
        if (propertyInfo.isAttribute())
        {
          Attr attr = element.getAttributeNode(propertyName);
          if (attr == null)
          {
            setPropertyValue(propertyInfo, ob, null, element);
          }
          else
          {
            String attrValue = attr.getValue();
            Class propertyClass = propertyInfo.getPropertyClass();
            Object propertyObject =
              ToStringManager.fromString(attrValue, propertyClass);
            setPropertyValue(propertyInfo, ob, propertyObject, attr);
          }
        }
        else
        {
          NodeList nodeList = getChildrenByTagName(element, propertyName);
          final int nodeListLen = nodeList.getLength();
          if (nodeListLen < 1) continue;
          if (!_namedArrayElems && nodeListLen > 1)
          {
            Exception e = new IllegalStateException("Named property '" + propertyName + "' is not unique.");
            logOtherExceptionImpl(e);
            continue;
          }
            
          /* If the array elements are not named, we're guaranteed
           * to have only one subnode.
           */
          Element propertyElement = (Element)nodeList.item(0);
          Class propertyClass = propertyInfo.getPropertyClass();
          Object propertyObject = toObject(propertyElement, propertyClass, loader);       
          setPropertyValue(propertyInfo, ob, propertyObject, propertyElement);

        }
      }
      return ob;
    }
    catch(Exception e)
    {
      logOtherExceptionImpl(e);
    }
    return null;
  }

  /**
   * Attempts to set a property on an object.  If an exception occurs, 
   * the method forwards the exception information to the logger, if enabled.
   *
   * @param propertyInfo information about the property to set.
   * @param object the object to set the property on.
   * @param property the new value of the property.
   * @param curNode the node the value was read from.
   */
  private void setPropertyValue(PropertyInfo propertyInfo, 
                                Object object, 
                                Object property, 
                                Node curNode)
  {
    Throwable t = null;
    try
    {
      propertyInfo.setPropertyValue(object, property);
      return;
    }
    catch (InvocationTargetException e)
    {
      t = e.getTargetException();
    }
    catch (Exception e)
    {
      t = e;
    }
    if (isLoggingDataConstraintsErrors())
    {
      int line = -1;
      int col = -1;
      if (curNode instanceof XMLNode)
      {
        XMLNode xmlNode = (XMLNode)curNode;
        line = xmlNode.getLineNumber();
        col = xmlNode.getColumnNumber();
      }
      _logger.logUnmarshalException(line, col, t);
    }
  }

  private boolean isLoggingDataConstraintsErrors()
  {
    return (_logger != null && _reportLevel == REPORT_DATA_CONSTRAINT_ERRORS);
  }
  
  private static class NSElem
  {
    final String namespaceURI;
    final String localElemName;
    
    NSElem(String namespaceURI, String localElemName)
    {
      this.namespaceURI = namespaceURI;
      this.localElemName = localElemName;
    }
  }

  private static class Doctype
  {
    final String rootName;
    final String publicID;
    final String systemID;

    Doctype(String rootName, String publicID, String systemID)
    {
      this.rootName = rootName;
      this.publicID = publicID;
      this.systemID = systemID;
    }
  }
}
