package de.solrarix.Utils;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dateifilter für den JFileChooser: zeigt Verzeichnisse und Dateien mit der
 * übergebenen Endung, z.B. "UPNStack" für "stack.UPNStack".
 */
public class StdFileFilter extends FileFilter {
    private String Endung;
    private String Beschreibung;

    public StdFileFilter(String Endung, String Beschreibung){
        this.Endung = Endung;
        this.Beschreibung = Beschreibung;
    }

    public boolean accept(File f){
        return f.isDirectory() || f.getName().endsWith("." + Endung);
    }

    public String getDescription(){
        return Beschreibung;
    }
}
