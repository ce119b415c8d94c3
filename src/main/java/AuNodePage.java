/*
 * Builds the node-component selection page of a setup wizard as a Swing panel, and turns checkbox
 * and button clicks into selection changes and page switches on the shared setup object. The
 * constructor reads each component's current selection, dependWarning level, forcedUpgrade flag
 * and isAppIncluded state from autry. It then builds one row per included component, with a
 * checkbox on the left and a labelled image button on the right, and registers listeners that
 * forward to the handler methods below. Checkbox handlers write the new state back through
 * setCurrentSelection; three of them also force m_checkboxOMSA on, and unticking m_checkboxOMSA
 * clears those three. Button handlers either show the component's dependencyError in a dialog or
 * call Autry.Page to open a configuration page, while Back and Next choose the neighbouring wizard
 * page and Next will not move on while nothing is ticked.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Extends setupPage1; the panels and buttons changed here (Center, Left, TopCenter_*,
 * BottomCenter_*, CenterTop_Welcome), along with imgpath, getString and Autry, come from
 * setupPage1 or its ancestors.
 */
class AuNodePage extends setupPage1
{
    /**
     * One checkbox per component row. All seven are created even for rows never added to
     * gridPanel, and nothingIsSelected and the checkbox handlers read them unconditionally.
     */
    private JCheckBox m_checkboxOMSA, m_checkboxOLD, m_checkboxAM, m_checkboxDrac3, m_checkboxDrac2, m_checkboxNetstart, m_checkboxIHV;
    /**
     * Buttons of the same rows. Their label and colour reflect each component's dependWarning
     * level at construction time and are not refreshed later.
     */
    private JButton m_buttonOMSA, m_buttonOLD, m_buttonAM, m_buttonDrac3, m_buttonDrac2, m_buttonNetstart, m_buttonIHV;
    /**
     * True when at least one of the five agents under Ihv_Instance is currently selected. It is
     * computed once in the constructor and gives m_checkboxIHV its initial state.
     */
    private boolean m_bIsIHVSelected;

