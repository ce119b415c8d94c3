/*
 * Builds the first page of a Swing setup wizard and sends its button clicks to the shared
 * setupClass instance, which switches pages and holds the install state. The constructor loads a
 * resource bundle first, because every caption comes from getString. It then assembles a top
 * navigation strip, a left image column, a welcome area and a bottom row of wizard buttons inside
 * a BorderLayout. In unattended install or uninstall mode only a one-line status label goes on the
 * panel, and getPreferredSize shrinks to match. Each button forwards to a handler that calls
 * Autry.Page with a page constant, resets component selections, or asks for confirmation before
 * calling AuExit.exit(0).
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class setupPage1 extends JPanel
{

  /**
   * Java runs the field initializers before this body, so every JPanel declared with "= new
   * JPanel()" below already exists here. The JButton and JLabel fields stay null until this body
   * assigns them, so they must not be touched from code that runs before their assignment.
   */
  public setupPage1(final setupClass Autry)
  {
    // Assigned before getTable, which reads the locale from this instance; the handler methods
    // also reach page switching and install flags through it.
    this.Autry = Autry;
	// Must come before the first getString call, since getString dereferences the table field that
	// this call fills.
	getTable(Autry.Autrylang);
	setLayout(new BorderLayout());
	// labelUnattend is static, so each new page replaces the one shared label; code that reads it
	// through the class sees the label made by the most recent construction.
	labelUnattend = new JLabel("Installing.......");
	// In unattended mode only the status label is placed on the panel. The rest of the constructor
	// still builds and wires the other panels and buttons, but they are never added here, so they
	// stay off screen.
	if(Autry.unAttend || Autry.UnattendUninstall)
	{
	  // The uninstall text wins whenever UnattendUninstall is true, even if unAttend is also set.
	  if(Autry.UnattendUninstall)
	  {
		labelUnattend = new JLabel("Uninstalling.......");
	  }
      CenterUnattend.add(labelUnattend);
	  add(CenterUnattend,BorderLayout.CENTER);
	}
	else
	{
	  add(Top,BorderLayout.NORTH);
	  add(Left,BorderLayout.WEST);
	  add(Center,BorderLayout.CENTER);
	  add(Bottom,BorderLayout.SOUTH);
	}
	// Zero gaps keep the tab strip added to NORTH flush against the logo row below it.
	BorderLayout borderLayout1 = new BorderLayout(0,0);
	borderLayout1.setVgap(0);
	Top.setLayout(borderLayout1);
	Top.setBackground(new Color(206, 203, 206));
	TopTopLeft.setBackground(new Color(106,106,106));
	// With a nonzero row count GridLayout ignores the column argument and derives columns from the
	// component count. The five cells added here (the spacer label plus four tab images) therefore
	// sit in one row.
	TopTopLeft.setLayout(new GridLayout(1,3));
	JLabel spacerLabel = new JLabel("           ");
	spacerLabel.setHorizontalAlignment(SwingConstants.LEFT);
	spacerLabel.setForeground(Color.white);
	TopTopLeft.add(spacerLabel);
	TopTop.setBackground(new Color(106,106,106));
	// A left-aligned FlowLayout with zero gaps butts the three strips (left tabs, centre tabs,
	// button bar) against each other with no space between.
	TopTop.setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
	Top.add(TopTop, BorderLayout.NORTH);
	TopTop.add(TopTopLeft);
	TopTopCenter.setBackground(new Color(106,106,106));
	TopTopCenter.setLayout(new GridLayout(1,13));
	TopTop.add(TopTopCenter);
	TopTop.add(TopCenter);
	JButton logoButton = new JButton();
	// The path is joined at construction time, so setImgpath only affects pages built after it is
	// called. ImageIcon(String) treats the value as a file name; a missing file yields an icon
	// with no image rather than an exception.
	logoButton.setIcon(new ImageIcon(imgpath+"logo.gif"));
	logoButton.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	// Only the non-OEM build gets the hand cursor and the tooltip; the click listener further down
	// is attached in both cases.
	if(!Autry.isOemVersion())
	{
	  logoButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	  logoButton.setToolTipText("http://www.vendor.example");
	}
	logoButton.setBackground(new Color(0,41,154));
	logoButton.setForeground(Color.white);
	Top.add(logoButton, BorderLayout.WEST);
	TopBottomCenter.setBackground(new Color(0,41,154));
	Top.add(TopBottomCenter, BorderLayout.CENTER);
	TopCenter.setLayout(new GridBagLayout());
	TopCenter.setBackground(new Color(106, 106, 106));
	TopCenter_Prev = new JButton(getString("rbs_back"));
	TopCenter_Prev.setIcon(new ImageIcon(imgpath+"back.jpg"));
	TopCenter_Prev.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Prev.setToolTipText(getString("rbs_back_tip"));
	TopCenter_Prev.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Prev.setHorizontalTextPosition(SwingConstants.LEFT);
	TopCenter_Prev.setBorder(BorderFactory.createLineBorder(Color.black, 1));
	TopCenter_Prev.setBackground(Color.black);
	TopCenter_Prev.setForeground(Color.white);
	// Starts disabled, so its handler cannot run until some other code enables the button.
	TopCenter_Prev.setEnabled(false);
	// The surrounding spaces widen these flat, borderless buttons so their captions do not crowd
	// the separator images placed between them.
	TopCenter_Setup = new JButton(new StringBuffer().append("  ").append( getString("rbs_setup")).append("  ").toString());
	TopCenter_Setup.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Setup.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Setup.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Setup.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	TopCenter_Setup.setBackground(new Color(106, 106, 106));
	TopCenter_Setup.setForeground(Color.white);
	// The interactive setup flow is blocked in unattended runs, although this button is never
	// shown in that mode anyway.
	if(Autry.unAttend || Autry.UnattendUninstall)
	  TopCenter_Setup.setEnabled(false);

	TopCenter_Qig = new JButton(new StringBuffer().append("  ").append( getString("rbs_info")).append("  ").toString());
	TopCenter_Qig.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Qig.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Qig.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Qig.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	TopCenter_Qig.setBackground(new Color(106,106,106));
	TopCenter_Qig.setForeground(Color.white);

	TopCenter_Pref = new JButton(getString("rbs_pref"));
	TopCenter_Pref.setIcon(new ImageIcon(imgpath+"sitemap.jpg"));
	TopCenter_Pref.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Pref.setToolTipText(getString("rbs_pref_tip"));
	TopCenter_Pref.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Pref.setHorizontalTextPosition(SwingConstants.LEFT);
	TopCenter_Pref.setBorder(BorderFactory.createLineBorder(Color.black, 1));
	TopCenter_Pref.setBackground(Color.black);
	TopCenter_Pref.setForeground(Color.white);
	// equalsIgnoreCase means "LINUX" or "linux" also disables the button.
	if(Autry.AutryOS.equalsIgnoreCase("Linux"))
	{
	  TopCenter_Pref.setEnabled(false);
	}

	TopCenter_Print = new JButton(getString("rbs_print"));
	TopCenter_Print.setIcon(new ImageIcon(imgpath+"print.jpg"));
	TopCenter_Print.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Print.setToolTipText(getString("rbs_print_tip"));
	TopCenter_Print.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Print.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Print.setBorder(BorderFactory.createLineBorder(Color.black, 1));
	TopCenter_Print.setBackground(Color.black);
	TopCenter_Print.setForeground(Color.white);

	TopCenter_Info = new JButton(new StringBuffer().append("  ").append( getString("rbs_help")).append("  ").toString());
	TopCenter_Info.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Info.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Info.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Info.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	TopCenter_Info.setBackground(new Color(106, 106, 106));
	TopCenter_Info.setForeground(Color.white);

	// This Exit button is hidden and disabled from the start. Its handler asks a Yes/No question,
	// while the visible Exit button below routes to the same handler as Cancel.
	TopCenter_Exit1 = new JButton(new StringBuffer().append("  ").append( getString("rbs_exit")).toString());
	TopCenter_Exit1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Exit1.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Exit1.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Exit1.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	TopCenter_Exit1.setBackground(new Color(106, 106, 106));
	TopCenter_Exit1.setForeground(Color.white);
	TopCenter_Exit1.setEnabled(false);
	TopCenter_Exit1.setVisible(false);

	TopCenter_Exit = new JButton(new StringBuffer().append("  ").append(getString("rbs_exit")).toString());
	TopCenter_Exit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	TopCenter_Exit.setVerticalTextPosition(SwingConstants.BOTTOM);
	TopCenter_Exit.setHorizontalTextPosition(SwingConstants.RIGHT);
	TopCenter_Exit.setBorder(BorderFactory.createLineBorder(Color.black, 0));
	TopCenter_Exit.setBackground(new Color(106, 106, 106));
	TopCenter_Exit.setForeground(Color.white);

	JLabel spacer1_top = new JLabel();
	JLabel spacer2_top = new JLabel();
	JLabel spacer3_top = new JLabel();
	JLabel spacer4_top = new JLabel();
	JLabel spacer5_top = new JLabel();
	JLabel spacer6_top = new JLabel();
	JLabel spacer7_top = new JLabel();
	JLabel spacer8_top = new JLabel();
	JLabel spacertop_1 = new JLabel();
	JLabel spacertop_2 = new JLabel();
	JLabel spacertop_3 = new JLabel();
	JLabel spacertop_4 = new JLabel();
	JLabel spacertop_5 = new JLabel();
	JLabel spacertop_6 = new JLabel();
	JLabel spacertop_7 = new JLabel();
	JLabel spacertop_8 = new JLabel();
	JLabel spacertop_9 = new JLabel();
	JLabel spacertop_10 = new JLabel();
	JLabel spacertop_11 = new JLabel();

	// All nineteen spacer labels share one image file; each gets its own ImageIcon object.
	spacer1_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer2_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer3_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer4_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer5_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer6_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer7_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacer8_top.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));


	spacertop_1.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_2.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_3.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_4.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_5.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_6.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_7.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_8.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_9.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_10.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
	spacertop_11.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));

	TopTopLeft.add(spacer1_top);
	TopTopLeft.add(spacer2_top);
	TopTopLeft.add(spacer3_top);
	TopTopLeft.add(spacer4_top);

	TopCenter.add(spacer5_top);
	TopCenter.add(spacer6_top);
	TopCenter.add(spacer7_top);

	  // spacer8_top is left out only when the OS is Linux and the language is "de", both compared
	  // case-insensitively. Every other combination puts four tab images before the Setup button;
	  // that one puts three.
	  if (! (Autry.AutryOS.equalsIgnoreCase("Linux") && Autry.Autrylang.equalsIgnoreCase("de")) ){
		TopCenter.add(spacer8_top);
	  }

	// The number of centre tabs depends on language and OS: English on a non-Linux OS gives
	// 3+2+3+3 = 11, English on Linux gives 8, and any other language on Linux gives 6. The
	// GridLayout(1,13) still lays them out in one row.
	TopTopCenter.add(spacertop_1);
	TopTopCenter.add(spacertop_2);
	TopTopCenter.add(spacertop_3);
	// Only "en" adds the two extra tabs; any other language code, including regional variants such
	// as "en_US", skips them.
	if(Autry.Autrylang.equalsIgnoreCase("en"))
    {
      TopTopCenter.add(spacertop_4);
      TopTopCenter.add(spacertop_5);
    }
    TopTopCenter.add(spacertop_6);
    TopTopCenter.add(spacertop_7);
    TopTopCenter.add(spacertop_8);
    if(!Autry.AutryOS.equalsIgnoreCase("Linux"))
    {
      TopTopCenter.add(spacertop_9);
      TopTopCenter.add(spacertop_10);
      TopTopCenter.add(spacertop_11);
	  }

	// TopCenter uses GridBagLayout with default constraints, so each add lands to the right of the
	// previous one. The add order here is the left-to-right order on screen: tabs, Setup,
	// separator, Qig, separator, Info, separator, Exit, then the hidden Exit1.
	TopCenter.add(TopCenter_Setup);
	JLabel sep1 = new JLabel();
	sep1.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
	TopCenter.add(sep1);
	TopCenter.add(TopCenter_Qig);
	JLabel sep2 =  new JLabel();
	sep2.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
	TopCenter.add(sep2);

	TopCenter.add(TopCenter_Info);
	JLabel sep3 = new JLabel();
	sep3.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
	TopCenter.add(sep3);
	TopCenter.add(TopCenter_Exit);
	TopCenter.add(TopCenter_Exit1);
	// The left column is just a single image label in a FlowLayout, so the column width follows
	// that image.
	Left.setLayout(new FlowLayout());
	Left.setBackground(new Color(153, 185, 225));
	Left_icon = new JLabel();
	Left_icon.setIcon(new ImageIcon(imgpath+"blue.jpg"));
	Left.add(Left_icon);
	Center.setLayout(new BorderLayout());
	CenterTop.setLayout(new BorderLayout());
	Center.add(CenterTop, BorderLayout.NORTH);
	// The welcome caption is the only content the yellow strip receives; the strip's FlowLayout
	// centres it.
	CenterTop_Welcome = new JLabel(getString("rbs_welcome"));
	CenterTop_Welcome.setForeground(Color.blue);

	CenterTop.add(CenterTopTop, BorderLayout.NORTH);
	CenterTopTop.setLayout(new FlowLayout());
	CenterTopTop.setBackground(new Color(255, 255, 206));

	JLabel tabSpace1 = new JLabel();
	tabSpace1.setIcon(new ImageIcon(imgpath+"tab4.jpg"));
	TopOMA_MN = new JButton("Managed Node");
        TopOMA_MN.setIcon(new ImageIcon(imgpath+"ybutton3a.jpg"));
        TopOMA_MN.setRolloverEnabled(true);
        TopOMA_MN.setRolloverIcon(new ImageIcon(imgpath+"button3.jpg"));
        TopOMA_MN.setVerticalAlignment(SwingConstants.CENTER);
        TopOMA_MN.setHorizontalTextPosition(SwingConstants.CENTER);
        TopOMA_MN.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopOMA_MN.setBackground(new Color(255,255,206));
	TopOMA_MN.setBorder(BorderFactory.createLineBorder(new Color(255,255,206), 1));
        TopOMA_MN.setVisible(false);

        JLabel tabSpace2 = new JLabel();
        tabSpace2.setIcon(new ImageIcon(imgpath+"tab1.jpg"));
	TopOMA_MG = new JButton("Management Station");
        TopOMA_MG.setIcon(new ImageIcon(imgpath+"ybutton3a.jpg"));
        TopOMA_MG.setRolloverEnabled(true);
        TopOMA_MG.setRolloverIcon(new ImageIcon(imgpath+"button3.jpg"));
        TopOMA_MG.setVerticalAlignment(SwingConstants.CENTER);
        TopOMA_MG.setHorizontalTextPosition(SwingConstants.CENTER);
        TopOMA_MG.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopOMA_MG.setBackground(new Color(255,255,206));
	TopOMA_MG.setBorder(BorderFactory.createLineBorder(new Color(255,255,206), 1));
        TopOMA_MG.setVisible(false);

        JLabel tabSpace3 = new JLabel();
        tabSpace3.setIcon(new ImageIcon(imgpath+"tab1.jpg"));

        TopOMA_UN = new JButton("Uninstall");
        TopOMA_UN.setIcon(new ImageIcon(imgpath+"ybutton3a.jpg"));
        TopOMA_UN.setRolloverEnabled(true);
        TopOMA_UN.setRolloverIcon(new ImageIcon(imgpath+"button3.jpg"));
        TopOMA_UN.setVerticalAlignment(SwingConstants.CENTER);
        TopOMA_UN.setHorizontalTextPosition(SwingConstants.CENTER);
        TopOMA_UN.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        TopOMA_UN.setBackground(new Color(255,255,206));
	TopOMA_UN.setBorder(BorderFactory.createLineBorder(new Color(255,255,206), 1));
        TopOMA_UN.setVisible(false);
        JLabel tabSpace4 = new JLabel();
	tabSpace4.setIcon(new ImageIcon(imgpath+"tab1.jpg"));

	CenterTopTop.add(CenterTop_Welcome);

	// CenterTopButtom holds only a blank label, which gives it the height of one line of text as
	// white spacing under the welcome strip.
	CenterTop.add(CenterTopButtom, BorderLayout.SOUTH);
	CenterTopButtom.setBackground(Color.white);
	CenterTopButtom.add(new JLabel("   "));
	Bottom.setLayout(new BorderLayout());
	Bottom.setBackground(Color.black);
	JLabel spacer = new JLabel();
	// The image label on the WEST side sets the left margin of the bottom row; the black
	// background shows only where that image leaves space.
	spacer.setIcon(new ImageIcon(imgpath+"dblank.gif"));
	Bottom.add(spacer, BorderLayout.WEST);
	Bottom.add(BottomCenter, BorderLayout.CENTER);
	BottomCenter.setLayout(new FlowLayout());
	BottomCenter.setBackground(Color.white);
	BottomCenter_Back = new JButton(getString("rbs_back_button"));
	BottomCenter_Back.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Back.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Back.setHorizontalTextPosition(SwingConstants.CENTER);
        BottomCenter_Back.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BottomCenter_Back.setBackground(Color.white);

	BottomCenter_Back.setBorder(BorderFactory.createLineBorder(Color.white, 0));
	BottomCenter_Next = new JButton(getString("rbs_next_button"));
	BottomCenter_Next.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Next.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Next.setHorizontalTextPosition(SwingConstants.CENTER);
        BottomCenter_Next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BottomCenter_Next.setBackground(Color.white);

	BottomCenter_Next.setBorder(BorderFactory.createLineBorder(Color.white, 0));

	BottomCenter_Cancel = new JButton(getString("rbs_cancel_button"));
	BottomCenter_Cancel.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Cancel.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Cancel.setHorizontalTextPosition(SwingConstants.CENTER);
        BottomCenter_Cancel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

	BottomCenter_Cancel.setBackground(Color.white);
	BottomCenter_Cancel.setBorder(BorderFactory.createLineBorder(Color.white, 0));

	BottomCenter_Finish = new JButton(getString("rbs_denverbottomcenter_back"));
	BottomCenter_Finish.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Finish.setVerticalAlignment(SwingConstants.CENTER);
        BottomCenter_Finish.setHorizontalTextPosition(SwingConstants.CENTER);
        BottomCenter_Finish.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BottomCenter_Finish.setBackground(Color.white);
	BottomCenter_Finish.setBorder(BorderFactory.createLineBorder(Color.white, 0));
	BottomCenter_Finish.setVisible(false);

	// The add order gives the on-screen order Back, Cancel, Next, Finish. Finish starts hidden, so
	// three buttons show at first.
	BottomCenter.add(BottomCenter_Back);

	BottomCenter.add(BottomCenter_Cancel);
	BottomCenter.add(BottomCenter_Next);
	BottomCenter.add(BottomCenter_Finish);

	/////////// Adding Action Listeners

	logoButton.addActionListener(new ActionListener()
	{
	  // Each anonymous listener below only forwards the event to a named handler method, so
	  // behaviour changes belong in those methods rather than here.
	  public void actionPerformed(ActionEvent e)
	  {
		TopLeft_Logo_actionPerformed(e);
	  }
	});

	TopOMA_MN.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopOMA_MN_actionPerformed(e);
          }
        });
	TopOMA_MG.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopOMA_MG_actionPerformed(e);
          }
        });
	TopOMA_UN.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopOMA_UN_actionPerformed(e);
          }
        });
	TopCenter_Exit1.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                Exit1_actionPerformed(e);
          }
        });
	// The visible Exit button and the bottom Cancel button share one handler, so both give the
	// same confirmation dialog and exit rules.
	TopCenter_Exit.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                CancelButton_actionPerformed(e);
          }
        });
	BottomCenter_Cancel.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                CancelButton_actionPerformed(e);
          }
        });
	BottomCenter_Finish.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                FinishButton_actionPerformed(e);
          }
        });
	TopCenter_Prev.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Prev_actionPerformed(e);
          }
        });
	TopCenter_Setup.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Setup_actionPerformed(e);
          }
        });
	TopCenter_Info.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Info_actionPerformed(e);
          }
        });
	TopCenter_Pref.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Pref_actionPerformed(e);
          }
        });
	TopCenter_Qig.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Qig_actionPerformed(e);
          }
        });
	TopCenter_Print.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
                TopCenter_Print_actionPerformed(e);
          }
        });
  }

  /**
   * The size is chosen from the same flags the constructor used. Unattended runs report 280x50,
   * which is enough for the one status label; the full wizard layout asks for 750x500.
   */
  public Dimension getPreferredSize()
    {
       if(Autry.unAttend || Autry.UnattendUninstall)
            return new Dimension(280,50);
	   else
	    return new Dimension(750,500);
    }

  void TopCenter_logo_actionPerformed(ActionEvent e)
  {
        new logo(Autry);
  }

  void TopOMA_MN_actionPerformed(ActionEvent e)
  {
		JOptionPane.showMessageDialog(setupClass.autryFrame,"This is for Test");
  }
  void TopOMA_MG_actionPerformed(ActionEvent e)
  {
		JOptionPane.showMessageDialog(setupClass.autryFrame,"This is for Test");
  }
  void TopOMA_UN_actionPerformed(ActionEvent e)
  {

		JOptionPane.showMessageDialog(setupClass.autryFrame,"This is for Test");

  }

