// Stand-in for the browser's applet host, not part of the calculator: the JDK has no appletviewer
// any more. It does the host's part only: creates the applet as a browser would (init, start) and
// shows the applet's area in a window of the applet's size.
// Start after the build: java -cp target/classes stubs/AppletHost.java

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost
{
   private final static String APPLET="de.solrarix.RechnerApplet";
   private final static int BREITE=400, HOEHE=60;

   public static void main(String[] args) throws Exception
   {
      Applet applet=(Applet)Class.forName(APPLET).getDeclaredConstructor().newInstance();
      Frame fenster=new Frame("Applet: "+APPLET);
      applet.setPreferredSize(new Dimension(BREITE,HOEHE));
      fenster.add(applet);
      fenster.addWindowListener(new WindowAdapter()
      { public void windowClosing(WindowEvent evt)
         {
           applet.stop();
           applet.destroy();
           fenster.dispose();
         }
      });
      applet.init();
      applet.start();
      fenster.pack();
      fenster.setVisible(true);
   }
}
