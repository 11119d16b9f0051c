/*
 * Edits a Properties set in a modal dialog that shows dotted keys as a tree. The constructor
 * splits each key at its dots into folder nodes and attaches a PropertyObject leaf carrying the
 * value and its .Beschreibung, .Editierbar and .Bereich metadata. Selecting a leaf fills the
 * right-hand form, where Übernehmen writes the form into the leaf and Rückgängig reloads it. Only
 * when OK closes the dialog is the tree flattened back into TempProps, which PropertiesEdit then
 * returns in place of the original.
 */
package de.solrarix.Utils.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;

public class Eigenschaften2 extends JDialog implements ActionListener {
    /**
     * Set only by the OK button and read after the modal dialog closes, to decide whether
     * TempProps is built and returned.
     */
    private boolean durchfuehren = false;
    /**
     * Starts empty and is filled only by machPropertiesAusBaum, so the edited result holds just
     * the entries the tree reproduces.
     */
    Properties TempProps = new Properties();
    
    JTree PropBaum;
    
    JPanel rs = new JPanel();
    JPanel rs_Panl1 = new JPanel();
    JPanel rs_Panl2 = new JPanel();
    JPanel rs_Panl3 = new JPanel();
        
    JButton rs_OK = new JButton("Übernehmen");
    JButton rs_Abbruch = new JButton("Rückgängig");
    
    JLabel rs_Schluessel_l = new JLabel("Schlüssel");
    JLabel rs_Wert_l = new JLabel("Wert");

    JTextField rs_Schluessel_tf = new JTextField();
    JComboBox rs_Wert_tf = new JComboBox();
    JEditorPane rs_Beschreibung_tf = new JEditorPane();

    
    