void TopCenter_Prev_actionPerformed(ActionEvent e)
  {

  }
void TopCenter_Print_actionPerformed(ActionEvent e)
  {

  }
 /**
  * Sets each node and station component's current selection back to its default selection, so
  * choices left over from an earlier pass through the wizard do not carry into a new one. The
  * Ihv_Node and Ihv_Station entries are reached through static fields, not through the setup
  * instance.
  */
 public void resetAllCurrentSelection()
  {
        Autry.nodeDisney_Instance.setCurrentSelection(Autry.nodeDisney_Instance.isDefaultSelected());
        Autry.nodeMarble_Instance.setCurrentSelection(Autry.nodeMarble_Instance.isDefaultSelected());
        Autry.nodeDrac3_Instance.setCurrentSelection(Autry.nodeDrac3_Instance.isDefaultSelected());
        Autry.nodeDrac_Instance.setCurrentSelection(Autry.nodeDrac_Instance.isDefaultSelected());
        Autry.stationOld_Instance.setCurrentSelection(Autry.stationOld_Instance.isDefaultSelected());
        Autry.auNetstartNode.setCurrentSelection(Autry.auNetstartNode.isDefaultSelected());
        Ihv_Node.lsiLogicCIM.setCurrentSelection(Ihv_Node.lsiLogicCIM.isDefaultSelected());
        Ihv_Node.intelAgent.setCurrentSelection(Ihv_Node.intelAgent.isDefaultSelected());
        Ihv_Node.ibmAgent.setCurrentSelection(Ihv_Node.ibmAgent.isDefaultSelected());
        Ihv_Node.brcmAgent.setCurrentSelection(Ihv_Node.brcmAgent.isDefaultSelected());
        Ihv_Node.lsiCI.setCurrentSelection(Ihv_Node.lsiCI.isDefaultSelected());

        Autry.stationDrac_Instance.setCurrentSelection(Autry.stationDrac_Instance.isDefaultSelected());
        Autry.stationDrac3_Instance.setCurrentSelection(Autry.stationDrac3_Instance.isDefaultSelected());
        Autry.auNetstartStation.setCurrentSelection(Autry.auNetstartStation.isDefaultSelected());
        Autry.stationSinatra_Instance.setCurrentSelection(Autry.stationSinatra_Instance.isDefaultSelected());
        Autry.stationMarble_Instance.setCurrentSelection(Autry.stationMarble_Instance.isDefaultSelected());
        Ihv_Station.lsiDmiBrowser.setCurrentSelection(Ihv_Station.lsiDmiBrowser.isDefaultSelected());
   }
