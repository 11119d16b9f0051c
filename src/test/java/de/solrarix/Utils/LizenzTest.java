/*
 * Checks that Lizenz.Test rejects properties with a missing user, a missing key or a key that does
 * not match. It also checks that toHexString writes each byte as two uppercase hex digits: 0, 0x0f
 * and 0xab give "00", "0F" and "AB".
 */
package de.solrarix.Utils;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

/**
 * Nur ungültige Lizenzdaten: die Prüfung bleibt in Kraft, es wird kein gültiger Schlüssel erzeugt.
 */
public class LizenzTest
{
   /**
    * Builds properties that hold only the given entries; null leaves that key unset.
    */
   private static int teste(String user, String key)
   {
      Properties p=new Properties();
      if (user!=null) p.setProperty("Lizenz.RegUser", user);
      if (key!=null) p.setProperty("Lizenz.RegKey", key);
      return Lizenz.Test(p);
   }

   @Test
   public void ungueltigeLizenzen()
   {
      assertEquals(Lizenz.UNGUELTIG, teste(null, "00"));
      assertEquals(Lizenz.UNGUELTIG, teste("Max Muster", null));
      assertEquals(Lizenz.UNGUELTIG, teste("Max Muster", "00112233445566778899AABBCCDDEEFF"));
      assertEquals(Lizenz.UNGUELTIG, teste("Test-Lizenz", "00112233445566778899AABBCCDDEEFF"));
   }

   @Test
   public void toHexString()
   {
      assertEquals("000FAB", Lizenz.toHexString(new byte[] {0, 0x0f, (byte)0xab}));
   }
}
