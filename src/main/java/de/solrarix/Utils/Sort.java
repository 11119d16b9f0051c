package de.solrarix.Utils;

import org.apache.log4j.Logger;

/**
 * <H1>Generische Sortieralgorithmen</H1>
 * Diese Klasse stellt einige gengrische Sortierklasse zur Verfügung
 *  <P>
 * Beispielcode:
 * <pre>
 *          Double[] Eingabe = {22.0, 3.0, 5.0, 18.0, 244.0, 1.0};
 *
 *          // Sortiervektor definieren
 *          Sort sortierer = new Sort();
 *
 *          // Algorithmus und Richtung der Sortierung festlegen
 *          // QuickSort und absteigende Sortierreihenfolge
 *          Object[] Ausgabe = sortierer.sort(Eingabe, Sort.QUICKSORT, Sort.DESCENDING);
 *
 *          // Ausgabe der Daten
 *          for(int i=0; i < Ausgabe.length; i++){
 *              System.out.println(Ausgabe[i]);
 *          }
 * </pre>
 */
public final class Sort{

    /** Konstante für QuickSort Algorithmus */
    public static final int QUICKSORT      = 1;

    /** Konstante für BubbleSort Algorithmus */
    public static final int BUBBLESORT     = 2;

    /** Konstante für aufsteigende Sortierfolge */
    public static final int ASCENDING = 1;

    /** Konstante für absteigende Sortierfolge */
    public static final int DESCENDING     = -1;

    private Comparable[] ausgabe;            // Sort-Vektor

    private int AnzVergleiche = 0;     // Anzahl der Vergleiche

    /**
     * Speicher für den Sortierparamter
     * Vektor, indem die Indexe des unsortierten Vektors nach dem Sortiervorgang in aufsteigender Reihenfolge stehen.
     */
    public int[] SortVektor = null;      // Vektor mit den Sortierkriterien

// ====== Public Functions =============================================

    /**
     * Konstruktor
     */
    public Sort(){
    }

    /**
     * Sortiere das übergebene Datenfeld in aufsteigender Reihenfolge mit dem übergebenen Algorithmus.
     *
     * Benutzung
     * <pre>
     *          Double[] Eingabe = {22.0, 3.0, 5.0, 18.0, 244.0, 1.0};
     *
     *          // Sortiervektor definieren
     *          Sort sortierer = new Sort();
     *
     *          // Algorithmus und Richtung der Sortierung festlegen
     *          Object[] Ausgabe = sortierer.sort(Eingabe, Sort.BUBBLESORT);
     * </pre>
     *
     * @param Eingabe       Das zu sortierende Eingabefeld. Das Feld sollte nur aus nicht <code>null</code> Werden bestehen. Sollte noch ein leeres Feld mit übertragen werden, wird automatisch am ersten leeren Element ein Abbruch erfolgen.
     * @param algorithmus Sort.QUICKSORT oder Sort.BUBBLESORT
     * @return ein Vektor, der die sortierten Werte enthält
     */
    public Object[] sort(Comparable[] Eingabe, int algorithmus){
        logger.debug("sort(Comparable[] input, int algorithmus) - Start");
        Object[] ergebnis = this.sort(Eingabe, algorithmus, this.ASCENDING);
        logger.debug("sort(Comparable[] input, int algorithmus) - Ende");
        return ergebnis;
    }

    /**
     * Sortiere das übergebene Datenfeld mit dem übergebenen Algorithmus und Sortierfolge.
     *
     * Benutzung
     * <pre>
     *          Double[] Eingabe = {22.0, 3.0, 5.0, 18.0, 244.0, 1.0};
     *
     *          // Sortiervektor definieren
     *          Sort sortierer = new Sort();
     *
     *          // Algorithmus und Richtung der Sortierung festlegen
     *          Object[] Ausgabe = sortierer.sort(Eingabe, Sort.BUBBLESORT, Sort.DESCENDING);
     * </pre>
     *
     * Die Sortierfolge Sort.ASCENDING oder Sort.DESCENDING
     *
     * @param input Das zu sortierende Eingabefeld. Das Feld sollte nur aus nicht <code>null</code> Werden bestehen. Sollte noch ein leeres Feld mit übertragen werden, wird automatisch am ersten leeren Element ein Abbruch erfolgen.
     * @param algorithmus Sort.QUICKSORT. Detzeit wird nur der QuickSort unterstützt.
     * @param direction Sort.ASCENDING oder Sort.DESCENDING.
     * @return Das übergebene Datenfeld mit sortierten Einträgen.
     */
    public Object[] sort(Comparable[] input, int algorithmus, int direction){
        logger.debug("sort(Comparable[] input, int algorithmus, int direction) - Start");
        if(input == null){
            SortVektor = null;
            logger.debug("keine Eingabedaten");
            return null;
        }

        // Größe des SortierVektors festlegen
        SortVektor = new int[input.length];

        // Fülle den neu erstellte Vektor mit aufsteigenden Zahlen
        for(int i=0; i<SortVektor.length; i++) SortVektor[i] = i;

        // Suche Ende des Eingabedatenfeldes
        int ende = 0;
        while(ende < input.length && input[ende] != null) ende++;
        ende--;

        // Überprüfen ob sortiert werden muss
        if(ende <= 0) return input;

        // Initialisierung
        this.ausgabe = input;
        switch(algorithmus){
            case QUICKSORT:    quicksort(0, ende , direction); break;
            case BUBBLESORT:   bubblesort(ende); break;
        } // switch
        logger.debug("sort(Comparable[] input, int algorithmus, int direction) - Ende");
        return ausgabe;
    } // sort