/**
 * Resets selections first, then picks the next page. For example, on a server machine where
 * isTerminalServer() is true and a node is already installed, expNodeStation becomes
 * INSTALLTYPE_NODE and the page becomes PAGE_SYSTEMTYPE; if no node were installed it would be
 * PAGE_INSTALLTYPE.
 */
void TopCenter_Setup_actionPerformed(ActionEvent e)
  {
	  resetAllCurrentSelection();
	  // The parentheses matter here: any of terminal server, rtdnode or Linux qualifies, but only
	  // when AutryisServer is also true.
	  if((Autry.isTerminalServer() || Autry.rtdnode || Autry.isLinux()) && Autry.AutryisServer)
	  {
		Autry.expNodeStation = setupClass.INSTALLTYPE_NODE;
		if(Autry.isNodeInstalled())
			Autry.Page(setupClass.PAGE_SYSTEMTYPE);
		else
			Autry.Page(setupClass.PAGE_INSTALLTYPE);
	  }
	  else if (Autry.AutryisServer && !Autry.rtdstation)
		{
			// This server branch goes straight to the system type page and leaves expNodeStation
			// at whatever value it already had.
			Autry.Page(setupClass.PAGE_SYSTEMTYPE);
		}
	  else
	  {
		// Every remaining case, including non-server machines and servers with rtdstation set, is
		// treated as a station install, and the page depends on whether a station is already
		// installed.
		Autry.expNodeStation = setupClass.INSTALLTYPE_STATION;
		if(Autry.isStationInstalled())
		    Autry.Page(setupClass.PAGE_SYSTEMTYPE);
		else
		    Autry.Page(setupClass.PAGE_INSTALLTYPE);
	  }
  }
