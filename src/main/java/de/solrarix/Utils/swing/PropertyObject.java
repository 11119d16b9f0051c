/*
 * Holds one editable property for the tree editor: key, value, description, editability and the
 * slash-separated allowed values, with toString giving the key as the tree label.
 */
package de.solrarix.Utils.swing;

class PropertyObject {
    String Schluessel = "";
    String Wert = "";
    String Beschreibung = "";
    boolean Editierbar = true;
    String moeglicheWerte[] = {""};
    String BereichString;
    
    public String toString() {
        return Schluessel;
    }
    
    /**
     * Counts slashes to size the array, then copies each piece; "klein/mittel/gross" gives three
     * choices, and a trailing slash adds an empty last one.
     */
    public void setMoeglicheWerte(String Eingabe) {
        BereichString = Eingabe;
        
        int counter = 1;
        int start = 0;
        while(Eingabe.indexOf("/", start) != -1) {
            counter ++;
            start = Eingabe.indexOf("/", start) + 1;
        }
        
        moeglicheWerte = new String[counter];
        start = 0;
        counter = 0;
        while(Eingabe.indexOf("/", start) != -1) {
            moeglicheWerte[counter++] = Eingabe.substring(start, Eingabe.indexOf("/", start));
            start = Eingabe.indexOf("/", start) + 1;
        }
        moeglicheWerte[counter] = Eingabe.substring(start, Eingabe.length());
    }
}
