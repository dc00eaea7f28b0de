/**
 * Holds one key and its comment text, and renders the pair as an HTML fragment: the key goes as is
 * into a bold block, and the trimmed comment goes into a second block after normalizeString
 * escapes it. normalizeString chains single-character replacements, each built on
 * substituteString, so each step works on the output of the one before. The setter lets the owning
 * list replace the text while the key stays fixed.
 */
public class NovlComment {

  private String key     = "";
  private String comment = "";

  public NovlComment(
    String k
  , String c
  ) {
    key     = k;
    comment = c;
  }
  public String getComment() { return comment; }
  public void setComment(String c) {
    comment = c;
  }
  public String getKey() { return key; }
  /**
   * Cuts content at each occurrence of c and appends the prefix plus s, so the rest is scanned
   * only past the match. Text just inserted is never seen again, which is why s may itself contain
   * c, as "&amp;" does for '&'. Example: ("a<b<c", '<', "&lt;") gives "a&lt;b&lt;c"; empty content
   * returns "". A null content throws NullPointerException at indexOf.
   */
  private String substituteString(
    String content
  , char            c
  , String          s
  ) {
    String result = "";
    int    pos = 0;
    pos = content.indexOf(c);
    while (pos >= 0) {
      result = result + content.substring(0, pos) + s;
      content = content.substring(pos + 1);
      pos = content.indexOf(c);
    };
    result = result + content;
    return result;
  }
  private String substituteReturn(String content) {
    return substituteString(content, '\n', "<br/>");
  }
  private String substituteLT(String content) {
    return substituteString(content, '<', "&lt;");
  }
  private String substituteGT(String content) {
    return substituteString(content, '>', "&gt;");
  }
  private String substituteAMP(String content) {
    return substituteString(content, '&', "&amp;");
  }
  private String substituteQUOT(String content) {
    return substituteString(content, '"', "&quot;");
  }
  private String substituteAPOS(String content) {
    return substituteString(content, '\'', "&apos;");
  }
  private String substituteae(String content) {
    return substituteString(content, 'ä', "&auml;");
  }
  private String substituteoe(String content) {
    return substituteString(content, 'ö', "&ouml;");
  }
  private String substituteue(String content) {
    return substituteString(content, 'ü', "&uuml;");
  }
  private String substituteAE(String content) {
    return substituteString(content, 'Ä', "&Auml;");
  }
  private String substituteOE(String content) {
    return substituteString(content, 'Ö', "&Ouml;");
  }
  private String substituteUE(String content) {
    return substituteString(content, 'Ü', "&Uuml;");
  }
  private String substituteSZ(String content) {
    return substituteString(content, 'ß', "&szlig;");
  }
  /**
   * Each step targets a different character and inserts only ASCII entities, so the order of these
   * seven calls does not change the result.
   */
  private String substituteSpecialCharacters(String content) {
    String result = content;
    result = substituteAE(result);
    result = substituteUE(result);
    result = substituteOE(result);
    result = substituteSZ(result);
    result = substituteae(result);
    result = substituteue(result);
    result = substituteoe(result);
    return result;
  }
  /**
   * The ampersand must be escaped first, because every later step inserts entities that begin with
   * '&'. If it ran after the less-than step, "a<b" would end up as "a&amp;lt;b". Newlines are
   * replaced last so the "<br/>" tags are not escaped by the less-than and greater-than steps.
   */
  private String normalizeString(String content) {
    String result = content;
    result = substituteAMP (result);
    result = substituteSpecialCharacters(result);
    result = substituteLT  (result);
    result = substituteGT  (result);
    result = substituteQUOT(result);
    result = substituteAPOS(result);
    result = substituteReturn(result);
    return result;
  }
  /**
   * The comment is trimmed before escaping, so leading and trailing blank lines produce no "<br/>"
   * tags. The key is not escaped.
   */
  public String toXHTML() {
    String result = "";
    result = result + "<div STYLE=\"font-family:Verdana;     font-size:10pt; font-weight:bold; text-align:left;    margin-top:.1em;    margin-bottom:.3em; padding:0px 6px\">\n";
    result = result + key + "\n";
    result = result + "</div>\n";
    result = result + "<div STYLE=\"font-family:Verdana; font-size:9pt;     margin-top:.1em;    margin-bottom:.5em; padding:0px 6px\">\n";
    result = result + normalizeString(comment.trim()) + "\n";
    result = result + "<BR><BR>\n";
    result = result + "</div>\n";
    return result;
  }

}