    /**
     * Builds the whole page in one pass: it reads state from autry, lays out up to seven rows and
     * wires every listener. Nothing is rebuilt afterwards, so a changed dependWarning or
     * isAppIncluded only shows after a new AuNodePage is constructed.
     */
    public AuNodePage(setupClass autry)
    {
        // Java requires the superclass constructor first, and everything below works on components
        // that the superclass holds.
        super(autry);

        /* We set the page id */
        autry.setCurrentPage(setupClass.PAGE_NODE);

	// Writes only whether auNetstartNode reports isConfig to standard output; the result does not
	// change the page.
	if(autry.auNetstartNode.isConfig())
	{
		System.out.println("Netstart Node = Config"); 
	}
	else
	{
		System.out.println("Netstart Node = NoConfig");
	}
        
        /* Disable the "Print Icon" button */
        TopCenter_Print.setEnabled(false);
       
        // The left-hand area of the inherited layout is not used on this page.
        Left.setVisible(false);
      
        // In prepUnattend mode the page only lets the user pick components. TopCenter_Setup here,
        // and the OMSA and AM row buttons further down, are disabled.
        if(autry.prepUnattend)
        {
           /*
            *On unattend update creation, the settings of an unattended installation
            *can not be changed. Disable the button in this case.
            */
           TopCenter_Setup.setEnabled(false);
        }

        /* Hide the "Cancel" button */
        BottomCenter_Cancel.setVisible(false);

        // The bold 16-point Arial welcome font is set only when not on Linux and Autrylang is
        // neither zh nor ja (compared ignoring case). In every other case CenterTop_Welcome keeps
        // the font it already has.
        if( ! autry.isLinux()) 
        {
	    if(!autry.Autrylang.equalsIgnoreCase("zh") && ! autry.Autrylang.equalsIgnoreCase("ja")) {
              CenterTop_Welcome.setFont( new Font("Arial", Font.BOLD, 16 ) );
	    }
        }

        /* Change the welcome text */
        CenterTop_Welcome.setText( getString("rbs_autrymnodesetup") );

        /* Increase the counter kept by the setup class */
        autry.nodePageVisits++;


	/* Invisible labels used as indentation in front of some checkboxes */
	JLabel msgLabel1 = new JLabel("test msg1");
        // White text on the white panels keeps the placeholder text invisible. Each label still
        // takes up its text width, which indents the Drac3, AM and OLD checkboxes when the label
        // sits in BorderLayout.WEST.
        msgLabel1.setForeground( Color.white );
        msgLabel1.setBackground( Color.white );
	JLabel msgLabel2 = new JLabel("test msg2");
        msgLabel2.setForeground( Color.white );
        msgLabel2.setBackground( Color.white );
	JLabel msgLabel3 = new JLabel("test msg3");
        msgLabel3.setForeground( Color.white );
        msgLabel3.setBackground( Color.white );

        JLabel direction  = new JLabel();
 	direction.setLayout(new BorderLayout());

	JLabel msgTitle = new JLabel( getString("rbs_autrymnodesetup"));
	msgTitle.setForeground( Color.blue);

	// For zh and ja the HTML leaves out the face attribute, so only size and colour are fixed and
	// the label's own font family draws the text.
	if( ! autry.Autrylang.equalsIgnoreCase("zh") && ! autry.Autrylang.equalsIgnoreCase("ja")) 
        {
           direction.setText( "<html>" +
                              "<center>" +
                              "<b>" +
                              "<font face=\"Arial\" size=\"2\" color=\"black\">" +
                              getString("rbs_autrymnodetxtmgmt") +
                              "</Font>" +
                              "</b>" +
                              "</center>" +
                              "</html>");
        } 
        else 
        {
           direction.setText( "<html>" +
                              "<center>" +
                              "<b>" +
                              "<font size=\"2\" color=\"black\">" +
                              getString("rbs_autrymnodetxtmgmt") +
                              "</Font>" +
                              "</b>" +
                              "</center>" +
                              "</html>");
        }

        direction.setHorizontalAlignment(SwingConstants.CENTER);

       	// panelCenter holds gridPanel. gridPanel stacks one row panel per included component, and
       	// each gridPanelX row pairs the checkbox side with a payLoadPanel holding the button.
       	JPanel panelCenter      = new JPanel();
        JPanel gridPanel        = new JPanel();
        JPanel gridPanelOMSA    = new JPanel();
        JPanel gridPanelDrac    = new JPanel();
        JPanel gridPanelDrac2    = new JPanel();
        JPanel gridPanelNet     = new JPanel();
        JPanel gridPanelOLD     = new JPanel();
        JPanel gridPanelIhv     = new JPanel();
	JPanel gridPanelAM      = new JPanel();
        // payLoadPanel is a single variable that is reassigned to a fresh JPanel before each row
        // is built, so every row still owns its own panel instance.
        JPanel payLoadPanel     ;
        JPanel payLoadPanelOLD  ;
	JPanel payLoadPanelAM   ;
        JPanel payLoadPanelDrac ;
       
                      
       	// GridLayout with 8 rows and 0 columns derives the column count as (n + 7) / 8. At most
       	// seven rows are ever added, giving (7 + 7) / 8 = 1 column, so the rows stack vertically
       	// and unused slots stay empty.
       	gridPanel.setLayout( new GridLayout(8, 0) );
	gridPanel.setForeground( Color.white );
        gridPanel.setBackground( Color.white );
        
        // With a non-zero row count GridLayout ignores the column argument: two children give (2 +
        // 0) / 1 = 2 columns, so the checkbox side and the button panel get equal widths.
        gridPanelOMSA.setLayout( new GridLayout(1, 3) );
        gridPanelOMSA.setBackground( Color.white );
	gridPanelOMSA.setForeground( Color.white );

	// The initial tick comes from nodeDisney_Instance.isCurrentSelected alone, even though the
	// handlers keep nodeOMA_Instance in step as well.
	m_checkboxOMSA = new JCheckBox( getString("rbs_checkboxOpen"),
		autry.nodeDisney_Instance.isCurrentSelected() );
	m_checkboxOMSA.setBackground( Color.white );
	m_checkboxOMSA.setForeground( Color.black );
	payLoadPanel = new JPanel();    

	// Button choice for the OMSA row. DEPENDENCY on either instance gives a red rbs_autrymoreinfo
	// button and disables the checkbox. WARNING gives a yellow rbs_autrymoreinfo button, except in
	// the case handled below. Any other level gives the plain rbs_autrymnodebtn_den label.
	if(autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY || autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY)
	{
	   m_buttonOMSA = new JButton( getString("rbs_autrymoreinfo") );
	   m_buttonOMSA.setForeground( Color.red );
	   m_checkboxOMSA.setEnabled( false );
	   // The checkbox is unticked as well as disabled, so this row cannot count in
	   // nothingIsSelected while its dependency is unmet. The selection stored in nodeOMA_Instance
	   // and nodeDisney_Instance is not touched here.
	   m_checkboxOMSA.setSelected( false );
	} else if(autry.nodeOMA_Instance.dependWarning == setup_App.WARNING || autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
	{
		if (autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
		{
			m_buttonOMSA = new JButton( getString("rbs_autrymoreinfo") );
	   		m_buttonOMSA.setForeground( Color.yellow);
		}
		else
		{
			// Only nodeOMA_Instance is at WARNING here. With auNetstartStation installed the
			// button keeps the plain label and default colour, matching actionButtonOMSA, which
			// skips the nodeOMA_Instance warning dialog in that same case.
			if(autry.auNetstartStation.isInstalled())
			{
				m_buttonOMSA = new JButton( getString("rbs_autrymnodebtn_den") );
			}
			else
			{
	   			m_buttonOMSA = new JButton( getString("rbs_autrymoreinfo") );
	   			m_buttonOMSA.setForeground( Color.yellow);
			}
		}
	} else
	{
	 	m_buttonOMSA = new JButton( getString("rbs_autrymnodebtn_den") );
	}
        
        // Every row button shows a hand cursor and the gbutton3.jpg image loaded from imgpath as
        // its face.
        m_buttonOMSA.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonOMSA.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	// The text is drawn centered over the gbutton3 image.
	m_buttonOMSA.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonOMSA.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonOMSA.setBackground( Color.white );
	// A zero-width white line border replaces the look-and-feel border, so only the image and text
	// are drawn.
	m_buttonOMSA.setBorder( BorderFactory.createLineBorder(Color.white, 0) );
       
        // setDisabledIcon supplies the image painted while the button is disabled. Without it,
        // Swing would derive a greyed copy of gbutton3.jpg instead of using dgbutton3.jpg.
        if(autry.prepUnattend)
        {
            /*
             * Do not allow advanced user interaction for
             * unattend update creation
             */
            m_buttonOMSA.setEnabled(false);
            m_buttonOMSA.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
        }
        
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonOMSA );
       	payLoadPanel.add( new JLabel(""));                    
                
       	gridPanelOMSA.add( m_checkboxOMSA );
       	gridPanelOMSA.add( payLoadPanel );

	// The row is added only when nodeDisney_Instance is included. Its checkbox and button are
	// still built and get listeners either way.
	if ( autry.nodeDisney_Instance.isAppIncluded() )
	{
       		gridPanel.add( gridPanelOMSA );
	}
           
	gridPanelDrac.setLayout( new GridLayout(1, 3) );
       	gridPanelDrac.setBackground( Color.white );
	gridPanelDrac.setForeground( Color.black );

       	payLoadPanelDrac = new JPanel();    
	// BorderLayout lets the invisible spacer label take its preferred width on the left while the
	// checkbox fills the rest of the cell.
	payLoadPanelDrac.setLayout( new BorderLayout() );
	payLoadPanelDrac.setBackground( Color.white );

	m_checkboxDrac3 = new JCheckBox( getString("rbs_checkboxRemote"),
		autry.nodeDrac3_Instance.isCurrentSelected() );
	m_checkboxDrac3.setBackground( Color.white );
	m_checkboxDrac3.setForeground( Color.black );

	// A forced upgrade locks the checkbox against user clicks. Its tick is then driven only by
	// actionCheckboxOMSA, which sets or clears it together with the OMSA row.
	if(autry.nodeDrac3_Instance.forcedUpgrade)
	{
	    m_checkboxDrac3.setEnabled( false );
	}

       	payLoadPanel = new JPanel();
	// Same three-way choice as the OMSA row, but keyed on nodeDrac3_Instance alone and with
	// rbs_autrysettings as the plain label.
	if ( autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY) 
	{
		m_buttonDrac3 = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonDrac3.setForeground( Color.red );
		m_checkboxDrac3.setEnabled( false );
	}
	else if(autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING)
	{
		m_buttonDrac3 = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonDrac3.setForeground( Color.yellow);

	} else
	{
	 	m_buttonDrac3 = new JButton( getString("rbs_autrysettings") );
	}


        m_buttonDrac3.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonDrac3.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	m_buttonDrac3.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonDrac3.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonDrac3.setBackground( Color.white );
	m_buttonDrac3.setBorder( BorderFactory.createLineBorder(Color.white, 0) );
       
        // The Drac3 button stays enabled only when dependWarning is not below
        // setup_App.DEPENDENCY. At any lower level it is disabled and shows dgbutton3.jpg.
        if (autry.nodeDrac3_Instance.dependWarning < setup_App.DEPENDENCY) 
        {
            m_buttonDrac3.setEnabled(false);
            m_buttonDrac3.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
        }                    
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonDrac3 );
       	payLoadPanel.add( new JLabel(""));                    
                
	payLoadPanelDrac.add( msgLabel1, BorderLayout.WEST );                    
	payLoadPanelDrac.add( m_checkboxDrac3, BorderLayout.CENTER );

       	gridPanelDrac.add( payLoadPanelDrac );
       	gridPanelDrac.add( payLoadPanel );
      
	if ( autry.nodeDrac3_Instance.isAppIncluded() )
	{
        	gridPanel.add( gridPanelDrac );
	}


       	gridPanelAM.setLayout( new GridLayout(1, 3) );
       	gridPanelAM.setBackground( Color.white );
	gridPanelAM.setForeground( Color.black );

       	payLoadPanelAM = new JPanel();    
	payLoadPanelAM.setLayout( new BorderLayout() );
	payLoadPanelAM.setBackground( Color.white );

	m_checkboxAM = new JCheckBox( getString("rbs_checkboxArray"),
		autry.nodeMarble_Instance.isCurrentSelected() );
	m_checkboxAM.setBackground( Color.white );
	m_checkboxAM.setForeground( Color.black );

	// As with Drac3, a forced upgrade of nodeMarble_Instance leaves the AM tick to
	// actionCheckboxOMSA.
	if(autry.nodeMarble_Instance.forcedUpgrade)
	{
	    m_checkboxAM.setEnabled( false );
	}

       	payLoadPanel = new JPanel();
	if ( autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY) 
	{
		m_buttonAM = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonAM.setForeground( Color.red );
		m_checkboxAM.setEnabled( false );
	}
	else if(autry.nodeMarble_Instance.dependWarning == setup_App.WARNING)
	{
		m_buttonAM = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonAM.setForeground( Color.yellow);

	} else
	{
	 	m_buttonAM = new JButton( getString("rbs_autrymnodebtn_den") );
	}


        m_buttonAM.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonAM.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	m_buttonAM.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonAM.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonAM.setBackground( Color.white );
	m_buttonAM.setBorder( BorderFactory.createLineBorder(Color.white, 0) );

        // The AM button is disabled when the component is at setup_App.OK and consoleIsInstalled
        // is true. Otherwise it is disabled only under prepUnattend. For example, WARNING with the
        // console installed leaves it enabled, so actionButtonAM can show the warning text.
        if ((autry.nodeMarble_Instance.dependWarning == setup_App.OK) &&
	    (autry.nodeMarble_Instance.consoleIsInstalled))
        {
            m_buttonAM.setEnabled(false);
            m_buttonAM.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
        }                    
        else
	if(autry.prepUnattend)
	{
	    /*
	     * Do not allow advanced user interaction for
	     * unattend update creation
	     */
	    m_buttonAM.setEnabled(false);
	    m_buttonAM.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
	}
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonAM );
       	payLoadPanel.add( new JLabel(""));                    
                