    private Eigenschaften2(JFrame wnd, Properties Props) {
        super(wnd,"Eigenschaften", true);
        
        DefaultMutableTreeNode RootNode = new DefaultMutableTreeNode("Einstellungen");
        Enumeration enumeration = Props.propertyNames();
        
        while (enumeration.hasMoreElements()) {
            String PropertyName = (String) enumeration.nextElement();
            
            DefaultMutableTreeNode Knoten = RootNode;
            DefaultMutableTreeNode tn;
            int start = 0;
            boolean schonvorhanden;
            
            // Meta-Eintraege (.Beschreibung, .Bereich, .Editierbar) werden dem zugehoerigen Eintrag zugeordnet
            if (!PropertyName.endsWith(".Beschreibung")
              &&!PropertyName.endsWith(".Bereich")
              &&!PropertyName.endsWith(".Editierbar")) {
            
            
	            // Walks each dot-separated segment before the last one, descending into or
	            // creating a folder node; for "Anzeige.Farbe.Hintergrund" it reaches or creates
	            // "Anzeige" then "Farbe", leaving start at the index of "Hintergrund".
	            while (PropertyName.indexOf(".", start) != -1) {
	                tn = new DefaultMutableTreeNode(PropertyName.substring(start, PropertyName.indexOf(".", start)));
	                schonvorhanden = false;
	                for (int i = 0; i < Knoten.getChildCount(); i++) {
	                    // Folder names match case-insensitively, so "Anzeige.x" and "anzeige.y"
	                    // share the folder created first, and that spelling is what
	                    // machPropertiesAusBaum writes back for both keys.
	                    if (Knoten.getChildAt(i).toString().compareToIgnoreCase(PropertyName.substring(start, PropertyName.indexOf(".", start))) == 0) {
	                        Knoten = (DefaultMutableTreeNode) Knoten.getChildAt(i);
	                        schonvorhanden = true;
	                        // Setting i past the child count ends the search after the first
	                        // match, since Knoten already points to the matched child.
	                        i = Knoten.getChildCount() + 1;
	                    }
	                }
	                if (!schonvorhanden) {
	                    Knoten.add(tn);
	                    Knoten = tn;
	                }
	                start = PropertyName.indexOf(".", start) + 1;
	            }
	            PropertyObject obj = new PropertyObject();
	            obj.Schluessel = PropertyName.substring(start, PropertyName.length());
	            obj.Wert = Props.getProperty(PropertyName);
	            
	            // Metadata is looked up under the full key plus suffix; missing entries keep the
	            // PropertyObject defaults of empty description, editable, and one empty choice.
	            if (Props.getProperty(PropertyName + ".Beschreibung") != null)
	                obj.Beschreibung = Props.getProperty(PropertyName + ".Beschreibung");
	            if (Props.getProperty(PropertyName + ".Editierbar") != null)
	                obj.Editierbar = (Props.getProperty(PropertyName + ".Editierbar")).compareToIgnoreCase("true") == 0;
	            if (Props.getProperty(PropertyName + ".Bereich") != null)
	                obj.setMoeglicheWerte(Props.getProperty(PropertyName + ".Bereich"));
	            
	            // Folder nodes hold String user objects and leaves hold PropertyObject; the
	            // selection listener and machPropertiesAusBaum rely on this split.
	            Knoten.add(new DefaultMutableTreeNode(obj));
            }
        }
        
        
        PropBaum = new JTree(RootNode);
        PropBaum.addTreeSelectionListener(new TreeSelectionListener() {
           public void valueChanged(TreeSelectionEvent event) {
              try {
                  // Selecting the root or a folder node makes this cast fail on its String user
                  // object, and the catch then clears and disables the form.
                  PropertyObject obj = (PropertyObject) ((DefaultMutableTreeNode)event.getPath().getLastPathComponent()).getUserObject();
                  
                  rs_Schluessel_tf.setText(obj.Schluessel);
                  
                  // The combo is made editable here so setSelectedItem also accepts a stored value
                  // that is not in the choice list; afterwards editability is narrowed to the
                  // leaf's flag.
                  rs_Wert_tf.setEnabled(true);
                  rs_Wert_tf.setEditable(true);
                  
                  rs_Wert_tf.removeAllItems();
                  for(int i = 0; i < obj.moeglicheWerte.length; i++)
                  	rs_Wert_tf.addItem(obj.moeglicheWerte[i]);
                  rs_Wert_tf.setSelectedItem(obj.Wert);
                  rs_Wert_tf.setToolTipText(obj.Beschreibung);
                  rs_Wert_tf.setEditable(obj.Editierbar);
                  
                  rs_Beschreibung_tf.setText(obj.Beschreibung);
              } catch( ClassCastException e) {
                  rs_Schluessel_tf.setText("");
                  rs_Wert_tf.setSelectedItem("");
                  rs_Wert_tf.removeAllItems();
                  rs_Wert_tf.setEnabled(false);
                  rs_Beschreibung_tf.setText("");
              }
           }
        });
        
        
        rs_Panl1.setLayout(new GridLayout(3,2));
        rs_Panl1.add(rs_Schluessel_l);
        rs_Panl1.add(rs_Schluessel_tf);
        
        // The key is shown but cannot be typed into, so Übernehmen writes back the same key it was
        // loaded with.
        rs_Schluessel_tf.setEditable(false);
        
        rs_Panl1.add(rs_Wert_l);
        rs_Panl1.add(rs_Wert_tf);
        
        rs_Wert_tf.setEnabled(false);
          
        rs_Panl3.setLayout(new FlowLayout(FlowLayout.RIGHT));
        rs_Panl3.add(rs_OK);
        rs_OK.addActionListener(this);
        rs_Panl3.add(rs_Abbruch);
        rs_Abbruch.addActionListener(this);
        
        rs_Beschreibung_tf.setContentType("text/html");
        rs_Beschreibung_tf.setBackground(Color.LIGHT_GRAY);
        rs_Beschreibung_tf.setEditable(false);
        
        rs.setLayout(new BorderLayout());
        rs.add(rs_Panl1, BorderLayout.NORTH);
        rs.add(rs_Beschreibung_tf, BorderLayout.CENTER);
        rs.add(rs_Panl3, BorderLayout.SOUTH);
        
        
        
        
        
        JSplitPane splitpane = new JSplitPane();
        getContentPane().add(splitpane);
        splitpane.setLeftComponent(PropBaum);
        splitpane.setRightComponent(rs);
        splitpane.setDividerLocation(200);
        
                
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(splitpane, BorderLayout.CENTER);
        
        JPanel Button_Panl = new JPanel();
        Button_Panl.setLayout(new FlowLayout(FlowLayout.LEFT));

        JButton OK_btn = new JButton("OK");
        OK_btn.addActionListener(this);
        Button_Panl.add(OK_btn);

        JButton Abbruch_btn = new JButton("Abbruch");
        Abbruch_btn.addActionListener(this);
        Button_Panl.add(Abbruch_btn);

        getContentPane().add(Button_Panl, BorderLayout.SOUTH);
        
        // setVisible on this modal dialog blocks until OK or Abbruch disposes it, so the check
        // below runs only after the user has decided.
        pack();
        setSize( 600, 400);
        if(wnd!=null)
            setLocation( wnd.getLocation().x+20, wnd.getLocation().y+20);
        setVisible(true);
        
        // The tree is flattened starting with an empty prefix at the root, whose own label is not
        // part of any key.
        if(durchfuehren)
            machPropertiesAusBaum(RootNode,"");
    }
    