void TopCenter_Info_actionPerformed(ActionEvent e)
  {

            // The Info, Pref and Qig handlers each only ask the setup instance to show one fixed
            // page.
            Autry.Page(setupClass.PAGE_INFO);
  }
void TopCenter_Pref_actionPerformed(ActionEvent e)
  {

    Autry.Page(setupClass.PAGE_DESTINATION);
  }
void TopCenter_Qig_actionPerformed(ActionEvent e)
  {

                Autry.Page(setupClass.PAGE_QIG);
  }

void TopLeft_Logo_actionPerformed(ActionEvent e)
  {

	// Creates a logo object with the shared setup instance; whatever it shows or does is decided
	// by that class.
	new logo(Autry);

  }
void Exit1_actionPerformed(ActionEvent e)
  {

          // Both captions come from the bundle, so the dialog follows the loaded locale.
          Object[] options = { getString("Yes"),getString("No") };
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                        getString("Do_you_want_to_Exit"),
                        getString("rbs_application"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                // showOptionDialog returns the index of the chosen option, so YES_OPTION (0) means
                // the first option, "Yes". Closing the dialog returns CLOSED_OPTION (-1), which
                // does not exit.
                if (n == JOptionPane.YES_OPTION)
                {
                                AuExit.exit(0);
                }

  }

  void FinishButton_actionPerformed(ActionEvent e)
  {
  }

  void CancelButton_actionPerformed(ActionEvent e)
  {
  	// Uninstall mode asks a plain Yes/No exit question; install mode instead offers Resume or Exit
  	// with a different message and icon.
  	if (Autry.unInstall)
  	{
  		Object[] options = { getString("Yes"),getString("No") };
                int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                        getString("Do_you_want_to_Exit"),
                        getString("rbs_application"),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE,
                        null,
                        options,
                        options[0]);
                // As in Exit1_actionPerformed, 0 is the first option "Yes"; "No" (1) or closing
                // the dialog (-1) leaves the wizard running.
                if (n == JOptionPane.YES_OPTION)
                {
  				AuExit.exit(0);
  		}
  	}
  	else
  	{
  		// Resume is the first option and the default, so pressing Enter on the dialog keeps the
  		// wizard open.
  		Object[] options = { getString("rbs_resume"),getString("rbs_exit") };
  		int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
  			getString("rbs_quit"),
			getString("rbs_application"),
			JOptionPane.YES_NO_OPTION,
			JOptionPane.INFORMATION_MESSAGE,
			null,
			options,
			options[0]);
  		// the second option is "exit"
  		if (n == JOptionPane.NO_OPTION)
  		{
  			// Reached only for return value 1 (NO_OPTION), which is the index of the second
  			// option, Exit. Resume (0) and closing the dialog (-1) both return without exiting.
  			AuExit.exit(0);
  		}
  	}
  }
  // Instance variables
  protected JPanel Top = new JPanel();
  /**
   * Panels are created by field initializers and nested by the constructor: Top holds TopTop
   * (TopTopLeft, TopTopCenter, TopCenter), the logo and TopBottomCenter; Center holds CenterTop
   * with its two strips; Bottom holds BottomCenter.
   */
  protected JPanel TopTop = new JPanel();
  protected JPanel TopTopLeft= new JPanel();
  protected JPanel TopTopCenter= new JPanel();
  protected JPanel TopCenter= new JPanel();
  protected JPanel TopBottomCenter= new JPanel();
  protected JButton TopCenter_Setup;
  protected JButton TopCenter_Print;
  protected JButton TopCenter_Info;
  protected JButton TopCenter_Exit;
  protected JButton TopCenter_Exit1;
  protected JButton TopCenter_Qig;
  protected JButton TopCenter_Pref;
  protected JButton TopCenter_Prev;
  protected JButton BottomCenter_Back;
  protected JButton BottomCenter_Next;
  protected JButton BottomCenter_Cancel;
  protected JButton BottomCenter_Finish;
  protected JButton TopOMA_MN;
 protected JButton TopOMA_MG;
  protected JButton TopCenter_logo;
  protected JButton TopOMA_UN;
  protected JLabel CenterTop_Welcome;
  protected JLabel TopCenter_ll;
  protected JLabel Left_icon;
  /**
   * Static and public, so it is shared by all instances and replaced each time a page is
   * constructed.
   */
  public static JLabel labelUnattend;

  protected JPanel Left = new JPanel();
  protected JPanel Center = new JPanel();
  /**
   * CenterUnattend is added to the page only in unattended mode, in place of the four regular
   * regions.
   */
  protected JPanel CenterUnattend = new JPanel();
  protected JPanel CenterTop = new JPanel();
  protected JPanel CenterTopTop = new JPanel();
  protected JPanel CenterTopButtom = new JPanel();
  protected JPanel Bottom = new JPanel();
  protected JPanel BottomCenter = new JPanel();



  protected setupClass Autry;
  /**
   * A relative path, so it is resolved against the process working directory when the icons are
   * loaded; because the field is static, changing it affects every page built afterwards.
   */
  public static String imgpath = "../../app/image/";

  public static String getImgpath()
  {
        return imgpath;
  }

  	  /**
  	   * Only icons created after this call use the new prefix; icons already built by an existing
  	   * page keep their old images.
  	   */
  	  public static void setImgpath(String p)
	  {
		imgpath = p;
	  }

  ResourceBundle table;

  /**
   * A missing key does not stop the page from being built. The exception message is printed to
   * standard output and a fixed placeholder caption is used instead, so a gap in the bundle shows
   * up as that text on a button or label.
   */
  String getString( String id )
  {
	try
	      {
		return table.getString( id );
	  }
	  catch( MissingResourceException e )
	  {
		System.out.println( e.getMessage() );
		return "resource mistake";
	  }
  }

  protected void getTable( String tableName )
  {
     // Loads the bundle named "Train" for the setup instance's locale. ResourceBundle.getBundle
     // throws MissingResourceException when no bundle can be found, and nothing here catches it,
     // so in that case the constructor fails before any component is built.
     table = ResourceBundle.getBundle("Train",Autry.AutryLocale);
  }
}
