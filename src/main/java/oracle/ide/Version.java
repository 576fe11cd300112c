package oracle.ide;

/**
 * Version information of the IDE.
 */
public final class Version {
  /**
   * The start of the namespace URI of every document type of the IDE; the document's id
   * follows it.
   */
  public static final String BASE_NAMESPACE_URI = "urn:oracle.ide:";

  private Version() {
  }
}
