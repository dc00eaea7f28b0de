/*
 * Drives NovlMain without the window, each test in a fresh temporary folder set as user.dir, where
 * the default save file and the HTML export land. Comments are entered through selectionChanged,
 * which files the given text under the previously selected entry and returns the newly selected
 * entry's comment, then checked with getComment, a second NovlMain, or the written file.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NovlMainTest {

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  private NovlMain em;

  @Before
  public void startInTemporaryFolder() {
    // Set before constructing NovlMain, so the instance works in this folder.
    System.setProperty("user.dir", dir.getRoot().getPath());
    em = new NovlMain();
  }

  @Test
  public void switchingEntriesFilesTextUnderPreviousEntry() {
    assertEquals("", em.selectionChanged("Novelle 1", "zur Theorie"));
    // Hands back zur Theorie, which the first call filed under the starting entry.
    assertEquals("zur Theorie", em.selectionChanged("Theorie ", "zur Novelle"));
    assertEquals("zur Novelle", em.getComment("Novelle 1"));
  }

  @Test
  public void savedCommentsAreLoadedAtRestart() throws Exception {
    em.selectionChanged("Notizen 12", "erste");
    em.selectionChanged("Novelle 3", "zweite");
    em.save();
    // A new instance loads the default file saved above.
    NovlMain restarted = new NovlMain();
    assertEquals("erste", restarted.getComment("Theorie "));
    assertEquals("zweite", restarted.getComment("Notizen 12"));
  }

  @Test
  public void saveAsThenLoadRestoresComments() throws Exception {
    String file = new File(dir.getRoot(), "anders.ser").getPath();
    em.selectionChanged("Novelle 12", "gesichert");
    em.saveAs(file);
    em.clearAllComments();
    em.load(file);
    assertEquals("gesichert", em.getComment("Theorie "));
  }

  @Test
  public void savingWhereNoFileCanBeWrittenFails() {
    // A directory path cannot be written as a file, so saveAs throws.
    assertThrows(IOException.class, () -> em.saveAs(dir.getRoot().getPath()));
  }

  @Test
  public void htmlExportWritesKeysAndEscapedComments() throws Exception {
    em.selectionChanged("Novelle 5", "a<b & \"Ä\"\nc");
    em.saveXHTML();
    String page = new String(Files.readAllBytes(new File(dir.getRoot(), "eintrag.htm").toPath()),
      StandardCharsets.UTF_8);
    assertTrue(page.contains("Theorie \n"));
    assertTrue(page.contains("Notizen 12\n"));
    // Expects &lt;, &amp;, &quot; and &Auml; escapes and the newline turned into <br/>.
    assertTrue(page.contains("a&lt;b &amp; &quot;&Auml;&quot;<br/>c\n"));
  }

  @Test
  public void clearAllEmptiesEveryEntry() {
    em.selectionChanged("Novelle 1", "weg");
    em.selectionChanged("Notizen 01", "auch weg");
    em.clearAllComments();
    for (Object key : em.getDLM().toArray()) {
      assertEquals("", em.getComment((String) key));
    }
  }

  @Test
  public void loadingMissingFileKeepsComments() {
    em.selectionChanged("Novelle 1", "bleibt");
    // Loading a missing file throws nothing and keeps the comments.
    em.load(new File(dir.getRoot(), "fehlt.ser").getPath());
    assertEquals("bleibt", em.getComment("Theorie "));
  }
}