	payLoadPanelAM.add( msgLabel2, BorderLayout.WEST );                    
	payLoadPanelAM.add( m_checkboxAM, BorderLayout.CENTER );

       	gridPanelAM.add( payLoadPanelAM );
       	gridPanelAM.add( payLoadPanel );
      
	if ( autry.nodeMarble_Instance.isAppIncluded() )
	{
        	gridPanel.add( gridPanelAM );
	}

	// The OLD row mirrors the Drac3 row: a spacer indents the checkbox, forcedUpgrade locks it,
	// and the same dependWarning rules set the button.
	gridPanelOLD.setLayout( new GridLayout(1, 3) );
       	gridPanelOLD.setBackground( Color.white );
	gridPanelOLD.setForeground( Color.black );

       	payLoadPanelOLD = new JPanel();    
	payLoadPanelOLD.setLayout( new BorderLayout() );
	payLoadPanelOLD.setBackground( Color.white );

	m_checkboxOLD = new JCheckBox( getString("rbs_checkboxDiag"),
		autry.stationOld_Instance.isCurrentSelected() );
	m_checkboxOLD.setBackground( Color.white );
	m_checkboxOLD.setForeground( Color.black );

	if(autry.stationOld_Instance.forcedUpgrade)
	{
	    m_checkboxOLD.setEnabled( false );
	}

       	payLoadPanel = new JPanel();
	if ( autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY) 
	{
		m_buttonOLD = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonOLD.setForeground( Color.red );
		m_checkboxOLD.setEnabled( false );
	}
	else if(autry.stationOld_Instance.dependWarning == setup_App.WARNING)
	{
		m_buttonOLD = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonOLD.setForeground( Color.yellow);

	} else
	{
	 	m_buttonOLD = new JButton( getString("rbs_autrysettings") );
	}


        m_buttonOLD.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonOLD.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	m_buttonOLD.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonOLD.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonOLD.setBackground( Color.white );
	m_buttonOLD.setBorder( BorderFactory.createLineBorder(Color.white, 0) );
       
