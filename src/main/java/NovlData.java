/*
 * Keeps one NovlComment per fixed key in a Vector, together with a Swing list model that holds the
 * same key strings in the same order, and remembers which key is selected. Lookups and updates
 * match keys ignoring case. save writes key and comment string pairs with Java serialization. load
 * reads back at most one pair per entry and applies each pair by key, so pairs with unknown keys
 * change nothing. generateXHTML puts a fixed page header, then every entry's fragment in list
 * order, then a footer; saveXHTML writes that page to a file.
 */
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * Elements are stored raw and cast to NovlComment when read, so any other element type makes
 * setComment, getComment and generateXHTML throw ClassCastException.
 */
public class NovlData extends Vector {

  /**
   * Must list the same strings in the same order as clearAllComments, so that a string picked in
   * the list finds its entry.
   */
  private javax.swing.DefaultListModel
    DLM = new javax.swing.DefaultListModel();

  /**
   * Starts at the first key, so text edited before any selection change is stored under "Theorie
   * ".
   */
  private String CURRENT_SELECTION = "Theorie ";

  // ========================================================
  // ===================== constructor ======================
  // ========================================================

  public NovlData() {
    initthis();
  }
  /**
   * The entries are rebuilt first and then the list model, which leaves both with 27 matching
   * keys.
   */
  private void initthis() {
    clearAllComments();
    initDLM();
  }

  private void initDLM() {
    DLM.clear();
    DLM.addElement(new String("Theorie "));
    DLM.addElement(new String("Novelle 1"));
    DLM.addElement(new String("Novelle 2"));
    DLM.addElement(new String("Novelle 3"));
    DLM.addElement(new String("Novelle 4"));
    DLM.addElement(new String("Novelle 5"));
    DLM.addElement(new String("Novelle 6"));
    DLM.addElement(new String("Novelle 7"));
    DLM.addElement(new String("Novelle 8"));
    DLM.addElement(new String("Novelle 9"));
    DLM.addElement(new String("Novelle 10"));
    DLM.addElement(new String("Novelle 11"));
    DLM.addElement(new String("Novelle 12"));
    // The separator and the blank last item also have entries in clearAllComments, so selecting
    // them opens an ordinary comment slot.
    DLM.addElement(new String(" ~~~~~    "));
    DLM.addElement(new String("Notizen 01"));
    DLM.addElement(new String("Notizen 02"));
    DLM.addElement(new String("Notizen 03"));
    DLM.addElement(new String("Notizen 04"));
    DLM.addElement(new String("Notizen 05"));
    DLM.addElement(new String("Notizen 06"));
    DLM.addElement(new String("Notizen 07"));
    DLM.addElement(new String("Notizen 08"));
    DLM.addElement(new String("Notizen 09"));
    DLM.addElement(new String("Notizen 10"));
    DLM.addElement(new String("Notizen 11"));
    DLM.addElement(new String("Notizen 12"));
    DLM.addElement(new String("          "));
  }

  // ========================================================
  // ===================== methodes ========================
  // ========================================================