    /**
     * Sortiere das übergebene mehrdimensionale Datenfeld. Die aufsteigende Sortierreihenfolge wird über die übergebene Spalte angelegt. Die Ausgabe erfolgt in einem Vektor.
     *
     * @param input Das zu sortierende Eingabefeld. Das Feld darf keine Lücken oder leere Elemente besitzen.
     * @param Spalte die Spaltennummer, nach der sortiert werden soll.
     * @return Ein Vektor, der nur die Indexe enthält in aufsteigender <strong>Sortierreihenfolge der übergebenen Spalte.</strong>
     */
    public int[] sort(Comparable[][] input, int Spalte){
        Comparable[] Eingabe = new Comparable[input.length];

        // Daten übertragen
        for(int i=0; i<input.length; i++){
            Eingabe[i] = input[i][Spalte];
        }

        // Sortieren und SortVektor wird in Instanzvariable vergefüllt
        this.sort(Eingabe, QUICKSORT);

        return this.SortVektor;
    }

    // Sort ohne übergabe von direction wird direction = Sort.ASCENDING übergeben
    // es wird kein Vektor kopiert sondern das original Feld wird sortiert

// ====== Private Functions ============================================

    /**
     * Quicksort-Algorithmus
     */
    private void quicksort(int start, int ende, int direction){

        // Start und Ende der Zeigervariablen i und j
        int i = start;
        int j = ende;

        // mittleres Element des Vektors

        Object mitte = ausgabe[(start+ende+1)/2];

        do{
            // Suche von links das erste Element größer mittler Wert
            while(direction * ausgabe[i].compareTo(mitte) < 0){
                i++;
                this.AnzVergleiche++;
            }

            // Suche von rechts das erste Element kleiner mittlerer Wert
            while(direction * ausgabe[j].compareTo(mitte) > 0){
                j--;
                this.AnzVergleiche++;
            }

            // Vertausche die verletzenden Elemente. Dies erfolgt nur wenn i <= j
            if(i <= j){
                tausche(i,j);
                i++;
                j--;
            }// if

        // i wird j überschreiten, da j und i sich der Reihe nach ineinander verlauften
        }while(i <= j);

        // Das Feld wurde jetzt soweit sortiert, dass die Indizes j bis start und
        // i bis ende beinahe sortiert sind (die Rekursion geht Tiefen-zuerst vor)
        // dies wird nun verschärft

        // Wurde der Vektor scon vollständen sortiert ?
        if(j > start) quicksort(start, j, direction);
        if(i < ende) quicksort(i, ende, direction);
    }

    /**
     * Bubblesort-Algorithmus
     */
    private void bubblesort(int ende){
        boolean unsortiert = true;
        while(unsortiert){
            unsortiert = false;
            for(int i=0; i < ende; i++){
                if(ausgabe[i].compareTo(ausgabe[i+1]) > 0){
                    tausche(i,i+1);
                    unsortiert = true;
                }
            }
        }
    }

    /**
     * Vertauscht die Inhalte der Felder <code>i</code> und <code>j</code>
     * @param i
     * @param j
     */
    private void tausche(int i, int j){
        Comparable dummy;
        dummy = this.ausgabe[i];
        this.ausgabe[i] = this.ausgabe[j];
        this.ausgabe[j] = dummy;

        int vekdmy;
        vekdmy=this.SortVektor[i];
        this.SortVektor[i] = this.SortVektor[j];
        this.SortVektor[j] = vekdmy;
    }

    static Logger logger =
            Logger.getLogger(Sort.class.getName());
}