        // As with Drac3, the OLD button is usable only when dependWarning is not below
        // setup_App.DEPENDENCY.
        if(autry.stationOld_Instance.dependWarning < setup_App.DEPENDENCY)
        {
            m_buttonOLD.setEnabled(false);
            m_buttonOLD.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
        }                    
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonOLD );
       	payLoadPanel.add( new JLabel(""));                    
                
	payLoadPanelOLD.add( msgLabel3, BorderLayout.WEST );                    
	payLoadPanelOLD.add( m_checkboxOLD, BorderLayout.CENTER );

       	gridPanelOLD.add( payLoadPanelOLD );
       	gridPanelOLD.add( payLoadPanel );

	if ( autry.stationOld_Instance.isAppIncluded() )
	{
        	gridPanel.add( gridPanelOLD );
	}
 

        // Unlike Drac3, AM and OLD, this row has no spacer and no forcedUpgrade lock, and
        // actionCheckboxOMSA never changes it.
        gridPanelDrac2.setLayout( new GridLayout(1, 3) );
       	gridPanelDrac2.setBackground( Color.white );
	gridPanelDrac2.setForeground( Color.black );

	m_checkboxDrac2 = new JCheckBox( getString("rbs_autrymnodechk_drac"),
		autry.nodeDrac_Instance.isCurrentSelected() );
	m_checkboxDrac2.setBackground( Color.white );
	m_checkboxDrac2.setForeground( Color.black );

       	payLoadPanel = new JPanel();
	if ( autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY)
	{
		m_buttonDrac2 = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonDrac2.setForeground( Color.red );
		m_checkboxDrac2.setEnabled( false );
	}
	else if(autry.nodeDrac_Instance.dependWarning == setup_App.WARNING)
	{
		m_buttonDrac2 = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonDrac2.setForeground( Color.yellow);

	} else
	{
		m_buttonDrac2 = new JButton( getString("rbs_autrysettings") );
	}


        m_buttonDrac2.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonDrac2.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	m_buttonDrac2.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonDrac2.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonDrac2.setBackground( Color.white );
	m_buttonDrac2.setBorder( BorderFactory.createLineBorder(Color.white, 0) );
       
        // Same enable rule as the Drac3 button, applied to nodeDrac_Instance.
        if (autry.nodeDrac_Instance.dependWarning < setup_App.DEPENDENCY) 
        {
            m_buttonDrac2.setEnabled(false);
            m_buttonDrac2.setDisabledIcon( new ImageIcon( imgpath + "dgbutton3.jpg") );
        }                    
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonDrac2 );
       	payLoadPanel.add( new JLabel(""));                    
                
       	gridPanelDrac2.add( m_checkboxDrac2 );
       	gridPanelDrac2.add( payLoadPanel );
      
	if ( autry.nodeDrac_Instance.isAppIncluded() )
	{
        	gridPanel.add( gridPanelDrac2 );
	}

        // The Netstart row follows the same red, yellow or plain button rule. Its button is never
        // disabled here, and the handler skips any dependency check.
        gridPanelNet.setLayout( new GridLayout(1, 3) );
        gridPanelNet.setBackground( Color.white );
	gridPanelNet.setForeground( Color.black );

	m_checkboxNetstart = new JCheckBox( getString("rbs_treemnodenet"),
		autry.auNetstartNode.isCurrentSelected() );
	m_checkboxNetstart.setBackground( Color.white );
	m_checkboxNetstart.setForeground( Color.black );

       	payLoadPanel = new JPanel();
	if ( autry.auNetstartNode.dependWarning == setup_App.DEPENDENCY) 
	{
		m_buttonNetstart = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonNetstart.setForeground( Color.red );
		m_checkboxNetstart.setEnabled( false );
	}
	else if (autry.auNetstartNode.dependWarning == setup_App.WARNING)
	{
		m_buttonNetstart = new JButton( getString("rbs_autrymoreinfo") );
		m_buttonNetstart.setForeground( Color.yellow);
	}
	else
	{
	 	m_buttonNetstart = new JButton( getString("rbs_autrymnodebtn_den") );
	}


        m_buttonNetstart.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonNetstart.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
	m_buttonNetstart.setVerticalAlignment( SwingConstants.CENTER );
	m_buttonNetstart.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonNetstart.setBackground( Color.white );
	m_buttonNetstart.setBorder( BorderFactory.createLineBorder(Color.white, 0) );

        // Under prepUnattend, the Netstart component is marked as not included before the row is
        // added, so the isAppIncluded test below decides whether the row still appears.
        if(autry.prepUnattend)
        {
            /*
             * Do not allow advanced user interaction for
             * unattend update creation
             */
            autry.auNetstartNode.setNotIncluded();
        }
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonNetstart );
       	payLoadPanel.add( new JLabel(""));                    
                
       	gridPanelNet.add( m_checkboxNetstart );
       	gridPanelNet.add( payLoadPanel );
      
	// nothingIsSelected counts m_checkboxNetstart only when this same isAppIncluded test passes,
	// so a hidden Netstart row cannot satisfy Next.
	if ( autry.auNetstartNode.isAppIncluded() )
	{
        	gridPanel.add( gridPanelNet );
	}

	gridPanelIhv.setLayout( new GridLayout(1, 3) );
	gridPanelIhv.setBackground( Color.white );
	gridPanelIhv.setForeground( Color.black );

	payLoadPanel = new JPanel();

	// Check each IHV agent to see if any of them is selected.
	m_bIsIHVSelected = false;

	// Each test can only set the flag, never clear it. If only one of the five agents is currently
	// selected, the flag still ends up true.
	if ( autry.Ihv_Instance.lsiLogicCIM.isCurrentSelected() ) 
	{
		m_bIsIHVSelected = true;
	}
	if ( autry.Ihv_Instance.intelAgent.isCurrentSelected() ) 
	{
		m_bIsIHVSelected = true;
	}
	if ( autry.Ihv_Instance.ibmAgent.isCurrentSelected() ) 
	{
		m_bIsIHVSelected = true;
	}
	if ( autry.Ihv_Instance.brcmAgent.isCurrentSelected() ) 
	{
		m_bIsIHVSelected = true;
	}
	if ( autry.Ihv_Instance.lsiCI.isCurrentSelected() ) 
	{
		m_bIsIHVSelected = true;
	}

	// Writes the combined flag back to Ihv_Instance.isSelectedNode, so the shared object agrees
	// with the checkbox before any click.
	autry.Ihv_Instance.isSelectedNode = m_bIsIHVSelected;
 
	m_checkboxIHV = new JCheckBox( getString("rbs_autrymnodechk_ihv"),
					m_bIsIHVSelected );
	m_checkboxIHV.setBackground( Color.white );
	m_checkboxIHV.setForeground( Color.black );

        // The IHV button always has the plain label and default colour, because no single
        // dependWarning belongs to the group.
        m_buttonIHV = new JButton( getString("rbs_autrymnodebtn_den") );
        m_buttonIHV.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        m_buttonIHV.setIcon( new ImageIcon( imgpath + "gbutton3.jpg") );
        m_buttonIHV.setVerticalAlignment( SwingConstants.CENTER );
        m_buttonIHV.setHorizontalTextPosition( SwingConstants.CENTER );
        m_buttonIHV.setBackground( Color.white );
        m_buttonIHV.setBorder( BorderFactory.createLineBorder(Color.white, 0) );
                
       	payLoadPanel.setLayout( new FlowLayout() );
       	payLoadPanel.setBackground( Color.white );
       	payLoadPanel.add( m_buttonIHV );
       	payLoadPanel.add( new JLabel(""));                    

       	// The IHV row is fully built before the decision below on whether to disable its checkbox
       	// or show it.
       	gridPanelIhv.add( m_checkboxIHV );
       	gridPanelIhv.add( payLoadPanel );

	// If all of the dependencies are at warning level 2 then we should
	// disable the IHV checkbox.
	if( ( autry.Ihv_Instance.lsiLogicCIM.dependWarning == setup_App.DEPENDENCY ) &&
		( autry.Ihv_Instance.intelAgent.dependWarning == setup_App.DEPENDENCY ) &&
		( autry.Ihv_Instance.ibmAgent.dependWarning == setup_App.DEPENDENCY ) &&
		( autry.Ihv_Instance.brcmAgent.dependWarning == setup_App.DEPENDENCY ) &&
		( autry.Ihv_Instance.lsiCI.dependWarning == setup_App.DEPENDENCY) )
	{
		// Reached only when every one of the five agents is at DEPENDENCY. If even one is at
		// another level, the checkbox stays usable and actionCheckboxIHV skips the blocked agents.
		m_checkboxIHV.setEnabled( false );
	}

	// On non-Linux systems the IHV row is always shown.
	if( ! autry.isLinux() ) 
	{
		gridPanel.add( gridPanelIhv );
	}
	else if( autry.isLinux() )
	{
		// On Linux the IHV row is only shown if the lsiLogicCIM agent
		// is included.
		if( autry.Ihv_Instance.lsiLogicCIM.isAppIncluded() )
		{
			gridPanel.add( gridPanelIhv );
		}
	}     
             
        // GridBagAdder places gridPanel and three blank labels into panelCenter; the labels are
        // blank text and serve as spacing around the grid.
        GridBagAdder.add (panelCenter, new JLabel("  "),    1, 2, 4, 1, 100, 100, GridBagConstraints.HORIZONTAL, GridBagConstraints.CENTER);
        GridBagAdder.add (panelCenter, gridPanel,             3, 4, 4, 1, 100, 100, GridBagConstraints.VERTICAL,   GridBagConstraints.CENTER);
	GridBagAdder.add (panelCenter, new JLabel("  "),    0, 8, 5, 1, 100, 100, GridBagConstraints.BOTH,       GridBagConstraints.CENTER);
	GridBagAdder.add (panelCenter, new JLabel("  "),    0, 9, 5, 1, 100, 100, GridBagConstraints.BOTH,       GridBagConstraints.CENTER);
                        
      	panelCenter.setBackground( Color.white );
       	panelCenter.setForeground( Color.white );
       	
	// panelCenter becomes the middle of the inherited Center panel, which is where the rows appear
	// on screen.
	Center.add( panelCenter, BorderLayout.CENTER );  
        
	// Each listener only forwards its event to a named handler method, so behaviour can change in
	// the handlers without touching this wiring.
	BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() 
	{
	    public void actionPerformed(ActionEvent event) 
            {
	 		BottomCenter_Back_actionPerformed(event);
     	    }
        });

	BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() 
	{
	    public void actionPerformed(ActionEvent event) 
   	    {
         		BottomCenter_Next_actionPerformed(event);
       	    }
      	});

      	// JCheckBox fires ActionEvents on user clicks but not on setSelected. That is why the
      	// handlers update the shared model themselves, and why ticking a box from code never
      	// triggers another handler.
      	m_checkboxOMSA.addActionListener(new java.awt.event.ActionListener() 
	{
	    public void actionPerformed(ActionEvent event) 
            {
	    	actionCheckboxOMSA(event);
	    }
	});

	m_checkboxDrac3.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
                actionCheckboxDrac3(event);
            	}
        });

	m_checkboxAM.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
                	actionCheckboxAM(event);
            	}
        });

	m_checkboxOLD.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
                actionCheckboxOLD(event);
            	}
        });

	m_checkboxDrac2.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
                actionCheckboxDrac2(event);
            	}
        });

	m_checkboxNetstart.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
        		actionCheckboxNetstart(event);
            	}
        });

	m_checkboxIHV.addActionListener(new java.awt.event.ActionListener() 
	{
	   	public void actionPerformed(ActionEvent event) 
        	{
			actionCheckboxIHV(event);
        	}
        });

       	// Row buttons open dialogs or switch pages. A disabled button fires no ActionEvent, so
       	// these handlers run only for buttons left enabled above.
       	m_buttonOMSA.addActionListener(new java.awt.event.ActionListener() 
	{
            	public void actionPerformed(ActionEvent event) 
         	{
                	actionButtonOMSA(event);
            	}
        });

       	m_buttonDrac3.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
      			actionButtonDrac3(event);
      		}
      	});

       	m_buttonAM.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
      			actionButtonAM(event);
      		}
      	});

       	m_buttonOLD.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
      			actionButtonOLD(event);
      		}
      	});

       	m_buttonDrac2.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
      			actionButtonDrac2(event);
      		}
      	});

       	m_buttonNetstart.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
      			actionButtonNetstart(event);
      		}
      	});

	m_buttonIHV.addActionListener(new java.awt.event.ActionListener() 
	{
      		public void actionPerformed(ActionEvent event) 
      		{
			actionButtonIHV(event);
      		}
      	});

    }

    /**
     * Example: not in prepUnattend, on a non-Linux system with neither node nor station installed,
     * Back returns to PAGE_DESTPATH. If any of those three conditions fails, Back goes to
     * PAGE_INSTALLTYPE. Under prepUnattend, Back always goes to PAGE_DESTPATH.
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e)
    {
      	if(Autry.prepUnattend)
        {
          	Autry.Page(setupClass.PAGE_DESTPATH);
        }
        else
	if ( !Autry.isNodeInstalled( ) &&
        	!Autry.isLinux() &&
          !Autry.isStationInstalled( )
	   )
	{
         Autry.Page(setupClass.PAGE_DESTPATH);
        }
        else 
        {
         Autry.Page(setupClass.PAGE_INSTALLTYPE);
	}
    }
       
    /**
     * Checks run in a fixed order: an empty selection blocks everything, then prepUnattend, then a
     * Linux AutryOS, then the forced-upgrade confirmation, and finally the plain move to
     * PAGE_SUMMARY.
     */
    void BottomCenter_Next_actionPerformed(ActionEvent e)
    {
        Object[] options;

        // The page stays put after the error dialog; its return value is ignored because the only
        // option is OK.
        if( nothingIsSelected() )
        {
            /* There is nothing true in the list */
            options = new Object[1];
            options[0] = getString("rbs_ok");
            JOptionPane.showOptionDialog(setupClass.autryFrame,
                                         getString("rbs_nothing_select"),
					 getString("rbs_application"),
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.ERROR_MESSAGE,
                                         null,
                                         options,
                                         options[0]);
        }
        else if( Autry.prepUnattend )
        {
            Autry.Page( setupClass.PAGE_UNATTEND );
        }
        else
        if(Autry.AutryOS.equalsIgnoreCase("Linux"))
        {
            Autry.Page(setupClass.PAGE_SUMMARY);
        } else        	
        if(Autry.auNetstartStation.forcedUpgrade && Autry.nodeDisney_Instance.isSelected(Autry))
        {
            
                // The dialog's result is the index of the chosen option. Yes at index 0 equals
                // JOptionPane.YES_OPTION, while No (1) or closing the dialog (CLOSED_OPTION, -1)
                // leaves the user on this page.
                options = new Object[2];
                options[0] = getString("Yes");
                options[1] = getString("No");
                
                if(JOptionPane.showOptionDialog(
                    setupClass.autryFrame
                    ,"Installation of Managemed Node will upgrade the following Management Station Component."+
                    "\nAre you sure you want to continue?\n\n\n1)  "+
                    getString("rbs_treemgmtnet")
                    ,getString("rbs_application")
                    ,JOptionPane.YES_NO_OPTION
                    ,JOptionPane.QUESTION_MESSAGE
                    ,null
                    ,options
                    ,options[0]) == JOptionPane.YES_OPTION)
                {
                    Autry.Page(setupClass.PAGE_SUMMARY);
                }
        }
	else
        {
            Autry.Page(setupClass.PAGE_SUMMARY);
        }
            
    }

    /**
     * Parent-child rule for the OMSA row. Unticking it clears Drac3, AM and OLD; ticking it
     * re-ticks only those of the three that are under forced upgrade.
     */
    void actionCheckboxOMSA( ActionEvent e ) 
    {
	if(!m_checkboxOMSA.isSelected ()) 
	{
           // A child is cleared only if its checkbox is enabled or it is force-upgraded. A child
           // disabled for DEPENDENCY without forcedUpgrade keeps its current tick and model state.
           if(m_checkboxOLD.isEnabled() || Autry.stationOld_Instance.forcedUpgrade) 
           {
		m_checkboxOLD.setSelected(false);
		Autry.stationOld_Instance.setCurrentSelection(false);
	   }

           if(m_checkboxAM.isEnabled() || Autry.nodeMarble_Instance.forcedUpgrade) 
           {
		m_checkboxAM.setSelected(false);
  		Autry.nodeMarble_Instance.setCurrentSelection(false);
	   }

           if(m_checkboxDrac3.isEnabled() || Autry.nodeDrac3_Instance.forcedUpgrade) 
           {
		m_checkboxDrac3.setSelected(false);
 	 	Autry.nodeDrac3_Instance.setCurrentSelection(false);
	   }
	   
           // Both model objects behind the OMSA checkbox are cleared together, mirroring how the
           // constructor derives the button state from both.
           Autry.nodeOMA_Instance.setCurrentSelection(false);
	   Autry.nodeDisney_Instance.setCurrentSelection(false);
	} else 
	{
	   Autry.nodeOMA_Instance.setCurrentSelection(true);
	   Autry.nodeDisney_Instance.setCurrentSelection(true);

           // Forced-upgrade children cannot be clicked, so this is the only place they get ticked
           // again after an OMSA untick followed by a re-tick.
           if(Autry.stationOld_Instance.forcedUpgrade) 
           {
		m_checkboxOLD.setSelected(true);
		Autry.stationOld_Instance.setCurrentSelection(true);
	   }

           if(Autry.nodeMarble_Instance.forcedUpgrade) 
           {
		m_checkboxAM.setSelected(true);
  		Autry.nodeMarble_Instance.setCurrentSelection(true);
	   }

           if(Autry.nodeDrac3_Instance.forcedUpgrade)
	   {
		m_checkboxDrac3.setSelected(true);
 	 	Autry.nodeDrac3_Instance.setCurrentSelection(true);
	   }
	}
    }

    /**
     * The model follows the checkbox. Ticking Drac3 also ticks OMSA and selects both OMSA model
     * objects, but unticking Drac3 leaves OMSA as it is.
     */
    void actionCheckboxDrac3( ActionEvent e ) 
    {
	Autry.nodeDrac3_Instance.setCurrentSelection(m_checkboxDrac3.isSelected());

	if (m_checkboxDrac3.isSelected()) {
		m_checkboxOMSA.setSelected(true);
		Autry.nodeOMA_Instance.setCurrentSelection(true);
		Autry.nodeDisney_Instance.setCurrentSelection(true);
	}
    }

    /**
     * Same rule as actionCheckboxDrac3: ticking OLD pulls in the OMSA selection, while unticking
     * it changes nothing else.
     */
    void actionCheckboxOLD( ActionEvent e ) 
    {
	Autry.stationOld_Instance.setCurrentSelection(m_checkboxOLD.isSelected());

	if (m_checkboxOLD.isSelected())
	{
	   m_checkboxOMSA.setSelected(true);
	   Autry.nodeOMA_Instance.setCurrentSelection(true);
	   Autry.nodeDisney_Instance.setCurrentSelection(true);
	}
    }

    /**
     * Same rule for AM: its tick implies the OMSA selection.
     */
    void actionCheckboxAM( ActionEvent e ) 
    {
	Autry.nodeMarble_Instance.setCurrentSelection(m_checkboxAM.isSelected());

	if (m_checkboxAM.isSelected()) {
	   m_checkboxOMSA.setSelected(true);
	   Autry.nodeOMA_Instance.setCurrentSelection(true);
	   Autry.nodeDisney_Instance.setCurrentSelection(true);
	}
    }

    /**
     * Drac2 is independent of the OMSA row, so only its own model is updated.
     */
    void actionCheckboxDrac2( ActionEvent e ) 
    {
	Autry.nodeDrac_Instance.setCurrentSelection(m_checkboxDrac2.isSelected());
    }

    /**
     * Only auNetstartNode is updated. The checkbox stays clickable even when its row is hidden,
     * but nothingIsSelected ignores it in that case.
     */
    void actionCheckboxNetstart( ActionEvent e ) 
    {
	Autry.auNetstartNode.setCurrentSelection(m_checkboxNetstart.isSelected());
    }

    /**
     * Applies the checkbox state to the group flag and to every agent not at DEPENDENCY. For
     * example, with two agents at DEPENDENCY, ticking the box selects the other three and leaves
     * those two unchanged.
     */
    void actionCheckboxIHV( ActionEvent e ) 
    {
	Autry.Ihv_Instance.isSelectedNode = m_checkboxIHV.isSelected();

	if( Autry.Ihv_Instance.lsiLogicCIM.dependWarning != setup_App.DEPENDENCY )
	{
		Autry.Ihv_Instance.lsiLogicCIM.setCurrentSelection( m_checkboxIHV.isSelected() );
	}
	if( Autry.Ihv_Instance.intelAgent.dependWarning != setup_App.DEPENDENCY )
	{
		Autry.Ihv_Instance.intelAgent.setCurrentSelection( m_checkboxIHV.isSelected() );
	}
	if( Autry.Ihv_Instance.ibmAgent.dependWarning != setup_App.DEPENDENCY )
	{
		Autry.Ihv_Instance.ibmAgent.setCurrentSelection( m_checkboxIHV.isSelected() );
	}
	if( Autry.Ihv_Instance.brcmAgent.dependWarning != setup_App.DEPENDENCY )
	{
		Autry.Ihv_Instance.brcmAgent.setCurrentSelection( m_checkboxIHV.isSelected() );
	}
	if( Autry.Ihv_Instance.lsiCI.dependWarning != setup_App.DEPENDENCY )
	{
		Autry.Ihv_Instance.lsiCI.setCurrentSelection( m_checkboxIHV.isSelected() );
	}
    }

    /**
     * Returns false as soon as any counted checkbox is ticked. The checks read the checkboxes, not
     * the model, so a ticked but hidden Drac3 row still counts, while a ticked hidden Netstart row
     * does not.
     */
    private boolean nothingIsSelected()
    {
       if(m_checkboxOMSA.isSelected())
          return false;

       if(m_checkboxDrac3.isSelected())
          return false;

       if (m_checkboxAM.isSelected())
          return false;

       if (m_checkboxOLD.isSelected())
          return false;

       if (m_checkboxDrac2.isSelected())
          return false;

       if (Autry.auNetstartNode.isAppIncluded() && m_checkboxNetstart.isSelected())
          return false;

       // The IHV tick counts even when its row was not added on Linux, because there is no
       // isAppIncluded test here.
       if( m_checkboxIHV.isSelected() )
       {
          return false;
       }

       return true;

    }

    /**
     * Checks are ordered: DEPENDENCY on nodeDisney_Instance, then on nodeOMA_Instance, then
     * WARNING on nodeDisney_Instance, then WARNING on nodeOMA_Instance only when auNetstartStation
     * is not installed. In every other case it opens the configuration page directly.
     */
    void actionButtonOMSA( ActionEvent e ) 
    {
	 if(Autry.nodeDisney_Instance.dependWarning == setup_App.DEPENDENCY )
	 {
		Object[] options = new Object[1];

           	// Show the dependency error
           	options[0] = getString("rbs_ok");
           	JOptionPane.showOptionDialog(
               			setupClass.autryFrame ,
               			Autry.nodeDisney_Instance.dependencyError ,
               			getString("rbs_checkboxOpen"),
               			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
                		null,
               			options,
               			options[0]);

	 } else if(Autry.nodeOMA_Instance.dependWarning == setup_App.DEPENDENCY )
	 {
		Object[] options = new Object[1];

           	// Show the dependency error
           	options[0] = getString("rbs_ok");
           	JOptionPane.showOptionDialog(
               			setupClass.autryFrame ,
               			Autry.nodeOMA_Instance.dependencyError ,
               			getString("rbs_checkboxOpen"),
               			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
                		null,
               			options,
               			options[0]);

	 } else
	 if ( Autry.nodeDisney_Instance.dependWarning == setup_App.WARNING)
	 {
		Object[] options = new Object[2];

	        options[0] = getString("Yes");
        	options[1] = getString("No");
        	int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                                         Autry.nodeDisney_Instance.dependencyError + "\n" + getString("rbs_modify_settings"),
					 getString("rbs_checkboxOpen"),
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,
                                         options,
                                         options[0]);

		// Only an explicit Yes (index 0) opens the configuration page, choosing PAGE_OMSACONFIG or
		// PAGE_OMSALINUXCONFIG by operating system; No or closing the dialog keeps this page.
		if (n == JOptionPane.YES_OPTION) {
			if ( !Autry.isLinux() ) 
			    {
				Autry.Page(setupClass.PAGE_OMSACONFIG);
			    } else 
			{
				Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
			}
		}
	 } else
	 if ( Autry.nodeOMA_Instance.dependWarning == setup_App.WARNING && !Autry.auNetstartStation.isInstalled())
	 {
		// Reached when nodeDisney_Instance is at neither DEPENDENCY nor WARNING. With
		// auNetstartStation installed, this warning is skipped and control falls through to the
		// direct page switch below.
		Object[] options = new Object[2];

	        options[0] = getString("Yes");
        	options[1] = getString("No");
        	int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
                                         Autry.nodeOMA_Instance.dependencyError + "\n" + getString("rbs_modify_settings"),
					 getString("rbs_checkboxOpen"),
                                         JOptionPane.YES_NO_OPTION,
                                         JOptionPane.WARNING_MESSAGE,
                                         null,
                                         options,
                                         options[0]);

		if (n == JOptionPane.YES_OPTION) {
			if ( !Autry.isLinux() ) 
			    {
				Autry.Page(setupClass.PAGE_OMSACONFIG);
			    } else 
			{
				Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
			}
		}
	 } else
	 {
		// No dependency issue is left to report here, so the button acts as a plain link to the
		// operating-system-specific configuration page.
		if (!Autry.isLinux())
		{
		     Autry.Page(setupClass.PAGE_OMSACONFIG);
		} else {
			Autry.Page(setupClass.PAGE_OMSALINUXCONFIG);
		}
	 }
                        
    }        

    /**
     * Drac2 has no configuration page: this handler only shows dependencyError, as an error at
     * DEPENDENCY or a warning at WARNING, and does nothing at any other level.
     */
    void actionButtonDrac2( ActionEvent e ) 
    {
	if(Autry.nodeDrac_Instance.dependWarning == setup_App.DEPENDENCY )
	{
		Object[] options = new Object[1];

    	    // Show the dependency error
   	        options[0] = getString("rbs_ok");
           	JOptionPane.showOptionDialog(
               			setupClass.autryFrame ,
               			Autry.nodeDrac_Instance.dependencyError ,
               			getString("rbs_autrymnodechk_drac"),
               			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
                		null,
               			options,
               			options[0]);

	} else
	if(Autry.nodeDrac_Instance.dependWarning == setup_App.WARNING)
	 {
                Object[] options = new Object[1];

                // Show the dependency warning
                options[0] = getString("rbs_ok");
                JOptionPane.showOptionDialog(
                               setupClass.autryFrame ,
                               Autry.nodeDrac_Instance.dependencyError ,
                               getString("rbs_autrymnodechk_drac"),
                               JOptionPane.YES_NO_OPTION,
                               JOptionPane.WARNING_MESSAGE,
                               null,
                               options,
                               options[0]);
	 }

    }

    /**
     * Same pattern as actionButtonDrac2, using nodeDrac3_Instance and the rbs_checkboxRemote
     * dialog title.
     */
    void actionButtonDrac3( ActionEvent e ) 
    {
	if(Autry.nodeDrac3_Instance.dependWarning == setup_App.DEPENDENCY )
	{
		Object[] options = new Object[1];

    	    // Show the dependency error
   	        options[0] = getString("rbs_ok");
           	JOptionPane.showOptionDialog(
               			setupClass.autryFrame ,
               			Autry.nodeDrac3_Instance.dependencyError ,
               			getString("rbs_checkboxRemote"),
               			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
                		null,
               			options,
               			options[0]);

	} else
	if(Autry.nodeDrac3_Instance.dependWarning == setup_App.WARNING)
	 {
                Object[] options = new Object[1];

                // Show the dependency warning
                options[0] = getString("rbs_ok");
                JOptionPane.showOptionDialog(
                               setupClass.autryFrame ,
                               Autry.nodeDrac3_Instance.dependencyError ,
                               getString("rbs_checkboxRemote"),
                               JOptionPane.YES_NO_OPTION,
                               JOptionPane.WARNING_MESSAGE,
                               null,
                               options,
                               options[0]);
	 }

    }

    /**
     * Same pattern again for stationOld_Instance, with the rbs_checkboxDiag dialog title; the
     * handler never changes the page.
     */
    void actionButtonOLD( ActionEvent e ) 
    {

	if(Autry.stationOld_Instance.dependWarning == setup_App.DEPENDENCY )
	{
		Object[] options = new Object[1];

    	    // Show the dependency error
   	        options[0] = getString("rbs_ok");
           	JOptionPane.showOptionDialog(
               			setupClass.autryFrame ,
               			Autry.stationOld_Instance.dependencyError ,
               			getString("rbs_checkboxDiag"),
               			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
                		null,
               			options,
               			options[0]);

	 } else if (Autry.stationOld_Instance.dependWarning == setup_App.WARNING) {
 	 		Object[] options = new Object[1];

	 	    // Show the dependency warning
	   	        options[0] = getString("rbs_ok");
	           	JOptionPane.showOptionDialog(
	               			setupClass.autryFrame ,
	               			Autry.stationOld_Instance.dependencyError ,
	               			getString("rbs_checkboxDiag"),
	               			JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE,
	                		null,
	               			options,
	               			options[0]);

	 }
    }

    /**
     * DEPENDENCY always shows the error. Without the console installed, the handler opens
     * PAGE_AMCONFIG, asking first at WARNING. With the console installed it never navigates and
     * only shows the warning text at WARNING.
     */
    void actionButtonAM( ActionEvent e ) 
    {
		if(Autry.nodeMarble_Instance.dependWarning == setup_App.DEPENDENCY)
		{
	   		Object[] options = new Object[1];

   	    	// Show the dependency error
   	        	options[0] = getString("rbs_ok");
           		JOptionPane.showOptionDialog(
           			setupClass.autryFrame ,
           			Autry.nodeMarble_Instance.dependencyError ,
           			getString("rbs_checkboxArray"),
           			JOptionPane.YES_NO_OPTION,
				JOptionPane.ERROR_MESSAGE,
              		null,
           			options,
           			options[0]);

	    } else if (!Autry.nodeMarble_Instance.consoleIsInstalled) 
	    {
			// At WARNING the user must confirm with Yes (index 0) before PAGE_AMCONFIG opens; at
			// any other level the page opens at once.
			if( Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING)
			{
				Object[] options = new Object[2];

		        options[0] = getString("Yes");
	        	options[1] = getString("No");
	        	int n = JOptionPane.showOptionDialog(setupClass.autryFrame,
	                                         Autry.nodeMarble_Instance.dependencyError + "\n" + getString("rbs_modify_settings"),
						 getString("rbs_checkboxArray"),
	                                         JOptionPane.YES_NO_OPTION,
	                                         JOptionPane.WARNING_MESSAGE,
	                                         null,
	                                         options,
	                                         options[0]);

				if (n == JOptionPane.YES_OPTION) 
				{

					Autry.Page(setupClass.PAGE_AMCONFIG);
				}
			} else Autry.Page(setupClass.PAGE_AMCONFIG);
	    } else if (Autry.nodeMarble_Instance.consoleIsInstalled) 
	    {
			// With the console installed there is no configuration page to open, so at WARNING the
			// handler only shows the text with a single OK option.
			if ( Autry.nodeMarble_Instance.dependWarning == setup_App.WARNING ) 
			{
		   		Object[] options = new Object[1];

	   	    	// Show the dependency warning
	   	        options[0] = getString("rbs_ok");
	           	JOptionPane.showOptionDialog(
	           			setupClass.autryFrame ,
	           			Autry.nodeMarble_Instance.dependencyError ,
	           			getString("rbs_checkboxArray"),
	           			JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE,
	              		null,
	           			options,
	           			options[0]);

			}
	     }                   
    }

    /**
     * Opens the Netstart node configuration page without checking dependWarning. The button label
     * and colour are the only indication of a dependency problem.
     */
    void actionButtonNetstart( ActionEvent e )
    {
		Autry.Page(setupClass.PAGE_NSNODECONFIG);
    }

    /**
     * Opens the IHV page, where the five agents are handled individually, rather than changing any
     * selection here.
     */
    void actionButtonIHV( ActionEvent e )
    {
		Autry.Page(setupClass.PAGE_IHVNODE);
    }

    /**
     * These three overrides add nothing and pass the event straight to setupPage1.
     */
    void TopCenter_Qig_actionPerformed( ActionEvent e )
    {
        super.TopCenter_Qig_actionPerformed( e );
    }

    void TopCenter_Info_actionPerformed( ActionEvent e )
    {
        super.TopCenter_Info_actionPerformed( e );
    }

    void TopCenter_Pref_actionPerformed( ActionEvent e )
    {
        super.TopCenter_Pref_actionPerformed( e );
    }

}
