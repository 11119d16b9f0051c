/*
 * Swing window for a stack calculator: init builds a split pane with the stack display, input
 * field, keys and status line on the left and six function tabs on the right, then centres and
 * shows the window. Digit commands only append to the input field. Every other command first hands
 * the field text to the shared UPNRechner via eingabe, then runs funktion unless the command is
 * ENTER, and finally redraws the stack from rechner.toString(). Typed keys are mapped onto the
 * same commands by a key listener. init must be called after construction, as nothing is built or
 * shown before it.
 */
package de.solrarix;

import de.solrarix.Utils.swing.About;
import de.solrarix.Utils.swing.InitScreen;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class RechnerGUI extends JFrame implements ActionListener
{
   private final static String VERSION="1.2";
   private final static String BUILD_VERSION="2005-06-23";

   /**
    * Splash window for start-up; static because main sets it before any frame exists.
    */
   private static InitScreen initwnd;

   /**
    * Input field whose text is pushed to the calculator on every non-digit command and cleared
    * after success.
    */
   JTextField tfEingabe=new JTextField();
   /**
    * Calculator state shared by all commands; its toString() is what the stack area shows.
    */
   UPNRechner rechner=new UPNRechner();
   /**
    * Read-only stack view; it shows a welcome text until the first command rewrites it.
    */
   JTextArea tfStack=new JTextArea();
   /**
    * Status line: green with OK after success, red with the exception message after a
    * StackException.
    */
   JTextField tfStatusZeile=new JTextField();

   /**
    * Shows the splash screen, builds and shows the calculator window through init, then closes the
    * splash with beenden.
    */
   public static void main(String[] args)
   {
     initwnd=new InitScreen("UPN-Rechner "+VERSION+" "+BUILD_VERSION);
      initwnd.setMeldung("Starte UPN-Rechner...");
      RechnerGUI Rechner=new RechnerGUI();
      Rechner.init();
      initwnd.setMeldung("Lade Umgebung...");

      initwnd.setMeldung("Prüfe Lizenz...");

      initwnd.beenden();
      
   }

   public void init()
   {
      // The icon is optional: without the image on the classpath the default window icon stays.
      URL url=RechnerGUI.class.getResource("/images/Icon.gif");
      if(url!=null)
         this.setIconImage(this.getToolkit().getImage(url));
      this.getContentPane().setLayout(new BorderLayout());

      // Closing is left to the listener below, which hides and disposes only this frame.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      addWindowListener(new WindowAdapter()
      { public void windowClosing(WindowEvent evt)
         {
           setVisible(false);
           dispose();
         }
      });

      // The Windows look and feel is not available on every platform; the exception is swallowed
      // so the current look and feel stays.
      try
      {
         UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
         SwingUtilities.updateComponentTreeUI(this);
      }
      catch (Exception e) {}

      JSplitPane splitPane=new JSplitPane();
      // Tab panels, tabs, buttons and the stack area are all non-focusable, so keyboard focus
      // stays in tfEingabe where the key listener works.
      TabPanelWissenschaftlich pWiss=new TabPanelWissenschaftlich(this);
      pWiss.setFocusable(false);
      TabPanelStatistik pStat=new TabPanelStatistik(this);
      pStat.setFocusable(false);
      TabPanelWirtschaft pWirt=new TabPanelWirtschaft(this);
      pWirt.setFocusable(false);
      TabPanelKonstanten pKonst=new TabPanelKonstanten(this);
      pKonst.setFocusable(false);
      TabPanelAllgemein pAllg=new TabPanelAllgemein(this);
      pAllg.setFocusable(false);
      TabPanelElement pElement=new TabPanelElement(this);
      pElement.setFocusable(false);
      
      JTabbedPane funktionenRegister=new JTabbedPane();
      funktionenRegister.setFocusable(false);
      funktionenRegister.setFont(new Font("Arial", Font.PLAIN, 14));
      funktionenRegister.addTab("Allgemein",null,pAllg);
      funktionenRegister.addTab("Wissenschaftlich",null,pWiss);
      funktionenRegister.addTab("Statistik",null,pStat);
      funktionenRegister.addTab("Wirtschaft",null,pWirt);
      funktionenRegister.addTab("Konstanten",pKonst);
      funktionenRegister.addTab("Spezialelemente",pElement);

      JPanel pRechner=new JPanel();
      GridBagLayout gridbag=new GridBagLayout();
      GridBagConstraints c1=new GridBagConstraints();
      pRechner.setLayout(gridbag);
      
      // One constraints object is reused for every component; GridBagLayout.setConstraints stores
      // a copy, so later changes to c1 only affect components added afterwards.
      c1.fill=GridBagConstraints.BOTH;
      c1.weightx=1.0;
      c1.weighty=1.0;
      
      tfStack.setAlignmentX(RIGHT_ALIGNMENT);
      tfStack.setFont(new Font("SansSerif", Font.PLAIN, 14));
      tfStack.setText("\n\n\tUPN-Rechner\n\n\t© by Erika Beispiel\n\tMuster AG\n\n\tVersion: "+VERSION);
      tfStack.setFocusable(false);
      JScrollPane jscrpane = new JScrollPane(tfStack);
         // A full row with a large vertical weight gives the stack area most of the extra height;
         // weighty returns to 0 so keys and fields keep their size.
         c1.weighty=10.0;
         c1.gridwidth=GridBagConstraints.REMAINDER;
         gridbag.setConstraints(jscrpane,c1);
         pRechner.add(jscrpane);
         c1.gridwidth=1;
         c1.weighty=0.0;

      tfEingabe.setHorizontalAlignment(JTextField.RIGHT);
      tfEingabe.setFont(new Font("Arial", Font.BOLD, 14));
      // Tastatureingaben im Eingabefeld auf Rechnerbefehle abbilden
      tfEingabe.addKeyListener(
        new KeyAdapter()
        {
          // Each typed character either passes through unconsumed into the field (digits, letters,
          // brackets, a leading minus, rewritten punctuation) or is consumed and turned into a
          // command sent through actionPerformed.
          public void keyTyped(KeyEvent e)
          {
            char ch =e.getKeyChar();
            String command="";

            // Enter on an empty field sends dup; any other whitespace, including a space or Enter
            // after text, sends ENTER to push the typed value.
            if (Character.isWhitespace(ch))
            {
              if(ch=='\n' && tfEingabe.getText().length()==0)
                command="dup";
              else
                command="ENTER";
            }
            else if ( ch=='+' || ch=='-' || ch=='_' || ch=='*' || ch=='/')
            {
              // A minus on an empty field is a sign, so the character is left for the field to
              // insert.
              if (tfEingabe.getText().length()==0 && ch=='-')
              {
                return;
              }
              else
              {
                // The pending input is pushed first, so typing 3 then + pushes 3 and then runs +
                // with an empty field.
                actionPerformed(new ActionEvent(tfEingabe, ActionEvent.ACTION_PERFORMED, "ENTER"));
                command=String.valueOf(ch);
              }
            }
            else if (Character.isDigit(ch)) return;
            else if (Character.isLetter(ch)) return;
            else if (Character.getType(ch)==Character.START_PUNCTUATION || Character.getType(ch)==Character.END_PUNCTUATION ) return;
            else if (Character.getType(ch)==Character.OTHER_PUNCTUATION)
            {
              // regionMatches compares just the first character of the field with '{': then the
              // punctuation becomes the fraction bar, so a comma after {1 gives {1/; otherwise it
              // becomes a decimal point, so a comma after 3 gives 3.
              if (tfEingabe.getText().regionMatches(0,"{([",0,1))
              {
                if (tfEingabe.getText().indexOf('{')!=-1)
                {
                  e.setKeyChar('/');
                }
              }
              else
                e.setKeyChar('.');
              return;
            }
            else if (Character.getType(ch)==Character.CONTROL)
            {
              // Only the delete character (code 127) maps to C; other control characters are
              // ignored.
              if (ch==127) command="C";
              else return;
            }
            else
            {
              // Unhandled types, such as the math symbol '=', are only logged and left unconsumed
              // for the field.
              System.out.println("Nicht behandelter ZeichenTyp: "+Character.getType(ch));
              return;
            }
            // Consuming stops the field from inserting a character that has become a command.
            e.consume();
            actionPerformed(new ActionEvent(tfEingabe, ActionEvent.ACTION_PERFORMED, command));
          }
        });

      c1.gridwidth=GridBagConstraints.REMAINDER;
      gridbag.setConstraints(tfEingabe,c1);
      pRechner.add(tfEingabe);
      c1.gridwidth=1;

      // Four keys per row: the fourth uses REMAINDER to end the row, and gridwidth goes back to 1
      // for the next one.
      pRechner.add(createKnopf(new JButton() ,"1","Taste 1","Btn1",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"2","Taste 2","Btn2",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"3","Taste 3","Btn3",gridbag,c1));
      c1.gridwidth=GridBagConstraints.REMAINDER;
      pRechner.add(createKnopf(new JButton() ,"+","Addition","Addition",gridbag,c1));
      c1.gridwidth=1;

      pRechner.add(createKnopf(new JButton() ,"4","Taste 4","Btn4",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"5","Taste 5","Btn5",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"6","Taste 6","Btn6",gridbag,c1));
      c1.gridwidth=GridBagConstraints.REMAINDER;
      pRechner.add(createKnopf(new JButton() ,"-","Subtraktion","Subtraktion",gridbag,c1));
      c1.gridwidth=1;

      pRechner.add(createKnopf(new JButton() ,"7","Taste 7","Btn7",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"8","Taste 8","Btn8",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"9","Taste 9","Btn9",gridbag,c1));
      c1.gridwidth=GridBagConstraints.REMAINDER;
      pRechner.add(createKnopf(new JButton() ,"*","Multiplikation","Multiplikation",gridbag,c1));
      c1.gridwidth=1;

      pRechner.add(createKnopf(new JButton() ,"C","Clear","Clear",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"0","Taste 0","Btn0",gridbag,c1));
      pRechner.add(createKnopf(new JButton() ,"ENTER","Ausführen","Enter",gridbag,c1));
      c1.gridwidth=GridBagConstraints.REMAINDER;
      // Unlike the other keys, this action command begins with a space, and that exact string is
      // what actionPerformed passes on to funktion.
      pRechner.add(createKnopf(new JButton() ," /","Division","Division",gridbag,c1));
      c1.gridwidth=1;

      tfStatusZeile.setText("Version: "+VERSION+" Build: "+ BUILD_VERSION);
      tfStatusZeile.setFocusable(false);
      tfStatusZeile.setBackground(Color.GREEN);
      tfStatusZeile.setBackground(Color.LIGHT_GRAY);
      c1.gridwidth=GridBagConstraints.REMAINDER;
      gridbag.setConstraints(tfStatusZeile, c1);
      pRechner.add(tfStatusZeile);
      
      splitPane.setLeftComponent(pRechner);
      splitPane.setRightComponent(funktionenRegister);
      // The divider starts 300 pixels from the left, half of the 600-pixel initial width.
      splitPane.setDividerLocation(300);
      
      this.getContentPane().add(splitPane,BorderLayout.CENTER);


      // From here on popups, including the Hilfe menu, use heavyweight windows.
      JPopupMenu.setDefaultLightWeightPopupEnabled(false);
      JMenuBar menubar=new JMenuBar();
      menubar.add(createHilfeMenu());
      setJMenuBar (menubar);

      Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
      setSize(600,400);
      // Centres the frame: on a 1024x768 screen the 600x400 window lands at (512-300, 384-200) =
      // (212, 184).
      setLocation((screenSize.width>>1)-(getWidth()>>1),
                  (screenSize.height>>1)-(getHeight()>>1));
      setVisible(true);
   }
   /**
    * Makes a fixed 95x20 non-focusable key that reports Command to this frame and shows
    * /images/<icon>.gif with an optional _pressed variant, falling back to Command as text when no
    * image exists; c is applied as it stands at the call.
    */
   private JButton createKnopf(JButton Knopf,String Command,String ToolTip,String icon,GridBagLayout gridbag,GridBagConstraints c)
   {
     Knopf.setActionCommand(Command);
     Knopf.setPreferredSize(new Dimension (95,20));
     Knopf.setMaximumSize(new Dimension (95,20));
     Knopf.setSize(new Dimension (95,20));
     Knopf.setMargin(new Insets(0,1,0,1));
     Knopf.setToolTipText(ToolTip);
     Knopf.addActionListener(this);
     Knopf.setFocusable(false);
     URL url=RechnerGUI.class.getResource("/images/"+icon+".gif");
     if (url!=null)
     {
       Knopf.setIcon(new ImageIcon(url,Command));
       url=RechnerGUI.class.getResource("/images/"+icon+"_pressed"+".gif");
       if (url!=null)
         Knopf.setPressedIcon(new ImageIcon(url,Command));
     }
     else
         Knopf.setText(Command);
     gridbag.setConstraints(Knopf,c);
     return (Knopf);
   }
   /**
    * The Über... item's action command is its label, which actionPerformed checks for.
    */
   private JMenu createHilfeMenu()
   {
      JMenu ret=new JMenu("Hilfe");
      ret.setMnemonic ('H');
      JMenuItem mi=new JMenuItem("Über...",'Ü');
      mi.addActionListener(this);
      ret.add(mi);
      return (ret);
   }
   /**
    * Digit commands extend the input, the Über... item opens the About dialog, and any other
    * command pushes the input and then runs on the calculator.
    */
   public void actionPerformed(ActionEvent e)
   {
     String command=e.getActionCommand();
     // Lexicographic test: the one-character commands 0 to 9 pass, while C, ENTER, dup, the
     // operators and " /" all sort outside that range.
     if (command.compareTo("0")>=0 && command.compareTo("9")<=0)
       tfEingabe.setText(tfEingabe.getText()+command);
     else
     {
       if(e.getActionCommand()=="Über...")
       {
         URL url=UPNRechner.class.getResource("/images/BIA-Logo - 2004.gif");
         new About(this,"Über...",url,VERSION,BUILD_VERSION);
       }
       else
       {
         try
         {
           // The field text is pushed even for an operator, so 5 in the field followed by + pushes
           // 5 and then adds.
           rechner.eingabe(tfEingabe.getText());
           if(!command.equals("ENTER"))
           {
             rechner.funktion(command);
           }
           tfStatusZeile.setText("OK");
           tfStatusZeile.setBackground(Color.GREEN);
           // Cleared only on success; after a StackException the text remains so the user can
           // correct it.
           tfEingabe.setText("");
         }
         catch(StackException se)
         {
           tfStatusZeile.setText(se.getMessage());
           tfStatusZeile.setBackground(Color.RED);
         }
         // Runs after success and failure, so the display matches whatever state the calculator is
         // left in.
         tfStack.setText(rechner.toString());
       }
     }
   }
}
