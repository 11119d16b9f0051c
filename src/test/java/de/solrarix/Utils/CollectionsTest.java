/*
 * Checks the number helpers in Collections: right-aligned formatting of doubles, longs and
 * strings, and greatest common divisor and factorial for long and BigDecimal. Timeouts guard the
 * tests whose loops could run long.
 */
package de.solrarix.Utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CollectionsTest
{
   @Test(timeout=10000)
   public void rightAlign()
   {
      // Bei double steht der Dezimalpunkt an der Stelle len.
      assertEquals("   1.5", Collections.rightAlign(1.5, 4));
      // "  12" fills the first four characters, so the decimal point sits at index 4 and the
      // result is seven characters long.
      assertEquals("  12.25", Collections.rightAlign(12.25, 4));
      assertEquals("   42", Collections.rightAlign(42L, 5));
      assertEquals("  ab", Collections.rightAlign("ab", 4));
      assertEquals(" NaN", Collections.rightAlign(Double.NaN, 4));
   }

   @Test(timeout=10000)
   public void ggt()
   {
      assertEquals(6, Collections.ggt(12, 18));
      assertEquals(new BigDecimal("6"), Collections.ggt(new BigDecimal("12"), new BigDecimal("18")));
      assertEquals(1, Collections.ggt(0, 18));
      assertEquals(new BigDecimal("1"), Collections.ggt(new BigDecimal("-4"), new BigDecimal("6")));
      // Große Werte ohne lange Rechenzeit
      assertEquals(3, Collections.ggt(3000000000000L, 9));
      assertEquals(new BigDecimal("3"), Collections.ggt(new BigDecimal("3000000000000"), new BigDecimal("9")));
   }

   @Test
   public void fakultaet()
   {
      assertEquals(120, Collections.fakultaet(5));
      assertEquals(new BigDecimal("3628800"), Collections.fakultaet(new BigDecimal("10")));
      // Zero factorial is expected to be 1 for both types.
      assertEquals(1, Collections.fakultaet(0));
      assertEquals(new BigDecimal("1"), Collections.fakultaet(new BigDecimal("0")));
   }
}
