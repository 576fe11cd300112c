package oracle.ide.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Reads, writes and names what URLs point at.
 */
public final class URLFileSystem {
  /**
   * Opens the URL for reading.
   * @exception java.io.FileNotFoundException If there is nothing at the URL.
   */
  public static InputStream openInputStream(URL url) throws IOException {
    return url.openStream();
  }

  /**
   * Opens the URL for writing; a file is created or emptied.
   */
  public static OutputStream openOutputStream(URL url) throws IOException {
    if ("file".equals(url.getProtocol())) {
      return new FileOutputStream(toFile(url));
    }
    URLConnection connection = url.openConnection();
    connection.setDoOutput(true);
    return connection.getOutputStream();
  }

  /**
   * The last part of the URL's path, e.g. "a.xml" for file:/tmp/a.xml.
   */
  public static String getFileName(URL url) {
    String path = url.getPath();
    return path.substring(path.lastIndexOf('/') + 1);
  }

  /**
   * The path of a file URL as the platform writes it; any other URL as text.
   */
  public static String getPlatformPathName(URL url) {
    return "file".equals(url.getProtocol()) ? toFile(url).getPath() : url.toExternalForm();
  }

  private static File toFile(URL url) {
    try {
      return new File(url.toURI());
    }
    catch (URISyntaxException ex) {
      // A URL made by File.toURL() leaves characters such as spaces unescaped.
      return new File(url.getPath());
    }
  }

  private URLFileSystem() {
  }
}
