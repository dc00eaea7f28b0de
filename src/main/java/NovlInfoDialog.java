/**
 * Shows a fixed, read-only about text in a scroll pane, with an OK button across the bottom; the
 * OK button and the window's close box both hide and dispose the dialog. main opens it with a new,
 * unshown frame as owner.
 */
public class NovlInfoDialog extends javax.swing.JDialog {

  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JTextArea jTextArea1;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JButton jButton1;


  public NovlInfoDialog(java.awt.Frame parent, boolean modal) {
    super(parent, modal);
    initComponents();
    // Must run after initComponents, so the window is sized to the preferred sizes of the text
    // area and the button.
    pack();
  }

  private void initComponents() {
    jScrollPane1 = new javax.swing.JScrollPane();
    jTextArea1 = new javax.swing.JTextArea();
    jPanel1 = new javax.swing.JPanel();
    jButton1 = new javax.swing.JButton();

    setTitle("Über den KommentarEditor");
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(java.awt.event.WindowEvent evt) {
        closeDialog(evt);
      }
    });

    jTextArea1.setEditable(false);
    jTextArea1.setText("Kommentareditor Version 1.1\nStand: 12.2006\nProgrammierung: Anna Muster, Musterhochschule\nLizenzbedingungen: GPL\n");
    jScrollPane1.setViewportView(jTextArea1);

    getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

    jPanel1.setLayout(new java.awt.BorderLayout());

    jButton1.setText("OK");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton1, java.awt.BorderLayout.CENTER);

    getContentPane().add(jPanel1, java.awt.BorderLayout.SOUTH);

  }

  private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
    setVisible(false);
    dispose();
  }

  /** Closes the dialog */
  final void closeDialog(java.awt.event.WindowEvent evt) {
    setVisible(false);
    dispose();
  }

  /**
   * @param args the command line arguments
   */
  public static void main(String args[]) {
    // Because modal is true, show blocks until the dialog is hidden.
    new NovlInfoDialog(new javax.swing.JFrame(), true).show();
  }

}
