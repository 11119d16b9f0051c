package de.solrarix.Utils;

import java.io.IOException;

/**
 * Öffnet eine URL (http:, mailto:) mit dem Programm, das der Desktop dafür
 * vorsieht, und wartet, bis dieses sich beendet.
 */
public final class Browser {

    public static void open(String url) throws InterruptedException, IOException{
        String os = System.getProperty("os.name", "").toLowerCase();
        String[] befehl;
        if(os.startsWith("windows")){
            befehl = new String[]{"rundll32", "url.dll,FileProtocolHandler", url};
        }else if(os.startsWith("mac")){
            befehl = new String[]{"open", url};
        }else{
            befehl = new String[]{"xdg-open", url};
        }
        Runtime.getRuntime().exec(befehl).waitFor();
    }
}
