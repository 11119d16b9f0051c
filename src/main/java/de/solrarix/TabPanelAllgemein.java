/*
 * Button row for general commands: undo, redo, swap, load, save, clear, eval and edit.
 */
package de.solrarix;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class TabPanelAllgemein extends TabPanel
{
	   public TabPanelAllgemein(ActionListener ActList) {
			  super(ActList);
		      // The first argument is the action command, matching a string UPNRechner.funktion
		      // tests for; the last names the image file under /images.
		      add(createKnopf(new JButton(),"UnDo","R\u00fcckg\u00e4ngig","undo"));
		      add(createKnopf(new JButton(),"ReDo","Wiederherstellen","redo"));
		      add(createKnopf(new JButton(),"swap","Tausche 2 Stack-Elemente","swap"));
		      add(createKnopf(new JButton(),"Load","Laden des Stacks","load"));
		      add(createKnopf(new JButton(),"Save","Speichern des Stacks","save"));
		      add(createKnopf(new JButton(),"Clear","L\u00f6schen des gesamten Stacks","clearall"));
		      add(createKnopf(new JButton(),"Eval","Auswerten des Ausdrucks","eval"));
		      add(createKnopf(new JButton(),"Edit","Editieren des Stackelements","edit"));
			  }
}
