/*
 * Builds a setup-wizard page that lists up to five optional components held in setup_Ihv, each as
 * a checkbox paired with a status button, and saves the user's choices when they leave. The
 * constructor reads each entry's current selection, dependWarning level and inclusion flag to
 * decide the checkbox state, the button's label and colour, and whether the row is shown at all.
 * Clicking a status button opens a modal dialog with that entry's dependencyError text. Selections
 * are written back to setup_Ihv only by getValues, which the Back handler runs before switching to
 * the node page.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A wizard page built on setupPage1, whose inherited top, bottom, left and center widgets are
 * reused and partly hidden or relabelled here.
 */
class AuIHVNodePage extends setupPage1
{
  /**
   * One checkbox per setup_Ihv entry; each starts from that entry's isCurrentSelected value and is
   * read back in getValues.
   */
  private JCheckBox Chk_lsicim,Chk_Intla,Chk_Ibma,Chk_lsici,Chk_Brcm;
  /**
   * One status button per entry; its text and colour come from the entry's dependWarning, and a
   * click shows that entry's dependencyError.
   */
  private JButton Btn_lsicim,Btn_Intla,Btn_Ibma,Btn_lsici,Btn_Brcm;
  
  public AuIHVNodePage ( setupClass autry )
  {
    //
    // Call the setupPage1 constructor to initialize the objects
    //
    super(autry);
    // Records this page as the current one in the shared setupClass object before any widgets are
    // built.
    autry.setCurrentPage(setupClass.PAGE_IHVNODE); 
    TopCenter_Print.setEnabled(false);
    // With Cancel and Next hidden, the relabelled Back button is the only bottom navigation left,
    // so it is the one path that saves the selections.
    BottomCenter_Cancel.setVisible(false);
    BottomCenter_Next.setVisible(false);
    BottomCenter_Back.setText(getString("rbs_ihvmnodebottomcenter_back"));
    
    Left.setVisible(false);
    // The bold 16-point Arial heading is used only on non-Linux systems and when the language is
    // neither zh nor ja; otherwise the inherited font is kept.
    if(!autry.isLinux() && !autry.Autrylang.equalsIgnoreCase("zh") && !autry.Autrylang.equalsIgnoreCase("ja"))
      CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));
    CenterTop_Welcome.setText(getString("rbs_ihvmnodesetup"));
    // In unattended-preparation mode the Setup and Info buttons at the top are disabled as well as
    // Print.
    if(autry.prepUnattend)
    {
      TopCenter_Setup.setEnabled(false);
      TopCenter_Info.setEnabled(false);
    } 
    
    JComponent        label1 = new JLabel(getString("rbs_ihvmnodesetup"));
    JLabel label2 = new JLabel();
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    Container panel12 = new JPanel();
    JPanel panel0 = new JPanel();
    JPanel panel3 = new JPanel();
    JPanel panel4 = new JPanel();
    JPanel panel5 = new JPanel();
    JPanel panel6 = new JPanel();
    JPanel panel7 = new JPanel();
    JPanel panel8 = new JPanel();
    JPanel panel9 = new JPanel();
    JPanel panel10 = new JPanel();
    JPanel panel11 = new JPanel();
    
    panel1.setLayout(new GridBagLayout());
    // has layout GridBagLayout
    panel2.setLayout(new GridLayout(8,0));
    // has layout GridLayout
    panel12.setLayout(new GridLayout(1,3));
    panel0.setLayout(new GridLayout(1,3));
    // has layout GridLayout
    panel3.setLayout(new GridLayout(1,3));
    // has layout GridLayout
    panel5.setLayout(new GridLayout(1,3));
    // has layout GridLayout
    panel4.setLayout(new GridLayout(1,3));
    panel6.setLayout(new GridLayout(1,3));
    
    Font f = new Font("Courier",Font.BOLD,24); 
    Font f1 = new Font("Times-Roman",Font.BOLD, 14);
    Font f2 = new Font("Times-Roman",Font.BOLD, 16); 
    
    Font f3 = new Font("Times-Roman",Font.ITALIC, 14); 
    Font f4 = new Font("Times-Roman",Font.PLAIN,16); 
    label2.setLayout(new BorderLayout());
    
    if(!autry.Autrylang.equalsIgnoreCase("zh") && !autry.Autrylang.equalsIgnoreCase("ja"))
      label2.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">"+getString("rbs_ihvmnodetxtmgmt")+"</Font></b></center></html>");
    else
      label2.setText("<html><center><b><font size=\"2\" color=\"black\">"+getString("rbs_ihvmnodetxtmgmt")+"</Font></b></center></html>");
    label2.setHorizontalAlignment(SwingConstants.CENTER);  
    
    // Each checkbox's initial tick comes from the entry's stored selection, so coming back to this
    // page shows what getValues saved last time.
    Chk_lsicim = new JCheckBox(getString("rbs_ihvmnodechk_lsicim"),setup_Ihv.lsiLogicCIM.isCurrentSelected());
    Chk_Intla = new JCheckBox(getString("rbs_ihvmnodechk_intla"),setup_Ihv.intelAgent.isCurrentSelected());
    Chk_Brcm = new JCheckBox(getString("rbs_ihvmnodechk_brcm"),setup_Ihv.brcmAgent.isCurrentSelected());
    
    Chk_Ibma = new JCheckBox(getString("rbs_ihvmnodechk_ibma"),setup_Ihv.ibmAgent.isCurrentSelected());
    Chk_lsici = new JCheckBox(getString("rbs_ihvmnodechk_lsici"),setup_Ihv.lsiCI.isCurrentSelected());
    // Runs after all five checkboxes exist; its body is empty, so the constructor arguments above
    // alone set the initial ticks.
    setValues();
    
    // dependWarning 2 blocks the component (red), 3 only warns (yellow)
    if(setup_Ihv.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY)
    {
       // Blocking case: red more-info button, and the checkbox is disabled so the user cannot
       // change this entry's selection; getValues still reads its unchanged tick.
       Btn_lsicim = new JButton(getString("rbs_autrymoreinfo"));
       Btn_lsicim.setForeground(Color.red);
       Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
       Chk_lsicim.setEnabled(false);
    }  
    else if(setup_Ihv.lsiLogicCIM.dependWarning == setup_App.WARNING)
    {
        // Only the lsiLogicCIM warning case sets the entry's upgrade flag; the other four warning
        // blocks change just the button.
        setup_Ihv.lsiLogicCIM.upgrade = true;
        Btn_lsicim = new JButton(getString("rbs_autrymoreinfo"));
        Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        Btn_lsicim.setForeground(Color.yellow);
    }
    else  
    {
      // Neither DEPENDENCY nor WARNING: the button gets the plain label and keeps the default text
      // colour.
      Btn_lsicim = new JButton(getString("rbs_ihvmnodebtn_acio"));
    }
      
    // Runs after whichever branch created the button, so every button, including the plain one,
    // shows the hand cursor.
    Btn_lsicim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
    // The FlowLayout wrapper keeps the button at its preferred size instead of stretching it
    // across the row's grid cell.
    panel11.setLayout(new FlowLayout());
    panel11.setBackground(Color.white);
    panel11.add(Btn_lsicim);
    panel11.add(new JLabel(""));
   
    // Same three-way choice for intelAgent, without the upgrade flag.
    if(setup_Ihv.intelAgent.dependWarning == setup_App.DEPENDENCY)
    {
      Btn_Intla= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Intla.setForeground(Color.red);
      Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      Chk_Intla.setEnabled(false);

    }  
    else if(setup_Ihv.intelAgent.dependWarning == setup_App.WARNING)
    {
      Btn_Intla= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Intla.setForeground(Color.yellow);
      Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }  
    else  Btn_Intla= new JButton(getString("rbs_ihvmnodebtn_acio"));

    
    Btn_Intla.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
    panel10.setLayout(new FlowLayout());
    panel10.setBackground(Color.white);
    panel10.add(Btn_Intla);
    panel10.add(new JLabel(""));

    
    // Same three-way choice for brcmAgent.
    if(setup_Ihv.brcmAgent.dependWarning == setup_App.DEPENDENCY)
    {
      Btn_Brcm= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Brcm.setForeground(Color.red);
      Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      Chk_Brcm.setEnabled(false);
    }  
    else if(setup_Ihv.brcmAgent.dependWarning == setup_App.WARNING)
    {
      Btn_Brcm= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Brcm.setForeground(Color.yellow);
      Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }  
    else  Btn_Brcm= new JButton(getString("rbs_ihvmnodebtn_acio"));

    Btn_Brcm.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
    panel9.setLayout(new FlowLayout());
    panel9.setBackground(Color.white);
    panel9.add(Btn_Brcm);
    panel9.add(new JLabel(""));
    
    // Same three-way choice for ibmAgent.
    if(setup_Ihv.ibmAgent.dependWarning == setup_App.DEPENDENCY)
    {
      Btn_Ibma= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Ibma.setForeground(Color.red);
      Btn_Ibma.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      Chk_Ibma.setEnabled(false);

    }  
    else if(setup_Ihv.ibmAgent.dependWarning == setup_App.WARNING)
    {
      Btn_Ibma= new JButton(getString("rbs_autrymoreinfo"));
      Btn_Ibma.setForeground(Color.yellow);
      Btn_Ibma.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }  
    else Btn_Ibma= new JButton(getString("rbs_ihvmnodebtn_acio"));

    
    Btn_Ibma.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
    panel8.setLayout(new FlowLayout());
    panel8.setBackground(Color.white);
    panel8.add(Btn_Ibma);
    panel8.add(new JLabel(""));
      
    // Same three-way choice for lsiCI.
    if(setup_Ihv.lsiCI.dependWarning == setup_App.DEPENDENCY)
    {
      Btn_lsici= new JButton(getString("rbs_autrymoreinfo"));
      Btn_lsici.setForeground(Color.red);
      Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      Chk_lsici.setEnabled(false);
    }  
    else if(setup_Ihv.lsiCI.dependWarning == setup_App.WARNING)
    {
      Btn_lsici= new JButton(getString("rbs_autrymoreinfo"));
      Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      Btn_lsici.setForeground(Color.yellow);
    }  
    else Btn_lsici= new JButton(getString("rbs_ihvmnodebtn_acio"));
      // Despite the indentation, this and the next lines run after the whole if/else, not only in
      // the else branch, so they apply to every lsiCI button.
      Btn_lsici.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR)); 
      panel7.setLayout(new FlowLayout());
      panel7.setBackground(Color.white);
      panel7.add(Btn_lsici);
      panel7.add(new JLabel(""));
    
   
    // Any entry whose dependWarning is below setup_App.DEPENDENCY gets a disabled button showing
    // dgbutton3.jpg, so its handler cannot run; only levels at or above DEPENDENCY leave the
    // button clickable. This must follow the three-way blocks, which are what assign the button.
    if(setup_Ihv.lsiLogicCIM.dependWarning < setup_App.DEPENDENCY)
    {
      Btn_lsicim.setEnabled(false);
      Btn_lsicim.setDisabledIcon(new ImageIcon( setupPage1.imgpath + "dgbutton3.jpg"));
    }
    
    if(setup_Ihv.intelAgent.dependWarning < setup_App.DEPENDENCY)
    {
      Btn_Intla.setEnabled(false);
      Btn_Intla.setDisabledIcon(new ImageIcon( setupPage1.imgpath + "dgbutton3.jpg"));
    }
    
    if(setup_Ihv.brcmAgent.dependWarning < setup_App.DEPENDENCY)
    {
      Btn_Brcm.setEnabled(false);
      Btn_Brcm.setDisabledIcon(new ImageIcon( setupPage1.imgpath + "dgbutton3.jpg"));
    }
    
    if(setup_Ihv.ibmAgent.dependWarning < setup_App.DEPENDENCY)
    {
      Btn_Ibma.setEnabled(false);
      Btn_Ibma.setDisabledIcon(new ImageIcon( setupPage1.imgpath + "dgbutton3.jpg"));
    }
    
    if(setup_Ihv.lsiCI.dependWarning < setup_App.DEPENDENCY)
    {
      Btn_lsici.setEnabled(false);
      Btn_lsici.setDisabledIcon(new ImageIcon( setupPage1.imgpath + "dgbutton3.jpg"));
    }
    
    
    label1.setForeground(Color.blue);
    
    
    panel2.setForeground(Color.white);
    panel2.setBackground(Color.white);
    
    
      
    Chk_lsicim.setBackground(Color.white);
    Chk_lsicim.setForeground(Color.black);
    
    Chk_Brcm.setBackground(Color.white);
    Chk_Brcm.setForeground(Color.black);
    
    Chk_Intla.setBackground(Color.white);
    Chk_Intla.setForeground(Color.black);
    
    Chk_Ibma.setBackground(Color.white);
    Chk_Ibma.setForeground(Color.black);
    
    Chk_lsici.setBackground(Color.white);
    Chk_lsici.setForeground(Color.black);
      
    // Gives each button the gbutton3.jpg image with its text centred over it and a zero-width
    // white border, so it looks like a picture; a disabled icon set above still replaces it on
    // disabled buttons.
    Btn_lsicim.setIcon(new ImageIcon( setupPage1.imgpath  + "gbutton3.jpg"));
    Btn_lsicim.setVerticalAlignment(SwingConstants.CENTER);
    Btn_lsicim.setHorizontalTextPosition(SwingConstants.CENTER);
    Btn_lsicim.setBackground(Color.white);
    Btn_lsicim.setBorder(BorderFactory.createLineBorder(Color.white, 0));
    
    Btn_Intla.setIcon(new ImageIcon( setupPage1.imgpath  + "gbutton3.jpg"));
    Btn_Intla.setVerticalAlignment(SwingConstants.CENTER);
    Btn_Intla.setHorizontalTextPosition(SwingConstants.CENTER);
    Btn_Intla.setBackground(Color.white);
    Btn_Intla.setBorder(BorderFactory.createLineBorder(Color.white, 0));
    
    Btn_Brcm.setIcon(new ImageIcon( setupPage1.imgpath  + "gbutton3.jpg"));
    Btn_Brcm.setVerticalAlignment(SwingConstants.CENTER);
    Btn_Brcm.setHorizontalTextPosition(SwingConstants.CENTER);
    Btn_Brcm.setBackground(Color.white);
    Btn_Brcm.setBorder(BorderFactory.createLineBorder(Color.white, 0));
    
    Btn_Ibma.setIcon(new ImageIcon( setupPage1.imgpath  + "gbutton3.jpg"));
    Btn_Ibma.setVerticalAlignment(SwingConstants.CENTER);
    Btn_Ibma.setHorizontalTextPosition(SwingConstants.CENTER);
    Btn_Ibma.setBackground(Color.white);
    Btn_Ibma.setBorder(BorderFactory.createLineBorder(Color.white, 0));
      
    Btn_lsici.setIcon(new ImageIcon( setupPage1.imgpath  + "gbutton3.jpg"));
    Btn_lsici.setVerticalAlignment(SwingConstants.CENTER);
    Btn_lsici.setHorizontalTextPosition(SwingConstants.CENTER);
    Btn_lsici.setBackground(Color.white);
    Btn_lsici.setBorder(BorderFactory.createLineBorder(Color.white, 0));


    panel0.setBackground(Color.white);
    panel0.setForeground(Color.black);
    panel3.setBackground(Color.white);
    panel3.setForeground(Color.black);
    panel5.setBackground(Color.white);
    panel5.setForeground(Color.black);
    panel4.setBackground(Color.white);
    panel4.setForeground(Color.black);
    panel6.setBackground(Color.white);
    panel6.setForeground(Color.black);
    
    // Each row is the checkbox followed by its button panel; with one row fixed, GridLayout
    // derives the column count from the two components added, so the third declared column is
    // ignored and the row splits into two equal cells.
    panel0.add(Chk_lsicim);
    panel0.add(panel11);
    
    panel3.add(Chk_Intla);
    panel3.add(panel10);
    
    panel5.add(Chk_Brcm);
    panel5.add(panel9);
    
    panel4.add(Chk_Ibma);
    panel4.add(panel8);
    
    panel6.add(Chk_lsici);
    panel6.add(panel7);
    
    // only the rows of the included applications are shown
    if(setup_Ihv.lsiLogicCIM.isAppIncluded()) panel2.add(panel0); 
    // panel2 has eight fixed rows, so included entries fill rows from the top and each keeps one
    // eighth of the height; for example, with three entries included, three rows are used and five
    // stay blank.
    if(setup_Ihv.intelAgent.isAppIncluded()) panel2.add(panel3); 
     if(setup_Ihv.brcmAgent.isAppIncluded()) panel2.add(panel5); 
     if(setup_Ihv.ibmAgent.isAppIncluded()) panel2.add(panel4); 
     if(setup_Ihv.lsiCI.isAppIncluded()) panel2.add(panel6); 
    
    // Blank labels serve as spacers around panel2 in panel1's grid-bag layout; panel2 fills only
    // vertically, so it keeps its preferred width and stays centred.
    GridBagAdder.add(panel1, new JLabel("  "), 1,  2, 4, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);

    GridBagAdder.add(panel1, panel2, 3,  3, 4, 1, 100, 100, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER);
    GridBagAdder.add(panel1, new JLabel("  "), 0,  6, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
    GridBagAdder.add(panel1, new JLabel("  "), 0,  7, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
    GridBagAdder.add(panel1, new JLabel("  "), 0,  8, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
    panel1.setBackground(Color.white);
    panel1.setForeground(Color.white);
    // The assembled content replaces nothing else in the inherited Center container and is placed
    // in its center region.
    Center.add(panel1,"Center");

    // Each listener below just forwards the event to the matching handler method of this class.
    BottomCenter_Back.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ BottomCenter_Back_actionPerformed(e); }
      }
      );
    Chk_lsicim.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Chk_lsicim_actionPerformed(e); }
      }
      );
    Chk_Intla.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Chk_Intla_actionPerformed(e); }
      }
      );
    Chk_Ibma.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Chk_Ibma_actionPerformed(e); }
      }
      );
    Chk_lsici.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Chk_lsici_actionPerformed(e); }
      }
      );
    Btn_lsicim.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Btn_Lsicim_actionPerformed(e); }
      }
      );
    Btn_Brcm.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Btn_Brcm_actionPerformed(e); }
      }
      );
    Btn_Intla.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Btn_Intla_actionPerformed(e); }
      }
      );
    Btn_Ibma.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Btn_Ibma_actionPerformed(e); }
      }
      );
    Btn_lsici.addActionListener(
      new java.awt.event.ActionListener() 
      {
        public void actionPerformed(java.awt.event.ActionEvent e)  
	{ Btn_lsici_actionPerformed(e); }
      }
      );
          
  }
  
  /**
   * Copies the checkbox states into setup_Ihv before switching to the node page, because leaving
   * through Back is the only point where this page saves anything.
   */
  void BottomCenter_Back_actionPerformed(ActionEvent e) {
    getValues();
    Autry.Page(setupClass.PAGE_NODE);
  }
  
  /**
   * The checkbox handlers do nothing, so ticking or unticking has no effect on setup_Ihv until
   * Back runs getValues.
   */
  void Chk_lsicim_actionPerformed(ActionEvent e) {

  }
  
  void Chk_Intla_actionPerformed(ActionEvent e) {

  }
  
  void Chk_Ibma_actionPerformed(ActionEvent e)
  {

  }
  
  void Chk_lsici_actionPerformed(ActionEvent e) {

  }
  
  /**
   * Shows a modal dialog over setupClass.autryFrame with one OK button, the entry's
   * dependencyError as text and its checkbox label as title: an error icon for DEPENDENCY, a
   * warning icon for WARNING, and no dialog for any other level.
   */
  void Btn_Lsicim_actionPerformed(ActionEvent e) 
  {
     if(setup_Ihv.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.lsiLogicCIM.dependencyError ,
                                               getString("rbs_ihvmnodechk_lsicim"), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
                                               null, options, options[0]);
     }
     else if(setup_Ihv.lsiLogicCIM.dependWarning == setup_App.WARNING)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.lsiLogicCIM.dependencyError ,
                                               getString("rbs_ihvmnodechk_lsicim"), JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE,
                                               null, options, options[0]);
        
     }
 
		
  }
  
  /**
   * Same dialog logic as above, for intelAgent.
   */
  void Btn_Intla_actionPerformed(ActionEvent e) 
  {

     if(setup_Ihv.intelAgent.dependWarning == setup_App.DEPENDENCY)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.intelAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_intla"), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
                                               null, options, options[0]);
     }
     else if(setup_Ihv.intelAgent.dependWarning == setup_App.WARNING)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.intelAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_intla"), JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE,
                                               null, options, options[0]);
        
     }
  }
  
  /**
   * Same dialog logic, for brcmAgent.
   */
  void Btn_Brcm_actionPerformed(ActionEvent e) 
  {
 
    if(setup_Ihv.brcmAgent.dependWarning == setup_App.DEPENDENCY)
    { Object options[] = {getString("rbs_ok")};
      int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.brcmAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_brcm"), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
                                               null, options, options[0]);
    }
    else if(setup_Ihv.brcmAgent.dependWarning == setup_App.WARNING)
    { Object options[] = {getString("rbs_ok")};
      int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.brcmAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_brcm"), JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE,
                                               null, options, options[0]);
      
    }
     
  }
  
  /**
   * Same dialog logic, for ibmAgent.
   */
  void Btn_Ibma_actionPerformed(ActionEvent e)
  {

     if(setup_Ihv.ibmAgent.dependWarning == setup_App.DEPENDENCY)
     { Object options[] = {getString("rbs_ok")};
       int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.ibmAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_ibma"), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
                                               null, options, options[0]);
     }
     else if(setup_Ihv.ibmAgent.dependWarning == setup_App.WARNING)
     { Object options[] = {getString("rbs_ok")};
       int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.ibmAgent.dependencyError ,
                                               getString("rbs_ihvmnodechk_ibma"), JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE,
                                               null, options, options[0]);
       
     }

  
  }
  
  /**
   * Same dialog logic, for lsiCI.
   */
  void Btn_lsici_actionPerformed(ActionEvent e)
  {

     if(setup_Ihv.lsiCI.dependWarning == setup_App.DEPENDENCY)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.lsiCI.dependencyError ,
                                               getString("rbs_ihvmnodechk_lsici"), JOptionPane.OK_OPTION, JOptionPane.ERROR_MESSAGE,
                                               null, options, options[0]);
     }
     else if(setup_Ihv.lsiCI.dependWarning == setup_App.WARNING)
     {  Object options[] = {getString("rbs_ok")};
        int choice = JOptionPane.showOptionDialog(setupClass.autryFrame,setup_Ihv.lsiCI.dependencyError ,
                                               getString("rbs_ihvmnodechk_lsici"), JOptionPane.OK_OPTION, JOptionPane.WARNING_MESSAGE,
                                               null, options, options[0]);
        
     }


     
  }
	
  /**
   * Has no body, so the page relies on the checkbox constructor arguments for its initial state.
   */
  void setValues()
	{
    
  }
	
    // ----------------------------------------------------------------------------
    void getValues() 
		{
       // All five entries are written, including ones whose rows were not added to panel2 and ones
       // whose checkboxes were disabled, so hidden entries keep the tick they started with.
       setup_Ihv.lsiLogicCIM.setCurrentSelection(Chk_lsicim.isSelected());
       setup_Ihv.intelAgent.setCurrentSelection(Chk_Intla.isSelected());
       setup_Ihv.brcmAgent.setCurrentSelection(Chk_Brcm.isSelected());
       setup_Ihv.ibmAgent.setCurrentSelection(Chk_Ibma.isSelected());
       setup_Ihv.lsiCI.setCurrentSelection(Chk_lsici.isSelected());
       // True when at least one of the five boxes is ticked: for example, only Chk_Ibma ticked
       // gives true, and no boxes ticked gives false.
       Autry.Ihv_Instance.isSelectedNode = Chk_lsicim.isSelected() || Chk_Intla.isSelected() || Chk_Ibma.isSelected() || Chk_Brcm.isSelected() || Chk_lsici.isSelected();
		 
    }
    
    /**
     * The three top-bar handlers below only delegate to setupPage1, so this page keeps the shared
     * behaviour of those buttons.
     */
    void TopCenter_Qig_actionPerformed(ActionEvent e) {
    super.TopCenter_Qig_actionPerformed(e);
    }
    void TopCenter_Info_actionPerformed(ActionEvent e) {
      super.TopCenter_Info_actionPerformed(e);
    }
    
    void TopCenter_Pref_actionPerformed(ActionEvent e) {
      super.TopCenter_Pref_actionPerformed(e);
    }

}
