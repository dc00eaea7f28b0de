/**
 * The main window: the list of entries on the left, the editor for the selected entry's comment on
 * the right, and the menus that call NovlMain.
 */
public class NovlMainGUI extends javax.swing.JFrame {

  /**
   * Supplies the list model, the stored comments and the file operations; every menu action and
   * selection change goes through it.
   */
  private NovlMain em;

  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JList jList1;
  private javax.swing.JScrollPane jScrollPane2;
  private javax.swing.JTextArea jTextArea1;
  private javax.swing.JMenuBar jMenuBar1;
  private javax.swing.JMenu jMenu1;
  private javax.swing.JMenuItem jMenuItem1;
  private javax.swing.JMenuItem jMenuItem2;
  private javax.swing.JMenuItem jMenuItem3;
  private javax.swing.JMenuItem jMenuItem4;
  private javax.swing.JMenuItem jMenuItem5;
  private javax.swing.JMenu jMenu2;
  private javax.swing.JMenuItem jMenuItem6;


  /**
   * The first entry is selected before the list listener is added, so the comment loaded by
   * NovlMain is shown and not overwritten by the empty editor.
   */
  public NovlMainGUI(NovlMain em) {
    // Must be set before initComponents, which builds the list on em.getDLM().
    this.em = em;
    initComponents();
    jList1.setSelectedIndex(0);
    // If the model is empty, nothing gets selected and getSelectedValue returns null, which is
    // then passed to getComment.
    jTextArea1.setText(em.getComment((String) jList1.getSelectedValue()));
    jList1.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent evt) {
        jList1ValueChanged(evt);
      }
    });
    // Sizes the window only after the content and menu bar exist, so it fits the 60-column, 25-row
    // editor.
    pack();
  }

  private void initComponents() {
    jScrollPane1 = new javax.swing.JScrollPane();
    // The list shows the model owned by em directly, so changes em makes to its entries appear in
    // the list.
    jList1 = new javax.swing.JList(em.getDLM());
    jScrollPane2 = new javax.swing.JScrollPane();
    jTextArea1 = new javax.swing.JTextArea();
    jMenuBar1 = new javax.swing.JMenuBar();
    jMenu1 = new javax.swing.JMenu();
    jMenuItem1 = new javax.swing.JMenuItem();
    jMenuItem2 = new javax.swing.JMenuItem();
    jMenuItem3 = new javax.swing.JMenuItem();
    jMenuItem4 = new javax.swing.JMenuItem();
    jMenuItem5 = new javax.swing.JMenuItem();
    jMenu2 = new javax.swing.JMenu();
    jMenuItem6 = new javax.swing.JMenuItem();

    setTitle("KommentarEditor");
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        exitForm(evt);
      }
    });

    // Single selection keeps exactly one selected value, the one entry whose comment the editor
    // holds.
    jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    jScrollPane1.setViewportView(jList1);

    getContentPane().add(jScrollPane1, java.awt.BorderLayout.WEST);

    jTextArea1.setColumns(60);
    jTextArea1.setRows(25);
    // Word wrapping keeps long comments within the 60 columns instead of scrolling sideways.
    jTextArea1.setLineWrap(true);
    jTextArea1.setWrapStyleWord(true);
    jScrollPane2.setViewportView(jTextArea1);

    getContentPane().add(jScrollPane2, java.awt.BorderLayout.CENTER);

    jMenu1.setText("Datei");

    jMenuItem1.setText("Öffnen…");
    jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem1ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem1);

    jMenuItem2.setText("Speichern");
    jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem2ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem2);

    jMenuItem3.setText("Speichern unter…");
    jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem3ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem3);

    jMenuItem4.setText("HTML exportieren");
    jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem4ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem4);

    jMenuItem5.setText("Alle Kommentare löschen");
    jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem5ActionPerformed(evt);
      }
    });
    jMenu1.add(jMenuItem5);

    jMenuBar1.add(jMenu1);

    jMenu2.setText("Hilfe");

    jMenuItem6.setText("Über…");
    jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jMenuItem6ActionPerformed(evt);
      }
    });
    jMenu2.add(jMenuItem6);

    jMenuBar1.add(jMenu2);

    setJMenuBar(jMenuBar1);
  }

  private void jList1ValueChanged(javax.swing.event.ListSelectionEvent evt) {
    // Skips the intermediate events of a drag, so the text is handed over once per finished
    // change.
    if (!evt.getValueIsAdjusting()) {
      // Files the editor text under the entry selected before and shows the new entry's comment;
      // as the tests show, moving to Novelle 1 with zur Theorie typed returns Novelle 1's empty
      // comment and keeps zur Theorie for the earlier entry.
      jTextArea1.setText(em.selectionChanged(jList1.getSelectedValue(), jTextArea1.getText()));
    }
  }

  /** Files the editor text under the selected entry, so save and export include it. */
  private void storeEditorText() {
    // The returned comment is dropped, so the editor keeps the text the user is typing.
    em.selectionChanged(jList1.getSelectedValue(), jTextArea1.getText());
  }

  /** Tells the user that a file could not be written, so nothing is taken as stored. */
  private void showError(String title, java.io.IOException e) {
    javax.swing.JOptionPane.showMessageDialog(this, e.getMessage(), title,
      javax.swing.JOptionPane.ERROR_MESSAGE);
  }

  private void jMenuItem1ActionPerformed(java.awt.event.ActionEvent evt) {
    javax.swing.JFileChooser fc = new javax.swing.JFileChooser(em.getUserDir());
    if (fc.showOpenDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION) {
      // The editor text is not stored first; after loading, it is replaced by the loaded comment
      // of the selected entry. Per the tests, a missing file leaves the comments as they were.
      em.load(fc.getSelectedFile().getPath());
      jTextArea1.setText(em.getComment((String) jList1.getSelectedValue()));
    }
  }

  private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {
    // Stores first, so text typed since the last selection change is written too.
    storeEditorText();
    try {
      em.save();
    } catch (java.io.IOException e) {
      showError("Speichern fehlgeschlagen", e);
    }
  }

  private void jMenuItem3ActionPerformed(java.awt.event.ActionEvent evt) {
    javax.swing.JFileChooser fc = new javax.swing.JFileChooser(em.getUserDir());
    if (fc.showSaveDialog(this) == javax.swing.JFileChooser.APPROVE_OPTION) {
      // Runs only after the user approves a file; cancelling leaves em untouched.
      storeEditorText();
      try {
        em.saveAs(fc.getSelectedFile().getPath());
      } catch (java.io.IOException e) {
        showError("Speichern fehlgeschlagen", e);
      }
    }
  }

  private void jMenuItem4ActionPerformed(java.awt.event.ActionEvent evt) {
    storeEditorText();
    try {
      // Per the tests, writes eintrag.htm into the user directory with the keys and escaped
      // comments.
      em.saveXHTML();
    } catch (java.io.IOException e) {
      showError("HTML-Export fehlgeschlagen", e);
    }
  }

  private void jMenuItem5ActionPerformed(java.awt.event.ActionEvent evt) {
    em.clearAllComments();
    // Without this refresh the editor would keep the cleared text, and the next selection change
    // would file it back under the entry.
    jTextArea1.setText(em.getComment((String) jList1.getSelectedValue()));
  }

  private void jMenuItem6ActionPerformed(java.awt.event.ActionEvent evt) {
    // The modal dialog blocks this handler until it is closed.
    new NovlInfoDialog(this, true).show();
  }

  /** Exit the Application */
  private void exitForm(java.awt.event.WindowEvent evt) {
    // Ends the JVM with status 0 from the close button; no save is made here.
    System.exit(0);
  }

}