  public void setComment(String k, String c) {
    NovlComment ef;
    for(int i = 0; i < size(); i++) {
      ef = (NovlComment) elementAt(i);
      if (ef.getKey().equalsIgnoreCase(k)) {
        ef.setComment(c);
        set(i, ef);
      }
    }
  }
  /**
   * Returns the comment of the last matching entry, or "" when no key matches.
   */
  public String getComment(String k) {
    NovlComment ef;
    String      result = "";
    for(int i = 0; i < size(); i++) {
      ef = (NovlComment) elementAt(i);
      if (ef.getKey().equalsIgnoreCase(k)) {
        result = ef.getComment();
      }
    }
    return result;
  }
  /**
   * The header links and images use paths relative to the parent directory of the written file.
   * Each entry fragment is followed by an extra newline.
   */
  public String generateXHTML() {
    NovlComment ef;
    String      result = "";
    result = result + "<html>\n";
    result = result + "   <body BACKGROUND=\"../grafik/papier2.jpg\">\n";
    result = result + "      <DIV STYLE=\"background-color:#CCCCCC\">\n";
    result = result + "         <table cellspacing=\"0\" cellpadding=\"2\" width=\"100%\" border=\"0\">\n";
    result = result + "            <tr>\n";
    result = result + "               <td width=\"90%\"><SPAN STYLE=\"font-size:12pt;    font-family:Verdana;    font-weight:bold;    margin-bottom:.5em;\"><font color=\"#3D3D3D\">Eigene Eintr&auml;ge</font></SPAN></td>\n";
    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\"><A TARGET=\"_parent\" HREF=\"../inhalt.htm\"><IMG BORDER=\"0\" ALT=\"Zur &Uuml;bersicht\" SRC=\"../grafik//home.gif\"></A></td>\n";
    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\"><A TARGET=\"_parent\" HREF=\"../kleistsyn.htm\"><IMG BORDER=\"0\" ALT=\"Synopse\" SRC=\"../grafik/ungleich.gif\"></A></td>\n";
    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\"><A TARGET=\"_parent\" HREF=\"../eintrag.htm\"><IMG BORDER=\"0\" ALT=\"Zur Einzelebene\" SRC=\"../grafik//einzel.gif\"></A></td>\n";
    result = result + "               <td ALIGN=\"center\" VALIGN=\"middle\"><img BORDER=\"0\" alt=\"Druck\" SRC=\"../grafik/printer0.gif\"></td>\n";
    result = result + "            </tr>\n";
    result = result + "         </table>\n";
    result = result + "      </DIV>\n";
    result = result + "      <div id=\"xslresult\">\n";
    for(int i = 0; i < size(); i++) {
      ef = (NovlComment) elementAt(i);
      result = result + ef.toXHTML() + "\n";
    }
    result = result + "      <center><img alt=\"\" SRC=\"../grafik/qustrich.gif\"></center>\n";
    result = result + "      </DIV>\n";
    result = result + "   </body>\n";
    result = result + "</html>\n";
    return result;
  }
  /**
   * Write errors are printed and passed back to the caller.
   */
  public void saveXHTML(String filename) throws java.io.IOException {
    if (filename != null) {
      try {
        // FileWriter replaces any existing file; close flushes the buffered page to disk.
        PrintWriter f = new PrintWriter(new BufferedWriter( new FileWriter(filename)));
        f.println(generateXHTML());
        f.close();
      } catch (
        java.io.IOException e
      ) {
        System.err.println(e.toString());
        throw e;
      }
    }
  }
  /**
   * Writes one key string and one comment string per entry, in list order. load relies on this
   * pairing. Write errors are printed and passed back to the caller, and the file is closed.
   */
  public void save(String filename) throws java.io.IOException {
    // A null filename writes nothing and raises no error. try-with-resources closes both streams
    // even when a write fails.
    if (filename != null) {
      try (
        java.io.FileOutputStream fs =
          new java.io.FileOutputStream(filename);
        java.io.ObjectOutputStream os =
          new java.io.ObjectOutputStream(fs)
      ) {
        for(int i = 0; i < size(); i++) {
          NovlComment ef = (NovlComment) elementAt(i);
          os.writeObject(ef.getKey());
          os.writeObject(ef.getComment());
        }
      } catch (
        java.io.IOException e
      ) {
        System.err.println(e.toString());
        throw e;
      }
    }
  }
  /**
   * Errors are only printed and never reach the caller, and existing comments are not cleared
   * first. With 27 entries the loop reads up to 27 pairs, which is exactly what save writes for
   * the same key set. A missing file leaves every comment unchanged. If the file holds fewer
   * pairs, each remaining iteration prints an EOFException and continues.
   */
  public void load(String filename) {
    if (filename != null) {
      try (
        java.io.FileInputStream fs =
          new java.io.FileInputStream(filename);
        java.io.ObjectInputStream is =
          new java.io.ObjectInputStream(fs) {
            // Allows only java.lang.String descriptors in the stream; any other class name raises
            // InvalidClassException before an object of that class is built.
            protected Class resolveClass(java.io.ObjectStreamClass desc)
              throws java.io.IOException, ClassNotFoundException {
              if (!String.class.getName().equals(desc.getName())) {
                throw new java.io.InvalidClassException(desc.getName(), "unexpected class");
              }
              return super.resolveClass(desc);
            }
          }
      ) {
        for(int i = 0; i < size(); i++) {
          try {
            String key     = (String) is.readObject();
            String comment = (String) is.readObject();
            // Applying the pair by key rather than by position means the order of pairs in the
            // file does not matter.
            setComment(key, comment);
          } catch (
            java.lang.Exception e
          ) {
            System.err.println(e.toString());
          }
        }
      } catch (
        java.io.IOException e
      ) {
        System.err.println(e.toString());
      }
    }
  }   
  /**
   * Returns the live model, so changes made through it affect the list shown by the GUI.
   */
  public javax.swing.DefaultListModel getDLM() { return DLM; }

  public String getCurrentSelection() { return CURRENT_SELECTION; }
  public void   setCurrentSelection(String cs) { CURRENT_SELECTION = cs; }

  /**
   * Rebuilds exactly 27 entries with empty comments: Theorie, twelve Novelle keys, the separator,
   * twelve Notizen keys and the blank key. The strings must keep matching initDLM, trailing spaces
   * included.
   */
  public void clearAllComments() {
    clear();
    add(new NovlComment("Theorie ", ""));
    add(new NovlComment("Novelle 1", ""));
    add(new NovlComment("Novelle 2", ""));
    add(new NovlComment("Novelle 3", ""));
    add(new NovlComment("Novelle 4", ""));
    add(new NovlComment("Novelle 5", ""));
    add(new NovlComment("Novelle 6", ""));
    add(new NovlComment("Novelle 7", ""));
    add(new NovlComment("Novelle 8", ""));
    add(new NovlComment("Novelle 9", ""));
    add(new NovlComment("Novelle 10", ""));
    add(new NovlComment("Novelle 11", ""));
    add(new NovlComment("Novelle 12", ""));
    add(new NovlComment(" ~~~~~    ", ""));
    add(new NovlComment("Notizen 01", ""));
    add(new NovlComment("Notizen 02", ""));
    add(new NovlComment("Notizen 03", ""));
    add(new NovlComment("Notizen 04", ""));
    add(new NovlComment("Notizen 05", ""));
    add(new NovlComment("Notizen 06", ""));
    add(new NovlComment("Notizen 07", ""));
    add(new NovlComment("Notizen 08", ""));
    add(new NovlComment("Notizen 09", ""));
    add(new NovlComment("Notizen 10", ""));
    add(new NovlComment("Notizen 11", ""));
    add(new NovlComment("Notizen 12", ""));
    add(new NovlComment("          ", ""));
  }
}
