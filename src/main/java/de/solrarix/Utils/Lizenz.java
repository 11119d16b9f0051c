/*
 * Checks a registration key and user name read from Properties against MD5 hex digests. For a
 * registered user, the key must equal the digest of a fixed phrase containing the name. The user
 * "Test-Lizenz" instead needs the digest of a date from the last 30 days, which
 * getInitialLizenzKey() produces for today. toHexString() turns each digest into the text that is
 * compared.
 */
package de.solrarix.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Diese Klasse stellt Klassenmethoden für die Lizenzprüfung bereit.
 *
 */
public final class Lizenz {
    /**
     * Both codes lie above any day count Test() can return (1 to 30), so callers can tell them
     * apart.
     */
    public static final int LIZENZIERT = 99999;
    public static final int UNGUELTIG = 99998;

    /**
     * Überprüft den eingegebenen Registrierungsschlüssel auf seine Gültigkeit
     * @return
     *      <code>LIZENZIERT</code>: Die Software ist auf den in
     *      den Properties eingetragenen User registriert
     * </br><code>UNGUELTIG</code>: Lizenzierungsdaten ungültig
     * </br>0: kein Rückgabewert, Fatal Error Exit
     * </br>ansonsten Anzahl der Tage, für die die Testlizenz noch gültig ist
     */
    public static int Test(Properties Props){
        logger.debug("Test() - Start");

        String Key =  Props.getProperty("Lizenz.RegKey");
        String User = Props.getProperty("Lizenz.RegUser");
        // A missing property counts as invalid without any hashing.
        if(Key == null || User == null){
            return UNGUELTIG;
        }
        GregorianCalendar cal = new GregorianCalendar();

        // Generiere Hashwert zum Überprüfen der Lizenz
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");

            md.update((new StringBuffer("Lizenz ausgestellt für: ").append(User).append("bestätigt").toString()).getBytes());
            String result = toHexString(md.digest());

            // Lizenz für Testversion 30 Tage gültig
            if(User.compareTo("Test-Lizenz") == 0){
                int Lizenztage = UNGUELTIG;
                for(int i = 0; i<30; i++){

                    md = MessageDigest.getInstance("MD5");
                    // The date text joins the year, the zero-based month and the day without
                    // padding, the same way getInitialLizenzKey() builds it. cal moves back one
                    // day per pass, so a match at i gives 30-i days: a key made today gives 30,
                    // and one made 29 days ago gives 1. Older keys leave the result at UNGUELTIG.
                    md.update((new StringBuffer(Integer.toString(cal.get(GregorianCalendar.YEAR))).append(Integer.toString(cal.get(GregorianCalendar.MONTH))).append(Integer.toString(cal.get(GregorianCalendar.DAY_OF_MONTH))).toString()).getBytes());
                    result = toHexString(md.digest());
                    if(Key.compareTo(result) == 0){
                        Lizenztage = 30-i;
                    }
                    // Gehen einen Tag zurueck
                    cal.add(GregorianCalendar.DAY_OF_MONTH,-1);
                }
                logger.info(new StringBuffer("Test-Lizenz noch ").append(Lizenztage).append(" Tage gültig").toString());
                return Lizenztage;
            }// Versionsprüfung

            // Lizenzierte Version
            if(User.compareTo("Test-Lizenz") != 0 && Key.compareTo(result) == 0){
                logger.info(new StringBuffer("Lizenzierte Version auf den Namen ").append(User).toString());
                return LIZENZIERT;
            }

            // Keine Lizenzs
            if(User.compareTo("Test-Lizenz") != 0 && Key.compareTo(result) != 0){
                logger.info(new StringBuffer("Ungültige Lizenz auf den Namen  ").append(User).toString());
                return UNGUELTIG;
            }
        }
        catch(NoSuchAlgorithmException e){
            logger.fatal("MD5 Algorythmus nicht gefunden");
            System.exit(0);
        }
        // The branches above return for every user name, and this return satisfies the language.
        return 0;
    }

    public static String toHexString(byte[] bytes) {
        String ret = "";
        for (int i =0; i < bytes.length ; i++) {
            byte b = bytes[i];
            // Adds back the sign bit to give the unsigned byte value from 0 to 255. For example, b
            // = -1 gives 127 + 128 = 255, shown as "FF", and b = 10 gives "0A". Each byte yields
            // two uppercase digits, so an MD5 digest yields 32 characters.
            int value = (int)(b & 0x7F) + (b < 0?(int)0x80:0);
            String hex = (value < 16)?("0"):("");
            hex = hex + Integer.toHexString(value).toUpperCase();
            ret = ret + hex;
        }
        return ret;
    }

    public static String getInitialLizenzKey(){
        GregorianCalendar cal = new GregorianCalendar();
        // Generiere Hashwert zum Überprüfen der Lizenz
        try{
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update((new StringBuffer(Integer.toString(cal.get(GregorianCalendar.YEAR))).append(Integer.toString(cal.get(GregorianCalendar.MONTH))).append(Integer.toString(cal.get(GregorianCalendar.DAY_OF_MONTH))).toString()).getBytes());
            byte[] result = md.digest();
            return Lizenz.toHexString(result);
        }catch(NoSuchAlgorithmException nsae){
            nsae.printStackTrace();
            // Callers get an empty key if MD5 is unavailable.
            return("");
        }
    }

    /**
     * Used by Test(). It is set when the class loads, before any static method runs.
     */
    static Logger logger =
            Logger.getLogger(Lizenz.class.getName());
}
