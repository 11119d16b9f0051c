package de.solrarix.Utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CollectionsTest
{
   @Test
   public void rightAlign()
   {
      // Bei double steht der Dezimalpunkt an der Stelle len.
      assertEquals("   1.5", Collections.rightAlign(1.5, 4));
      assertEquals("  12.25", Collections.rightAlign(12.25, 4));
      assertEquals("   42", Collections.rightAlign(42L, 5));
      assertEquals("  ab", Collections.rightAlign("ab", 4));
   }

   @Test
   public void ggt()
   {
      assertEquals(6, Collections.ggt(12, 18));
      assertEquals(new BigDecimal("6"), Collections.ggt(new BigDecimal("12"), new BigDecimal("18")));
      assertEquals(1, Collections.ggt(0, 18));
      assertEquals(new BigDecimal("1"), Collections.ggt(new BigDecimal("-4"), new BigDecimal("6")));
   }

   @Test
   public void fakultaet()
   {
      assertEquals(120, Collections.fakultaet(5));
      assertEquals(new BigDecimal("3628800"), Collections.fakultaet(new BigDecimal("10")));
   }
}
