/*
 * Builds an HTML report of the classpath and the Java and OS system properties, logs it through
 * the log4j root logger, and shows it in a modal information box owned by the given dialog. If
 * reading the properties is denied, a German notice follows the heading instead.
 */
package de.solrarix.Utils.swing;

import java.security.AccessControlException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class Systeminfo extends JDialog {
	static Logger logger;
    
	public Systeminfo(JDialog wnd) {
		super(wnd);
		String message="<html> <h2> Systeminformation: </h2><br>";	
		try {
			// Each inserted <br> adds four characters, so the step of 123 leaves 119 original
			// characters between later breaks; a 300-character classpath gets breaks after
			// characters 120 and 239.
			String Classpath = System.getProperty("java.class.path", ".");
			// wrap the long classpath with line breaks every ~120 characters
			for(int i=120; i<Classpath.length();i+=123) Classpath = Classpath.substring(0,i)+"<br>"+Classpath.substring(i);
			message+="<h3>Classpath:</h3> "+Classpath;
			message+="<h3>Java Home:</h3> "+System.getProperty("java.home");
			message+="<h3>Java Version:</h3> "+System.getProperty("java.version");
			message+="<h3>ExtDirs:</h3> " +System.getProperty("java.ext.dirs");
			message+="<h3>Java Vendor:</h3> "+System.getProperty("java.vendor");
			message+="<h3>OS Name:</h3> "+System.getProperty("os.name");
			message+="<h3>OS Arch:</h3> "+ System.getProperty("os.arch");
			message+="<h3>OS Version:</h3> "+System.getProperty("os.version");
			message+="</html>";
		} catch (AccessControlException ace) {
			message+="<h3>Aufruf als Applet:</h3>";
			message+="Der Zugriff auf Systeminformationen\n";
			message+="ist f\u00fcr Applets nicht m\u00f6glich\n";					
			message+="Diese Funktionalit\u00e4t wird nur in der \n";
			message+="Standalone-Version unterst\u00fctzt!\n";					
		}
		// If log4j is missing at runtime, the NoClassDefFoundError is swallowed so the dialog
		// still appears.
		try{
			logger = Logger.getRootLogger();
			// Logs only when the root logger has appenders configured.
			if(logger.getAllAppenders().hasMoreElements()) logger.info(message);
		}catch(java.lang.NoClassDefFoundError e){}
		// The constructor blocks here until the user closes the message box.
		JOptionPane.showMessageDialog(wnd,message,"Systeminformation",JOptionPane.INFORMATION_MESSAGE);					
	}
}
