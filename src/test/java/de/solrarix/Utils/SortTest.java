/*
 * Checks Sort on arrays of comparable values with quicksort and bubblesort, in ascending and
 * descending order. It also checks a table sorted by one column, where the result is the order of
 * the rows as indices.
 */
package de.solrarix.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SortTest
{
   @Test
   public void quicksortAufUndAbsteigendMitIndexvektor()
   {
      Sort sortierer=new Sort();
      Integer[] eingabe={5, 3, 8, 3, 1};
      // The clone keeps eingabe unsorted, so SortVektor can be checked against it below.
      Object[] ausgabe=sortierer.sort(eingabe.clone(), Sort.QUICKSORT);
      assertArrayEquals(new Integer[] {1, 3, 3, 5, 8}, ausgabe);
      // SortVektor[i] ist der Index im unsortierten Feld, der an Stelle i steht.
      for (int i=0; i<ausgabe.length; i++)
         assertEquals(eingabe[sortierer.SortVektor[i]], ausgabe[i]);
      assertArrayEquals(new Integer[] {8, 5, 3, 3, 1}, sortierer.sort(new Integer[] {5, 3, 8, 3, 1}, Sort.QUICKSORT, Sort.DESCENDING));
   }

   @Test
   public void bubblesort()
   {
      assertArrayEquals(new String[] {"a", "b", "c", "d"}, new Sort().sort(new String[] {"d", "b", "a", "c"}, Sort.BUBBLESORT));
   }

   @Test
   public void tabelleNachSpalte()
   {
      Comparable[][] tabelle={ {"b", 2}, {"a", 3}, {"c", 1} };
      assertArrayEquals(new int[] {1, 0, 2}, new Sort().sort(tabelle, 0));
      // Column 1 holds 2, 3 and 1, so the rows come in the order 2, 0, 1.
      assertArrayEquals(new int[] {2, 0, 1}, new Sort().sort(tabelle, 1));
   }

   @Test
   public void einElement()
   {
      assertArrayEquals(new Integer[] {5}, new Sort().sort(new Integer[] {5}, Sort.QUICKSORT));
   }
}
