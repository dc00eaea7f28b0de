/**
 * Ties the GUI to one NovlData. The constructor loads comments from kommentar.ser in the working
 * directory. save writes to that same file, saveAs writes to a chosen path, and saveXHTML writes
 * eintrag.htm. Switching keys through selectionChanged stores the edited text under the old key
 * before the new key's text is returned.
 */
public class NovlMain {

  private NovlData ED = new NovlData();

  /**
   * Read once per instance, so changing the working directory later does not move the files.
   */
  private final String    USER_DIR            = System.getProperty("user.dir");
  private final String    COMMENT_FILE_NAME   =              USER_DIR + "/kommentar.ser";
  private final String    COMMENT_XHTML_NAME  =              USER_DIR + "/eintrag.htm";

  // ========================================================
  // ===================== constructor ======================
  // ========================================================

  public NovlMain() {
    load(COMMENT_FILE_NAME);
  }

  // ========================================================
  // ===================== methodes ========================
  // ========================================================

  public void             saveXHTML() throws java.io.IOException {
    ED.saveXHTML(COMMENT_XHTML_NAME);
  }
  public void             save() throws java.io.IOException {
    ED.save(COMMENT_FILE_NAME);
  }
  public void             saveAs(String filename) throws java.io.IOException {
    ED.save(filename);
  }
  public void             load(String filename) {
    ED.load(filename);
  }

  public javax.swing.DefaultListModel getDLM() {
    return ED.getDLM();
  }

  /**
   * Example: the selection is "Theorie " and the user picks "Novelle 1" while the text area holds
   * "x". Then "x" is stored under "Theorie ", the selection becomes "Novelle 1", and that key's
   * comment is returned. kapitel must be a String.
   */
  public String selectionChanged(Object kapitel, String content) {
    String cs = ED.getCurrentSelection();
    ED.setCurrentSelection((String) kapitel);
    ED.setComment(cs, content);
    return ED.getComment((String) kapitel);
  }
  /**
   * Changes the selection without storing any edited text.
   */
  public String getComment(String kapitel) {
    ED.setCurrentSelection(kapitel);
    return ED.getComment(kapitel);
  }
  public void clearAllComments() {
    ED.clearAllComments();
  }

  public String getUserDir() { return USER_DIR; }


  public static void main(String[] args) {
    NovlMain em = new NovlMain();
    new NovlMainGUI(em).show();
  }

}