    /**
     * Recursively rebuilds keys by prefixing each leaf's key with the folder names above it,
     * joined by dots; a leaf "Hintergrund" under "Anzeige" then "Farbe" becomes
     * "Anzeige.Farbe.Hintergrund". Folders are created only on the way to a leaf, so each has a
     * child and isLeaf marks exactly the PropertyObject nodes.
     */
    private void machPropertiesAusBaum(DefaultMutableTreeNode Knoten, String Vorsilbe) {
        for(int i = 0; i < Knoten.getChildCount(); i++) {
            if(Knoten.getChildAt(i).isLeaf()) {
                PropertyObject obj = (PropertyObject) ((DefaultMutableTreeNode)Knoten.getChildAt(i)).getUserObject();
                
                TempProps.setProperty(Vorsilbe + obj.Schluessel, obj.Wert);
                // Editierbar is always written, as True or False, even if the source had no such
                // entry.
                TempProps.setProperty(Vorsilbe + obj.Schluessel + ".Editierbar", obj.Editierbar ? "True":"False");
                if(obj.BereichString!=null)
                TempProps.setProperty(Vorsilbe + obj.Schluessel + ".Bereich", obj.BereichString);
                // An empty description, the default, is left out, and a range is written only if
                // one was read.
                if(obj.Beschreibung.length() > 0)
                    TempProps.setProperty(Vorsilbe + obj.Schluessel + ".Beschreibung", obj.Beschreibung);
            }
            else {
                machPropertiesAusBaum((DefaultMutableTreeNode)Knoten.getChildAt(i), Vorsilbe + Knoten.getChildAt(i).toString() + ".");
            }
        }
    }
    
    public static void PropertiesList(Properties Props) {
        Enumeration enumeration = Props.propertyNames();
        while (enumeration.hasMoreElements()) {
            String PropertyName = (String) enumeration.nextElement();
            System.out.println("Property: " + PropertyName + " = " + Props.getProperty(PropertyName));
        }
    }
    
    /**
     * Loads into the given object; a missing file and any other read error each surface as a new
     * IOException with a fixed message that does not carry the original exception.
     */
    public static void PropertiesLoad(Properties props, String Dateiname) throws IOException {
        File prop_Datei = new File(Dateiname);
        try (FileInputStream prop_in = new FileInputStream(prop_Datei)) {
            props.load(prop_in);
        } catch( FileNotFoundException e) {
            throw new IOException( "Konfigurationsdatei wurde nicht gefunden");
        } catch( IOException e) {
            throw new IOException("Es ist ein I/O-Fehler aufgetreten");
        }
    }
    
    /**
     * Writes props with a fixed header comment; an IOException while opening or writing is caught
     * and not reported, so the method returns normally either way.
     */
    public static void PropertiesSave(Properties props, String Dateiname) {
        File prop_Datei = new File(Dateiname);
        try (FileOutputStream prop_out = new FileOutputStream(prop_Datei)) {
            props.store(prop_out, " *** Properties - (C) by Max Muster *** ");
        } catch( IOException e) {
        }
    }
    
    /**
     * The constructor shows the dialog and returns only when it is closed; OK yields the rebuilt
     * TempProps, and any other way of closing returns the Properties passed in.
     */
    public static Properties PropertiesEdit(JFrame wnd, Properties props) {
        Eigenschaften2 dialog = new Eigenschaften2(wnd, props);
        
        if(dialog.durchfuehren)
            return dialog.TempProps;
        
        return props;
    }
    
	/**
	 * Loads TreeSize.properties2 from the working directory, exits with status 1 on failure, then
	 * opens the editor.
	 */
	public static void main(String[] args) {
        Properties MyProp = new Properties();
        
        try {
            PropertiesLoad(MyProp, "TreeSize.properties2");
        } catch( Exception e) {
            System.err.println( "Fehler: " + e.getLocalizedMessage());
            System.exit(1);
        }
             
        MyProp = PropertiesEdit(null, MyProp);
    }

    public void actionPerformed(ActionEvent arg0) {
        // Buttons are told apart by action command, which defaults to the button text, so renaming
        // a label changes this dispatch.
        if(arg0.getActionCommand().compareTo("Übernehmen") == 0) {
            // Only a selected leaf holds a PropertyObject; otherwise there is nothing to do.
            DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) PropBaum.getLastSelectedPathComponent();
            if(knoten == null || !(knoten.getUserObject() instanceof PropertyObject)) return;
            PropertyObject obj = (PropertyObject) knoten.getUserObject();
            // Only the in-memory leaf changes; the value reaches TempProps only when OK flattens
            // the tree.
            obj.Schluessel = rs_Schluessel_tf.getText();
            obj.Wert = rs_Wert_tf.getSelectedItem().toString();
        }
        else if(arg0.getActionCommand().compareTo("Rückgängig") == 0) {
            // Only a selected leaf holds a PropertyObject; otherwise there is nothing to do.
            DefaultMutableTreeNode knoten = (DefaultMutableTreeNode) PropBaum.getLastSelectedPathComponent();
            if(knoten == null || !(knoten.getUserObject() instanceof PropertyObject)) return;
            PropertyObject obj = (PropertyObject) knoten.getUserObject();
            // Restores the form from the leaf, discarding edits not yet applied with Übernehmen.
            rs_Schluessel_tf.setText(obj.Schluessel);
            rs_Wert_tf.setSelectedItem(obj.Wert);
        }
        else if(arg0.getActionCommand().compareTo("OK") == 0) {
            durchfuehren = true;
            setVisible(false);
            dispose();
        }
        else if(arg0.getActionCommand().compareTo("Abbruch") == 0) {
            // Closing the window through its frame also leaves durchfuehren false, since a JDialog
            // only hides by default, so it has the same result as Abbruch.
            durchfuehren = false;
            setVisible(false);
            dispose();
        }
    }
}
